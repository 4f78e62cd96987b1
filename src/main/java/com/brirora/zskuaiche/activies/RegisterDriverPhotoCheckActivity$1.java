/*
 * Click listener that sends the user from the driver photo check screen to MainActivity and closes
 * that screen.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.view.View;

public class RegisterDriverPhotoCheckActivity$1 implements View.OnClickListener {

    public final RegisterDriverPhotoCheckActivity activity;

    public RegisterDriverPhotoCheckActivity$1(RegisterDriverPhotoCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Explicit intent, using the held activity as Context to launch MainActivity.
        Intent intent = new Intent(this.activity, MainActivity.class);
        //启动Intent
        this.activity.startActivity(intent);
        //关闭当前
        this.activity.finish();
    }
}
