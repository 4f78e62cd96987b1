/*
 * Screen for viewing and binding the user's Alipay account. On creation it checks the session's
 * access token. If there is one, it asks ZSKuaiCheNetUtils for the current account; if not, it
 * only shows a warning. The submit button sends the typed account through the same utility, with
 * this activity as the callback. Both replies arrive in onSuccess, which tells them apart by the
 * method-name string.
 */
package com.brirora.zskuaiche.activies;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.KVNProgress;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;
import java.util.Map;

public class BindAlipay extends BaseActivity implements View.OnClickListener,ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    private TextView tv_account;
    private EditText et_payaccount;
    private Button bt_submit;
    private AlertDialog alertDialog;
    private KVNProgress kvnProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bindalipay);

        // Pans the window so the focused account field stays visible above the soft keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setTitleText("捆绑支付宝");


        tv_account = (TextView) findViewById(R.id.tv_account);
        et_payaccount = (EditText) findViewById(R.id.et_payaccount);
        bt_submit = (Button) findViewById(R.id.bt_submit);

        bt_submit.setOnClickListener(this);

        // A null token counts as not logged in: no fetch is made, so tv_account keeps whatever
        // text the layout gives it.
        if (Session.getInstance(this).getAccess_token() == null){ //未登陆
            showWarnDialog("请审核通过后再绑定支付宝");
        }else {
            ZSKuaiCheNetUtils.getInstance().getPayAccount(this,true);
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_submit:
                String pay_account = et_payaccount.getText().toString();
                // Only null or zero-length text is rejected; text made only of spaces passes and
                // is sent to the server as is.
                if (!TextUtils.isEmpty(pay_account)){
                    ZSKuaiCheNetUtils.getInstance().bindingPayAccount(pay_account,this,true);
                }else{
                    showWarnDialog("账号不能为空");
                }
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo, NetResult netResult, String mothedName) {
        if (!netResult.isSuccess()){
            if (kvnProgress != null){
                kvnProgress.dismiss();
                KVNProgress.showError(this,netResult.getReason());
            }
        }else {
            if (kvnProgress != null){
                kvnProgress.dismiss();
            }
        }

        // The branch is chosen by name, so these strings must match the names the network utility
        // reports; any other name falls through and changes no view.
        if (TextUtils.equals(mothedName,"bindingPayAccount")){
            if (netResult.isSuccess()){
                // The field is read before it is cleared, so the label shows the submitted text;
                // swapping these two lines would show an empty label.
                tv_account.setText(et_payaccount.getText().toString());
                et_payaccount.setText("");
            }
        }else if (TextUtils.equals(mothedName,"getPayAccount")){
            if (netResult.isSuccess()){
                // The anonymous TypeToken subclass keeps the generic type, so Gson returns a
                // Map<String, String>. If the "pay_account" key is missing, get returns null and
                // the label is shown empty.
                Type type = new TypeToken<Map<String, String>>() {}.getType();
                Map<String, String> map = GsonUtils.getInstance().fromJson(stringResponseInfo.result, type);
                String pay_account = map.get("pay_account");
                tv_account.setText(pay_account);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        if (kvnProgress != null){
            kvnProgress.dismiss();
            KVNProgress.showError(this,msg);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {

    }

    @Override
    public void onStart(String mothedName) {

    }

    /**
     * This overload has no NetResult and is left empty; all reply handling happens in the
     * three-argument onSuccess above.
     */
    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo, String mothedName) {


    }
}
