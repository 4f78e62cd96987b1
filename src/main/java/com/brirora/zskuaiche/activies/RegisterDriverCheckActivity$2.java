/*
 * Confirm listener for the van type grid that shows the chosen type's name and rebuilds the length
 * choices from the car models stored at that position. It refills two lists on the activity, the
 * length items and their model ids, at matching indexes, because the length listener reads the id
 * by the same position it reads the item. The length grid is then refilled and shown, so choosing
 * a type leads straight to choosing a length.
 */
package com.brirora.zskuaiche.activies;

import android.text.TextUtils;
import android.view.View;

import com.brirora.zskuaiche.models.CarModel;
import com.brirora.zskuaiche.models.SelectGridViewItem;
import com.brirora.zskuaiche.views.SelectGridView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterDriverCheckActivity$2 implements SelectGridView.OnConfirmListener {

    public final RegisterDriverCheckActivity activity;

    public RegisterDriverCheckActivity$2(RegisterDriverCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view, int position) {
        SelectGridViewItem item = RegisterDriverCheckActivity.getVanTypeList(activity).get(position);
        RegisterDriverCheckActivity.getVanTypeText(activity).setText(item.getName());

        // Collect the car models listed under the selected name
        List<CarModel> carModels = new ArrayList<>();
        // Only map entries whose key equals the chosen name are merged, so a position whose keys
        // all differ from that name gives an empty length grid.
        for (String typeName : RegisterDriverCheckActivity.getCarModels(activity).get(position).keySet()) {
            if (TextUtils.equals(typeName, item.getName()))
                carModels.addAll(RegisterDriverCheckActivity.getCarModels(activity).get(position).get(typeName));
        }
        // New lists replace the old ones, so lengths and ids from an earlier type are dropped
        // rather than added to.
        RegisterDriverCheckActivity.setVanLengthList(activity, new ArrayList<>());
        RegisterDriverCheckActivity.setModelIds(activity, new ArrayList<>());
        // Each model adds one item and one id at the same index: models A with id 5 and B with id
        // 9 give items [A, B] and ids [5, 9].
        for (int index = 0; index < carModels.size(); ++index) {
            SelectGridViewItem lengthItem = new SelectGridViewItem();
            lengthItem.setName(carModels.get(index).getModel());
            RegisterDriverCheckActivity.getModelIds(activity).add(carModels.get(index).getId());
            LogUtils.i("model:" + carModels.get(index).getModel());
            RegisterDriverCheckActivity.getVanLengthList(activity).add(lengthItem);
        }
        RegisterDriverCheckActivity.getVanLengthGridView(activity).setList(RegisterDriverCheckActivity.getVanLengthList(activity));
        RegisterDriverCheckActivity.getVanLengthGridView(activity).notifyDataSetChanged();
        RegisterDriverCheckActivity.getVanLengthGridView(activity).show();
    }
}
