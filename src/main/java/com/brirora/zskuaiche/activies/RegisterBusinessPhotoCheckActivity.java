/*
 * Lets an owner supply two photos, a business card and a shop picture. Each one is taken by
 * launching DriverIdCheckActivity with a request code that is also passed as its ID_CHECK_KEY.
 * onActivityResult decodes the returned image path into the matching preview and sets that photo's
 * flag. Once both flags are set, the session user is marked as having photos and, if their
 * information is already filled in, as waiting for review. The done button opens MainActivity and
 * finishes this page whatever the flags hold.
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
 * 货主照片认证：名片和店铺照片，各由 DriverIdCheckActivity 上传
 */
public class RegisterBusinessPhotoCheckActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_business;
    private ImageView iv_shop;
    private FancyButton doneItem;
    /**
     * The flags live only in this instance, so both photos must come back while the same instance
     * is alive.
     */
    private boolean isBusiness = false;
    private boolean isShop = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerbusinessphotocheck);
        setTitleText(R.string.owner_check);
        iv_business = (ImageView) findViewById(R.id.iv_business);
        iv_business.setOnClickListener(this);
        iv_shop = (ImageView) findViewById(R.id.iv_shop);
        iv_shop.setOnClickListener(this);

        // 完成：回到首页
        doneItem = new FancyButton(getApplicationContext());
        doneItem.setTextSize((int) getResources().getDimension(R.dimen.activity_registerbusinesscheck_settingitem_textsize));
        doneItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        doneItem.setText(getResources().getString(R.string.reg_done));
        doneItem.setOnClickListener(this);
        addRightItem(doneItem);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The done button is matched by reference before the id switch because it is built in
        // code, not taken from the layout.
        if (v == doneItem) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_business:
                startIdCheck(Constant.REQUEST_CODE_SELECT_PHOTO_OWNER_BUSINESS);
                break;
            case R.id.iv_shop:
                startIdCheck(Constant.REQUEST_CODE_SELECT_PHOTO_OWNER_SHOP);
                break;
        }
    }

    private void startIdCheck(int key) {
        Intent intent = new Intent(this, DriverIdCheckActivity.class);
        intent.putExtra(DriverIdCheckActivity.ID_CHECK_KEY, key);
        // The key doubles as the request code, which lets onActivityResult tell which photo came
        // back.
        startActivityForResult(intent, key);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave both flags and previews unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The path comes from the "imageUri" extra and is decoded at full size with default
        // options.
        String path = data.getStringExtra("imageUri");
        if (requestCode == Constant.REQUEST_CODE_SELECT_PHOTO_OWNER_BUSINESS) {
            iv_business.setImageBitmap(BitmapFactory.decodeFile(path));
            isBusiness = true;
        } else if (requestCode == Constant.REQUEST_CODE_SELECT_PHOTO_OWNER_SHOP) {
            iv_shop.setImageBitmap(BitmapFactory.decodeFile(path));
            isShop = true;
        }
        // Once both flags are true, every later result repeats the same session update.
        if (isBusiness && isShop) {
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
