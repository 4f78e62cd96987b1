package com.brirora.zskuaiche.activies;

import android.view.View;

import com.brirora.zskuaiche.models.SelectGridViewItem;
import com.brirora.zskuaiche.views.SelectGridView;
import com.lidroid.xutils.util.LogUtils;

public class RegisterDriverCheckActivity$3 implements SelectGridView.OnConfirmListener {

    public final RegisterDriverCheckActivity activity;

    public RegisterDriverCheckActivity$3(RegisterDriverCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view, int position) {
        // Positions beyond the current list are ignored, so the text and the selected id stay as
        // they were.
        if (RegisterDriverCheckActivity.access$400(activity).size() > position) {
            SelectGridViewItem item = RegisterDriverCheckActivity.access$400(activity).get(position);
            RegisterDriverCheckActivity.access$700(activity).setText(item.getName());
            // The id comes from the same position in the parallel id list built alongside the
            // names.
            RegisterDriverCheckActivity.access$802(activity, RegisterDriverCheckActivity.access$500(activity).get(position));
            LogUtils.i("selectModelId:" + RegisterDriverCheckActivity.access$800(activity));
            LogUtils.i("getName():" + item.getName());
        }
    }
}
