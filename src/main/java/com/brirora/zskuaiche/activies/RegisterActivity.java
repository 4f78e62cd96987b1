/*
 * Runs the account sign-up screen for either a driver or a fleet owner, chosen by the starting
 * intent's "selectType" extra. The screen validates the phone number, password, confirmation,
 * 4-character code and agreement checkbox locally. It then calls the ZSKuaiCheNetUtils singleton
 * to request a verification code or to register. Results come back through the callback methods,
 * which tell the two requests apart by method name and share the progress view and the resend
 * countdown. After a successful registration the returned user is stored in Session and the
 * matching role-specific check screen is opened.
 */
package com.brirora.zskuaiche.activies;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.utils.AppInfoUtils;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.TextFormatUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.KVNProgress;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {
    private Button btn_next;
    private Button btn_userlogin;
    private EditText et_phoneNum;
    private EditText et_comfirmPassword;
    private EditText et_password;
    private EditText et_verify;

    private CheckBox cb_agree;

    private KVNProgress kvnProgress;
    private AlertDialog alertDialog;

    /**
     * 14：注册司机账号；15：注册企业账号
     **/
    private int selectType = -1;

    private TextView agreement;

    /**
     * Counts down 60 seconds in 1-second ticks and locks the verify button until it finishes. It
     * is only started after the server accepts a sendVerifyCode request.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            bt_verify.setBackgroundResource(R.drawable.button_cannt_press_background);
            bt_verify.setTextColor(getResources().getColor(R.color.button_press));
            bt_verify.setClickable(false);
            // Integer division truncates the remaining time, so 59,999 ms left shows as "59
            // 秒后重获取".
            bt_verify.setText(millisUntilFinished / 1000 + " 秒后重获取");
        }

        @Override
        public void onFinish() {
            // Restores the button's normal look and makes it clickable again so a new code can be
            // requested.
            bt_verify.setBackgroundResource(R.drawable.button_selector);
            bt_verify.setTextColor(getResources().getColor(R.color.text_color));
            bt_verify.setClickable(true);
            bt_verify.setText("获取验证码");
        }
    };
    private ImageView iv_clear;
    Button bt_verify;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        btn_next = (Button) findViewById(R.id.register_activity_btn_next);
        btn_userlogin = (Button) findViewById(R.id.register_bt_userlogin);
        cb_agree = (CheckBox) findViewById(R.id.register_activity_cb);
        et_phoneNum = (EditText) findViewById(R.id.et_phoneNum);
        et_password = (EditText) findViewById(R.id.et_password);
        et_password.setOnFocusChangeListener(this);
        et_comfirmPassword = (EditText) findViewById(R.id.et_comfirmPassword);
        et_comfirmPassword.setOnFocusChangeListener(this);
        et_verify = (EditText) findViewById(R.id.et_verify);

        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);

        bt_verify = (Button) findViewById(R.id.bt_verify);
        bt_verify.setOnClickListener(this);
        agreement = (TextView) findViewById(R.id.agreement);
        agreement.setOnClickListener(this);

        // Keeps the -1 default when the extra is absent, so the role branches in the submit
        // handler compare against -1.
        selectType = getIntent().getIntExtra("selectType", selectType);
        setTitleText(getResources().getString(R.string.register));
        initData();
    }

    private void initData() {
        btn_next.setOnClickListener(this);
        btn_userlogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_clear:
                et_phoneNum.setText("");
                break;
            case R.id.bt_verify:
                // Checks the phone format before any network call. Without this, an empty or
                // malformed number would reach the server.
                if (TextFormatUtils.isMobileNO(et_phoneNum.getText().toString())) {
                    ZSKuaiCheNetUtils.getInstance().sendVerifyCode(et_phoneNum.getText().toString(), this);
                } else {
                    showWarnDialog("请输入正确的手机号");
                }
                break;
            case R.id.register_activity_btn_next:
                // These trimmed values are what get sent, while the checks below run on the raw
                // field text.
                String phoneNum = et_phoneNum.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // The checks run in a fixed order. The first failure shows a single warning and
                // returns, so the user sees one problem at a time.
                if (!TextFormatUtils.isMobileNO(et_phoneNum.getText().toString())) {
                    showWarnDialog("请输入正确的手机号");
                    return;
                }

                // The bounds are inclusive: 5 characters is rejected and both 6 and 16 pass.
                if (et_password.getText().length() < 6 || et_password.getText().length() > 16) {
                    showWarnDialog("密码位数必须在6~16之间");
                    return;
                }

                if (!TextFormatUtils.isNumOrLetter(et_password.getText().toString())) {
                    showWarnDialog("密码格式错误");
                    return;
                }

                if (!TextUtils.equals(et_comfirmPassword.getText().toString(), et_password.getText().toString())) {
                    showWarnDialog("确认密码输入不一致");
                    return;
                }

                // The code must be exactly four characters long, counted before trimming, so "
                // 123" passes this check.
                if (et_verify.getText().toString().length() != 4) {
                    showWarnDialog("请输入4位验证码");
                    return;
                }

                // Registration is sent only with consent. The role string is "Driver" or "Owner"
                // and is sent with the device id. A selectType matching neither constant sends
                // nothing and shows no message.
                if (cb_agree.isChecked()) {
                    if (selectType == Constant.REQUEST_CODE_SELECT_REGISTER_DRIVER) {
                        //注册司机账号
                        ZSKuaiCheNetUtils.getInstance().registerAccount(phoneNum, password, et_verify.getText().toString().trim(), "Driver", AppInfoUtils.getDeviceId(this), this, false);
                    } else if (selectType == Constant.REQUEST_CODE_SELECT_REGISTER_BUSINESS) {
                        //注册车队账号
                        ZSKuaiCheNetUtils.getInstance().registerAccount(phoneNum, password, et_verify.getText().toString().trim(), "Owner", AppInfoUtils.getDeviceId(this), this, false);
                    }
                } else {
                    showWarnDialog("您必须同意《法律声明及隐私政策》才能使用我们的系统");
                }

                break;
            case R.id.agreement:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "file:///android_asset/agreement.html");
                startActivity(intent);
                break;
            case R.id.register_bt_userlogin:
                // Finishing right away removes the sign-up screen from the back stack, so going
                // back from login does not return here.
                Intent userloginIntent = new Intent(this, LoginActivity.class);
                startActivityForResult(userloginIntent, 1);
                finish();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The same password rules as on submit are applied when a field loses focus, giving early
        // feedback. Submit still re-checks everything.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.et_password:

                	if (et_password.getText().length() < 6 || et_password.getText().length() > 16) {
                        showWarnDialog("密码位数必须在6~16之间");
                        return;
                    }

                    if (!TextFormatUtils.isNumOrLetter(et_password.getText().toString())) {
                        showWarnDialog("密码格式错误");
                        return;
                    }
                    break;
                // Compares against the current password text, so editing the password afterwards
                // is only caught again on submit.
                case R.id.et_comfirmPassword:
                    if (!TextUtils.equals(et_comfirmPassword.getText().toString(), et_password.getText().toString())) {
                        showWarnDialog("确认密码输入不一致");
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    public void onStart(String mothedName) {
        // One progress view is created on the first request and reused for later ones.
        if (kvnProgress == null) {
            kvnProgress = KVNProgress.show(this);
        } else {
            kvnProgress.show();
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        // The progress view is dismissed on both outcomes. On failure the server's reason is
        // shown, but only if a progress view exists, which onStart provides.
        if (netResult.isSuccess()) {
            if (kvnProgress != null) {
                kvnProgress.dismiss();
            }
        } else {
            if (kvnProgress != null) {
                kvnProgress.dismiss();
                KVNProgress.showError(this, netResult.getReason());
            }
        }

        // The request is identified by the method name passed back from the network layer.
        if (TextUtils.equals(mothedName, "registerAccount")) {
            if (netResult.isSuccess()) {
                // The whole response body is parsed as a User.
                User user = GsonUtils.getInstance().fromJson(responseInfo.result, User.class);
                // The phone number is saved to the session before the role branch, so it is stored
                // even if selectType matches neither constant.
                Session.getInstance(this).setPhoneNum(et_phoneNum.getText().toString().trim());
                // The driver flag is set on the user before it is stored, so the next screen reads
                // a user with the role already fixed.
                if (selectType == Constant.REQUEST_CODE_SELECT_REGISTER_DRIVER) {
                    //进入注册司机界面
                    user.setIsDriver(true);
                    Session.getInstance(this).setUser(user);
                    Intent intent = new Intent(this, RegisterDriverCheckActivity.class);
                    startActivity(intent);
                } else if (selectType == Constant.REQUEST_CODE_SELECT_REGISTER_BUSINESS) {
                    //进入注册车队界面
                    user.setIsDriver(false);
                    Session.getInstance(this).setUser(user);
                    Intent intent = new Intent(this, RegisterBusinessCheckActivity.class);
                    startActivity(intent);
                }
            }
        } else if (TextUtils.equals(mothedName, "sendVerifyCode")) {
            if (netResult.isSuccess()) {
                // The countdown only starts when the server accepted the code request. A failed
                // request leaves the button usable for another try.
                timer.start();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // Transport failures only hide the progress view and show the message. Neither the timer
        // nor the session is touched.
        if (kvnProgress != null) {
            kvnProgress.dismiss();
            KVNProgress.showError(this, msg);
        }
    }

    @Override
    public void onDestroy() {
        // A countdown still running must not keep updating the views of a closed screen.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Gives code in the same package access to the verify button without making the field wider.
     */
    static Button getVerifyButton(RegisterActivity activity) {
        return activity.bt_verify;
    }
}
