/*
 * Collects an owner's name, ID card number, city and detailed address, checks them in order, and
 * sends them with registerOwnerDetailInfo. The city comes back from SelectPlaceActivity through
 * onActivityResult. onStart shows a progress dialog, and the success and failure callbacks dismiss
 * it. After a successful submit, the "isPhoto" intent extra picks the next screen. The feedback
 * code goes straight to photo upload. Otherwise the session user is marked as having information
 * and is sent to MainActivity if photos are already in, or to the photo page if not.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 货主注册信息完善页：姓名、身份证、城市、详细地址
 */
public class RegisterBusinessCheckActivity extends BaseActivity implements View.OnClickListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {
    private TextView tv_phoneNum;
    private EditText et_name;
    private EditText et_cardId;
    private TextView tv_city;
    private EditText et_address;
    private Button reg_next;
    private FancyButton settingItem;
    private KVNProgress kvnProgress;
    private Place city;
    /**
     * Holds the "isPhoto" extra. It stays at -1 when the caller passes none, and that value takes
     * the normal path in onSuccess.
     */
    private int selectPhotoType = -1;
    /**
     * The session user captured in onCreate. onSuccess changes this same object and writes it back
     * to the session.
     */
    User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerbusinesscheck);
        setTitleText(getResources().getString(R.string.owner_check));
        user = Session.getInstance(this).getUser();
        tv_phoneNum = (TextView) findViewById(R.id.tv_phoneNum);
        tv_phoneNum.setText(Session.getInstance(this).getPhoneNum());
        et_name = (EditText) findViewById(R.id.et_name);
        et_cardId = (EditText) findViewById(R.id.et_cardId);
        tv_city = (TextView) findViewById(R.id.tv_city);
        et_address = (EditText) findViewById(R.id.et_address);
        reg_next = (Button) findViewById(R.id.registerbc_next);
        reg_next.setOnClickListener(this);
        findViewById(R.id.rl_select_city).setOnClickListener(this);
        selectPhotoType = getIntent().getIntExtra("isPhoto", selectPhotoType);

        // 跳过：回到首页
        settingItem = new FancyButton(getApplicationContext());
        settingItem.setTextSize((int) getResources().getDimension(R.dimen.activity_registerbusinesscheck_settingitem_textsize));
        settingItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        settingItem.setText(getResources().getString(R.string.skip));
        settingItem.setOnClickListener(new RegisterBusinessCheckActivity$1(this));
        addRightItem(settingItem);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.registerbc_next:
                // All three text fields are trimmed, so input made only of whitespace counts as
                // empty.
                String name = et_name.getText().toString().trim();
                String cardId = et_cardId.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                // Checks run in the order name, ID card, city, address. The first failure shows
                // its warning and returns, so each tap shows at most one message.
                if (TextUtils.isEmpty(name)) {
                    showWarnDialog(getResources().getString(R.string.tip_name_null));
                    return;
                } else if (TextUtils.isEmpty(cardId)) {
                    showWarnDialog(getResources().getString(R.string.tip_cardid_null));
                    return;
                } else if (city == null) {
                    showWarnDialog(getResources().getString(R.string.reg_select_city));
                    return;
                } else if (TextUtils.isEmpty(address)) {
                    showWarnDialog(getResources().getString(R.string.reg_hint_address));
                    return;
                }
                // Sends the city's id, not its name. The reply arrives in onSuccess under the
                // method name "registerOwnerDetailInfo".
                ZSKuaiCheNetUtils.getInstance().registerOwnerDetailInfo(user.getUser_id(), name, cardId, city.getId(), address, this, false);
                break;
            case R.id.rl_select_city:
                Intent intent = new Intent(this, SelectPlaceActivity.class);
                intent.putExtra(Constant.SELECT_PLACE_ISNATIONWIDE, false);
                // The existing city name is passed as placeName only after a city has been chosen.
                if (city != null) {
                    intent.putExtra("placeName", city.getAreaname());
                }
                startActivityForResult(intent, Constant.REQUEST_CODE_ORDER_SELECT_PLACE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQUEST_CODE_ORDER_SELECT_PLACE && resultCode == RESULT_OK && data != null) {
            // Replaces city with the returned place extra and shows its name.
            city = data.getParcelableExtra("place");
            tv_city.setText(city.getAreaname());
        }
    }

    @Override
    public void onStart(String mothedName) {
        // The progress dialog is created on the first request and reused for later ones.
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
        // The dialog is dismissed before the result is checked, so it closes both on success and
        // on a server-side error.
        if (kvnProgress != null) {
            kvnProgress.dismiss();
        }
        // A failed NetResult shows the server's reason and stops, whatever the method name.
        if (!netResult.isSuccess()) {
            KVNProgress.showError(this, netResult.getReason());
            return;
        }
        if (TextUtils.equals(mothedName, "registerOwnerDetailInfo")) {
            Intent intent;
            // On the feedback path, the user and session are left untouched and only the photo
            // page opens.
            if (selectPhotoType == Constant.REQUEST_CODE_SELECT_PHOTO_FEEDBACKS) {
                // 审核失败后重填资料且照片也需重传
                intent = new Intent(this, RegisterBusinessPhotoCheckActivity.class);
            } else {
                // Example: a user with isPhoto true gets information_status true and status
                // "Waiting" and goes to MainActivity. A user without photos gets only information
                // true and goes to the photo page.
                user.setInformation(true);
                if (user.isPhoto()) {
                    user.setInformation_status(true);
                    user.setUser_status("Waiting");
                    intent = new Intent(this, MainActivity.class);
                } else {
                    intent = new Intent(this, RegisterBusinessPhotoCheckActivity.class);
                }
                // The session is saved before the next activity starts, so that screen reads the
                // updated flags.
                Session.getInstance(this).setUser(user);
            }
            // This activity is not finished, so it stays on the back stack behind the next screen.
            startActivity(intent);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // The error message appears only when a progress dialog exists, which is the case once
        // onStart has run.
        if (kvnProgress != null) {
            kvnProgress.dismiss();
            KVNProgress.showError(this, msg);
        }
    }
}
