/*
 * Reacts to a pick in the sort popup by labeling the sort button with the entry's "item" text,
 * emptying the shown list and setting the two order flags. For the best-service choice it requests
 * the first page at once; for the nearest choice it only starts location updates. Any other label
 * leaves the list empty. The popup closes in every case.
 */
package com.brirora.zskuaiche.activies;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.Map;

public class BusinessVanListActivity$4 implements AdapterView.OnItemClickListener {
    public final BusinessVanListActivity activity;

    public BusinessVanListActivity$4(BusinessVanListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the popup's own list, so the rows shown must keep that list's order.
        Map<String, String> mapTemp = activity.popForSort.getList().get(position);
        activity.sortBtn.setText(mapTemp.get("item"));
        // Each choice shows the list again from its first page.
        activity.list.clear();
        // Refreshing right after the clear keeps old rows from showing while new data loads.
        BusinessVanListActivity.getAdapter(activity).notifyDataSetChanged();
        if (TextUtils.equals(mapTemp.get("item"), "离我最近")) {
            // the list is reloaded once the current location is known
            activity.mLocationClient.start();
            activity.distanceOrder = "true";
            activity.levelOrder = "false";
        } else if (TextUtils.equals(mapTemp.get("item"), "服务最好")) {
            activity.distanceOrder = "false";
            activity.levelOrder = "true";
            // Blanking the coordinates keeps a location from an earlier distance sort out of this
            // request.
            activity.longitude = "";
            activity.latitude = "";
            // list.size() is zero after the clear, so this offset asks for the first page.
            ZSKuaiCheNetUtils.getInstance().getFamiliarCarsByPage(activity.list.size(), activity.carModelId, activity.cityId, "", activity.levelOrder, activity.distanceOrder, activity.longitude, activity.latitude, activity);
            LogUtils.i("carModelId:" + activity.carModelId + ",cityId:" + activity.cityId + ",levelOrder:" + activity.levelOrder + ",distanceOrder:" + activity.distanceOrder + ",longitude:" + activity.longitude + ",latitude:" + activity.latitude);
        }
        activity.popForSort.dismiss();
    }
}
