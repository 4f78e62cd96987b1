package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.view.View;

public class NearCarClickListener implements View.OnClickListener {

    private final NearbyMapActivity activity;

    public NearCarClickListener(NearbyMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BusinessUseCarActivity.class);
        // The selection is unboxed, so it must be non-null and within the list's bounds.
        intent.putExtra("nearlyByCar", activity.getCarNearList().get(activity.getSelectedIndex()));
        activity.startActivity(intent);
    }
}
