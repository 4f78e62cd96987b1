/*
 * Click handler for a RegisterDriverCheckActivity that opens the photo check screen while the
 * activity's user has no photo yet, and otherwise goes to the main screen.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.view.View;

public class RegisterDriverCheckActivity$1 implements View.OnClickListener {

    public final RegisterDriverCheckActivity activity;

    public RegisterDriverCheckActivity$1(RegisterDriverCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The user is read at click time, so the screen chosen follows whatever user the activity
        // holds when the click happens.
        if (!RegisterDriverCheckActivity.getUser(activity).isPhoto()) {
            Intent nextIntent = new Intent(activity, RegisterDriverPhotoCheckActivity.class);
            activity.startActivity(nextIntent);
        } else {
            Intent nextIntent = new Intent(activity, MainActivity.class);
            activity.startActivity(nextIntent);
        }
    }
}
