/*
 * Confirm listener for the van length grid that shows the chosen length's name and stores the
 * model id at the same position as the activity's selected model, then logs both values.
 */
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
        // Positions past the end of the length list do nothing: position 3 against three items is
        // skipped.
        if (RegisterDriverCheckActivity.getVanLengthList(activity).size() > position) {
            SelectGridViewItem item = RegisterDriverCheckActivity.getVanLengthList(activity).get(position);
            RegisterDriverCheckActivity.getVanLengthText(activity).setText(item.getName());
            RegisterDriverCheckActivity.setSelectModelId(activity, RegisterDriverCheckActivity.getModelIds(activity).get(position));
            LogUtils.i("selectModelId:" + RegisterDriverCheckActivity.getSelectModelId(activity));
            LogUtils.i("getName():" + item.getName());
        }
    }
}
