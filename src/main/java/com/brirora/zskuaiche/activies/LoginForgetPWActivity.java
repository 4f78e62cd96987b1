/*
 * Password reset screen. bt_verify sends an SMS code to a valid mobile number, and a successful
 * send starts timer. bt_submit checks phone, code and password on the device before calling
 * resetPassword. Server refusals and transport failures are shown through showWarnDialog. A
 * successful reset cancels timer, shows a toast and closes the screen.
 */
package com.brirora.zskuaiche.activies;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.utils.TextFormatUtils;
import com.brirora.zskuaiche.utils.ToastUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 忘记密码：手机号 + 短信验证码 + 新密码
 */
public class LoginForgetPWActivity extends BaseActivity implements ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    private EditText et_phone;
    private EditText et_verify;
    private EditText et_password;
    private Button bt_verify;
    private Button bt_submit;
    private LoginForgetPWActivity$1 timer;

    /**
     * Static accessor that returns the given activity's bt_verify.
     */
    static Button getVerifyButton(LoginForgetPWActivity activity) {
        return activity.bt_verify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_forget_pw);
        setTitleText(R.string.start_forget_title);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_verify = (EditText) findViewById(R.id.et_verify);
        et_password = (EditText) findViewById(R.id.et_password);
        bt_verify = (Button) findViewById(R.id.bt_verify);
        bt_verify.setOnClickListener(this);
        bt_submit = (Button) findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);
        // Created here with the arguments 60000 and 1000. It is only started once the server
        // confirms the send, and cancelled after a successful reset.
        timer = new LoginForgetPWActivity$1(this, 60000, 1000);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_verify:
                // The raw, untrimmed text is both validated and sent here.
                if (TextFormatUtils.isMobileNO(et_phone.getText().toString())) {
                    ZSKuaiCheNetUtils.getInstance().sendVerifyCode(et_phone.getText().toString(), this);
                } else {
                    showWarnDialog("请输入正确的手机号");
                }
                break;
            case R.id.bt_submit:
                String phone = et_phone.getText().toString().trim();
                String code = et_verify.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                if (!TextFormatUtils.isMobileNO(phone)) {
                    showWarnDialog("请输入正确的手机号");
                    return;
                }
                // Checks run in order and stop at the first failure: phone, then exactly 4 code
                // characters, then a 6 to 16 character password, then isNumOrLetter. For example,
                // a 5-character password fails on length before its format is checked.
                if (code.length() != 4) {
                    showWarnDialog("请输入4位验证码");
                    return;
                }
                if (password.length() < 6 || password.length() > 16) {
                    showWarnDialog("密码位数必须在6~16之间");
                    return;
                }
                if (!TextFormatUtils.isNumOrLetter(password)) {
                    showWarnDialog("密码格式错误");
                    return;
                }
                ZSKuaiCheNetUtils.getInstance().resetPassword(phone, code, password, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult data, String mothedName) {
        if (TextUtils.equals(mothedName, "sendVerifyCode")) {
            if (data.isSuccess()) {
                // A rejected send shows the server's reason instead of starting the countdown.
                timer.start();
            } else {
                showWarnDialog(data.getReason());
            }
        } else if (TextUtils.equals(mothedName, "resetPassword")) {
            if (data.isSuccess()) {
                timer.cancel();
                ToastUtils.show(this, getResources().getString(R.string.start_reset_success), Toast.LENGTH_SHORT);
                finish();
            } else {
                showWarnDialog(data.getReason());
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // Any transport failure, for either request, shows the message passed in by the network
        // layer.
        showWarnDialog(msg);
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
