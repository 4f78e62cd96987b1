/*
 * Base for every screen here. setContentView places the page layout under a shared title bar with
 * back, title and right-side areas; the back button finishes the activity; showWarnDialog shows a
 * one-button message dialog. In both onCreate and onResume the activity hands itself to the
 * ZSKuaiCheNetUtils singleton, so the singleton holds whichever screen was last created or
 * resumed. Subclasses must call setContentView before setTitleText or addRightItem, because those
 * views are only looked up there.
 */
package com.brirora.zskuaiche.activies;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;

/**
 * BaseActivity
 * 所有页面的父类：标题栏（返回、标题、右侧按钮）、提示框，并把当前页面交给网络工具类
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected View backItem;
    private TextView titleText;
    private LinearLayout rightItems;
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZSKuaiCheNetUtils.getInstance().setContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on resume so that, after the user comes back from another screen, the network
        // singleton points at this one again.
        ZSKuaiCheNetUtils.getInstance().setContext(this);
    }

    /**
     * 页面布局放在标题栏下面
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_title_bar, null);
        LayoutInflater.from(this).inflate(layoutResID, root, true);
        // Takes the second child as the page layout, which assumes view_title_bar's root holds
        // exactly one child before it. The page gets zero height and weight 1 so it fills the
        // space below the bar.
        View content = root.getChildAt(1);
        content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        backItem = findViewById(R.id.backItem);
        backItem.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.titleText);
        rightItems = (LinearLayout) findViewById(R.id.rightItems);
    }

    public void setTitleText(int resId) {
        titleText.setText(resId);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void addRightItem(View view) {
        rightItems.addView(view);
    }

    @Override
    public void onClick(View v) {
        // Subclasses call super.onClick first, so the back button keeps working when they override
        // this.
        if (v.getId() == R.id.backItem) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showWarnDialog(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_register_warning, null);
        TextView tvContent = (TextView) view.findViewById(R.id.dialog_tv);
        Button btnOk = (Button) view.findViewById(R.id.dialog_btn);
        builder.setView(view);
        alertDialog = builder.create();
        tvContent.setText(text);
        btnOk.setOnClickListener(new BaseActivity$1(this));
        alertDialog.show();
    }
}
