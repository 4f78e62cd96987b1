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
        SelectGridViewItem item = RegisterDriverCheckActivity.access$100(activity).get(position);
        RegisterDriverCheckActivity.access$200(activity).setText(item.getName());

        // Collect the car models listed under the selected name
        List<CarModel> carModels = new ArrayList<>();
        // Only lists under a key equal to the chosen name are gathered; with no match the model
        // popup opens empty.
        for (String s : RegisterDriverCheckActivity.access$300(activity).get(position).keySet()) {
            if (TextUtils.equals(s, item.getName()))
                carModels.addAll(RegisterDriverCheckActivity.access$300(activity).get(position).get(s));
        }
        // Both lists start fresh so that entry i of the name list and entry i of the id list
        // describe the same car model.
        RegisterDriverCheckActivity.access$402(activity, new ArrayList<>());
        RegisterDriverCheckActivity.access$502(activity, new ArrayList<>());
        for (int index = 0; index < carModels.size(); ++index) {
            SelectGridViewItem lengthItem = new SelectGridViewItem();
            lengthItem.setName(carModels.get(index).getModel());
            RegisterDriverCheckActivity.access$500(activity).add(carModels.get(index).getId());
            LogUtils.i("model:" + carModels.get(index).getModel());
            RegisterDriverCheckActivity.access$400(activity).add(lengthItem);
        }
        // The new list must be set before notifyDataSetChanged() and show(), or the popup shows
        // the previous brand's models.
        RegisterDriverCheckActivity.access$600(activity).setList(RegisterDriverCheckActivity.access$400(activity));
        RegisterDriverCheckActivity.access$600(activity).notifyDataSetChanged();
        RegisterDriverCheckActivity.access$600(activity).show();
    }
}
