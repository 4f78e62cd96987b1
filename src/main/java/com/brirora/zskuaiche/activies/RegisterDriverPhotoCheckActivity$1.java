package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.view.View;

public class RegisterDriverPhotoCheckActivity$1 implements View.OnClickListener {

    public final RegisterDriverPhotoCheckActivity this$0;

    public RegisterDriverPhotoCheckActivity$1(RegisterDriverPhotoCheckActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens MainActivity, then finishes this screen so Back does not return to the photo
        // check.
        Intent intent = new Intent(this.this$0, MainActivity.class);
        //启动Intent
        this.this$0.startActivity(intent);
        //关闭当前
        this.this$0.finish();
    }
}
