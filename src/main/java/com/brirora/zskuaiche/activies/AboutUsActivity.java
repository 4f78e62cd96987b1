/*
 * Shows the about page under the shared title bar. The version label is filled from
 * AppInfoUtils.getVersionName through a formatted string resource.
 */
package com.brirora.zskuaiche.activies;

import android.os.Bundle;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.utils.AppInfoUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    private TextView tv_version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must come after setContentView, because the title view is only looked up inside the base
        // class's setContentView.
        setTitleText(R.string.start_about_us);
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_version.setText(getResources().getString(R.string.start_version, AppInfoUtils.getVersionName(this)));
    }
}
