/*
 * Logs a user in and fills Session in two network steps. The login response stores the token,
 * phone number and User, with the User marked as a driver unless the role is Owner. It also saves
 * the account and password in SharedPreferences, then requests the driver or owner detail. Only
 * when that second call returns, whether it succeeds or fails, does the screen set RESULT_OK and
 * finish. A failed login leaves the screen open.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.DriverDetail;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.OwnerDetail;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.utils.AppInfoUtils;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.SharedPreferencesUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.AlertDialog;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    private EditText et_account;
    private EditText et_password;
    private Button bt_login;
    private TextView tv_register;
    private TextView tv_forget;
    private String account, password;
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitleText(R.string.start_login);
        et_account = (EditText) findViewById(R.id.et_account);
        et_password = (EditText) findViewById(R.id.et_password);
        bt_login = (Button) findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_register.setOnClickListener(this);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        tv_forget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_login:
                // Both fields are trimmed, so input made only of spaces counts as empty and shows
                // the alert instead of sending a request.
                account = et_account.getText().toString().trim();
                password = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    AlertDialog.showAlertView(this, R.string.start_login_empty, R.string.confirm, new LoginActivity$1(this)).show();
                    return;
                }
                // The device id from AppInfoUtils is sent together with the trimmed account and
                // password.
                ZSKuaiCheNetUtils.getInstance().login(account, password, AppInfoUtils.getDeviceId(this), this, true);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterSelectActivity.class));
                // Login closes when the user moves to registration, but stays under the
                // forgot-password screen, so back returns here.
                finish();
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, LoginForgetPWActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult data, String mothedName) {
        if (TextUtils.equals(mothedName, "login")) {
            if (data.isSuccess()) {
                // The access token comes from the parsed NetResult, while the User is parsed
                // separately from the raw response body.
                Session.getInstance(this).setAccess_token(data.getAccess_token());
                user = GsonUtils.getInstance().fromJson(responseInfo.result, User.class);
                Session.getInstance(this).setPhoneNum(account);
                // Any role other than exactly "Owner", including null, is treated as a driver.
                if (TextUtils.equals(data.getRole(), "Owner")) {
                    user.setIsDriver(false);
                } else {
                    user.setIsDriver(true);
                }
                Session.getInstance(this).setUser(user);
                SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);
                // Stores the trimmed credentials under the keys "account" and "password".
                sharedPreferencesUtils.putValue("account", account);
                sharedPreferencesUtils.putValue("password", password);
                // The choice of detail request decides which onSuccess branch later finishes the
                // screen.
                if (user.isDriver()) {
                    ZSKuaiCheNetUtils.getInstance().getDriverUserDetail(user.getUser_id(), this, false);
                } else {
                    ZSKuaiCheNetUtils.getInstance().getUserDetail(user.getUser_id(), this, false);
                }
            }
        } else if (TextUtils.equals(mothedName, "getDriverUserDetail")) {
            if (data.isSuccess()) {
                // Pulls user_detail out as a generic map and serializes it back to JSON so it can
                // be bound to DriverDetail.
                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result,
                        new TypeToken<Map<String, Object>>() {
                        }.getType());
                DriverDetail driverDetail = GsonUtils.getInstance().fromJson(
                        GsonUtils.getInstance().toJson(retMap.get("user_detail")), DriverDetail.class);
                Session.getInstance(this).setDriverDetail(driverDetail);
            }
            // Finishes even when the detail request reported failure, because the login itself
            // already succeeded.
            setResult(RESULT_OK);
            finish();
        } else if (TextUtils.equals(mothedName, "getUserDetail")) {
            if (data.isSuccess()) {
                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result,
                        new TypeToken<Map<String, Object>>() {
                        }.getType());
                OwnerDetail ownerDetail = GsonUtils.getInstance().fromJson(
                        GsonUtils.getInstance().toJson(retMap.get("user_detail")), OwnerDetail.class);
                Session.getInstance(this).setOwnerDetail(ownerDetail);
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // Only detail failures close the screen; a failed login request leaves the user on the
        // form with no message.
        if (TextUtils.equals(mothedName, "getDriverUserDetail") || TextUtils.equals(mothedName, "getUserDetail")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {

    }

    @Override
    public void onStart(String mothedName) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {

    }
}
