/*
 * Lets a new user choose to register as a driver or as an owner. It opens RegisterActivity with
 * the matching request code in the "selectType" extra and finishes itself.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;

/**
 * 注册身份选择：司机或货主
 */
public class RegisterSelectActivity extends BaseActivity implements View.OnClickListener {
    private Button bt_driver;
    private Button bt_owner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerselect);
        setTitleText(R.string.reg_select_title);
        bt_driver = (Button) findViewById(R.id.bt_register_driver);
        bt_driver.setOnClickListener(this);
        bt_owner = (Button) findViewById(R.id.bt_register_owner);
        bt_owner.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_register_driver:
                startRegister(Constant.REQUEST_CODE_SELECT_REGISTER_DRIVER);
                break;
            case R.id.bt_register_owner:
                startRegister(Constant.REQUEST_CODE_SELECT_REGISTER_BUSINESS);
                break;
        }
    }

    private void startRegister(int selectType) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("selectType", selectType);
        startActivity(intent);
        // Finishing takes the chooser off the back stack, so going back from registration does not
        // return here.
        finish();
    }
}
