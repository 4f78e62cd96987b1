/*
 * Lets a driver upload a license photo and a truck-front photo through DriverIdCheckActivity. Each
 * request code is used both as the ID_CHECK_KEY extra and as the request code for the result.
 * onActivityResult decodes the returned image path into the matching preview and sets a flag for
 * that photo. With both flags set, the session user is marked as having photos and, if their
 * information is also complete, as waiting for review. The done button's listener is a separate
 * object built with this activity.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.views.buttons.FancyButton;

/**
 * 司机照片认证：驾驶证和车头照，各由 DriverIdCheckActivity 上传
 */
public class RegisterDriverPhotoCheckActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_license;
    private ImageView iv_truck;
    private FancyButton doneItem;
    /**
     * These flags are not saved, so a new instance of this page starts with both photos missing.
     */
    private boolean isLicense = false;
    private boolean isTruck = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerdriverphotocheck);
        setTitleText(R.string.driver_check);
        iv_license = (ImageView) findViewById(R.id.iv_license);
        iv_license.setOnClickListener(this);
        iv_truck = (ImageView) findViewById(R.id.iv_truck);
        iv_truck.setOnClickListener(this);

        // 完成：回到首页
        doneItem = new FancyButton(getApplicationContext());
        doneItem.setTextSize((int) getResources().getDimension(R.dimen.activity_registerbusinesscheck_settingitem_textsize));
        doneItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        doneItem.setText(getResources().getString(R.string.reg_done));
        doneItem.setOnClickListener(new RegisterDriverPhotoCheckActivity$1(this));
        addRightItem(doneItem);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_license:
                startIdCheck(Constant.REQUEST_CODE_SELECT_PHOTO_DRIVER_LICENSE);
                break;
            case R.id.iv_truck:
                startIdCheck(Constant.REQUEST_CODE_SELECT_PHOTO_DRIVER_CAR);
                break;
        }
    }

    private void startIdCheck(int key) {
        Intent intent = new Intent(this, DriverIdCheckActivity.class);
        intent.putExtra(DriverIdCheckActivity.ID_CHECK_KEY, key);
        // The key is also the request code, which is how onActivityResult routes each returned
        // image.
        startActivityForResult(intent, key);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data returns early without touching the flags.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The path is read from the "imageUri" extra. A request code other than the two photo
        // codes sets no flag.
        String path = data.getStringExtra("imageUri");
        if (requestCode == Constant.REQUEST_CODE_SELECT_PHOTO_DRIVER_LICENSE) {
            iv_license.setImageBitmap(BitmapFactory.decodeFile(path));
            isLicense = true;
        } else if (requestCode == Constant.REQUEST_CODE_SELECT_PHOTO_DRIVER_CAR) {
            iv_truck.setImageBitmap(BitmapFactory.decodeFile(path));
            isTruck = true;
        }
        // Example: the license comes back first and sets only isLicense. The truck photo then sets
        // isTruck, and the session user is updated. Any further result repeats the update.
        if (isLicense && isTruck) {
            // 两张照片都已上传：资料齐全则等待审核
            User user = Session.getInstance(this).getUser();
            user.setPhoto(true);
            if (user.isInformation()) {
                user.setInformation_status(true);
                user.setUser_status("Waiting");
            }
            Session.getInstance(this).setUser(user);
        }
    }
}
