package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

public class NearCarClickListener implements View.OnClickListener {

    private final NearbyMapActivity activity;

    public NearCarClickListener(NearbyMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BusinessUseCarActivity.class);
        // The selection is unboxed, so it must be non-null and within the list's bounds. The
        // chosen entry must implement Parcelable or the cast throws.
        intent.putExtra("nearlyByCar", (Parcelable) activity.getCarNearList().get(activity.getSelectedIndex()
                .intValue()));
        activity.startActivity(intent);
    }
}
