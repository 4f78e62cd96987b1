/*
 * Collects the receiver's name, phone and address for redeeming one points-shop item, and submits
 * the exchange request. The item arrives as the "goods" Parcelable extra and is shown at the top.
 * Pressing the exchange button checks the three fields in order, and only then calls exchangeGoods
 * with this activity as callback. When the server reports success, the item's point cost is
 * deducted from the cached session user and the screen closes. Server rejections and network
 * failures are both shown in a warning dialog.
 */
package com.brirora.zskuaiche.activies;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.ScoreShop;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.utils.TextFormatUtils;
import com.brirora.zskuaiche.utils.ToastUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 积分兑换：填写收货人、电话、地址
 */
public class ScoreShopAddressActivity extends BaseActivity implements ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    /**
     * Item being redeemed; onCreate reads it from the intent, and onClick and onSuccess both
     * depend on it.
     */
    private ScoreShop goods;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_address;
    private Button bt_exchange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreshop_address);
        setTitleText(R.string.profile_receiver_info);

        // The caller must put a ScoreShop under "goods", because the next lines read its name and
        // score straight away.
        goods = getIntent().getParcelableExtra("goods");
        TextView goodsName = (TextView) findViewById(R.id.goodsName);
        TextView goodsScore = (TextView) findViewById(R.id.goodsScore);
        goodsName.setText(goods.getGoods_name());
        // Score is stored as a string, so "120" is shown as "120分".
        goodsScore.setText(goods.getTotal_score() + "分");
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_address = (EditText) findViewById(R.id.et_address);
        bt_exchange = (Button) findViewById(R.id.bt_exchange);
        // Clicks are routed to this activity's onClick, which also forwards them to the base
        // class.
        bt_exchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_exchange) {
            String name = et_name.getText().toString().trim();
            String phone = et_phone.getText().toString().trim();
            String address = et_address.getText().toString().trim();
            // Checks run name, phone, address in that order; only the first failing check shows a
            // dialog, and nothing is sent until all three pass.
            if (TextUtils.isEmpty(name)) {
                showWarnDialog("请输入收货人姓名");
            } else if (!TextFormatUtils.isMobileNO(phone)) {
                showWarnDialog("不是手机号码");
            } else if (TextUtils.isEmpty(address)) {
                showWarnDialog("请输入收货地址");
            } else {
                // The result comes back through onSuccess or onFailure on this object.
                ZSKuaiCheNetUtils.getInstance().exchangeGoods(goods.getId(), name, phone, address, this);
            }
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        // The callback interface is shared by all requests, so the method name picks out the
        // exchange response.
        if (TextUtils.equals(mothedName, "exchangeGoods")) {
            if (netResult.isSuccess()) {
                // 本地积分同步扣除
                User user = Session.getInstance(this).getUser();
                // Mirrors the server's deduction on the cached user so other screens show the new
                // balance without reloading; a balance of 500 and a total_score of "120" leave
                // 380.
                user.setScore(user.getScore() - Float.parseFloat(goods.getTotal_score()));
                // Writes the changed user back, so the new balance lives in the session and not
                // only in this local reference.
                Session.getInstance(this).setUser(user);
                ToastUtils.show(this, "兑换成功", Toast.LENGTH_SHORT);
                finish();
            } else {
                showWarnDialog(netResult.getReason());
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // Any failed request on this screen is reported as a failed exchange, with the library's
        // message appended.
        showWarnDialog("兑换失败，" + msg);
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
