/*
 * Shows one order passed in the launching Intent under "order", with an int "orderType" deciding
 * which parts appear. onCreate binds every view, hides empty fields, picks a weight unit and
 * formats the delivery time. The phone button dials the order's user. For orderType 6 with a
 * driver-effective status, a grab button shows a progress dialog and sends addOrder with this
 * activity as the callback. A successful reply returns RESULT_OK with "isSuccess" set to true and
 * closes the page; a rejection or network failure shows an error and leaves the page open.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Order;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.DateTimeUtils;
import com.brirora.zskuaiche.utils.OrderStatusUtils;
import com.brirora.zskuaiche.utils.ToastUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 订单详细页面
 */
public class OrderDetailsActivity extends BaseActivity implements ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    /**
     * Read once in onCreate and then used by the click handlers; the Intent must carry it, because
     * onCreate dereferences it without a null check.
     */
    private Order order;

    private TextView dateTime;

    private TextView carModel;
    private TextView carType;
    private TextView volume;
    private TextView goodsType;
    private TextView startCity;
    private TextView startAddress;
    private TextView endCity;
    private TextView endAddress;
    private TextView message;
    private TextView congratulations_successfully_seized;  //恭喜抢单成功

    private TextView userName;
    private TextView price;
    private TextView subsidy; //补贴
    private TextView orderId;
    private LinearLayout subsidyLayout;

    private ImageView phoneBtn;
    private FancyButton grabBtn;  //抢单按钮
    /**
     * Stays -1 when the Intent has no "orderType"; values 1, 6, 7 and 28 change the banner, the
     * grab button and the time label.
     */
    private int orderType = -1;
    /**
     * Built from the localized year, month, day, hour and minute words, so each date field's
     * digits are followed by its unit word.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Null until the first grab tap, which is why both reply callbacks check it before dismissing.
     */
    private KVNProgress kvnProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        setTitleText(R.string.order_details);

        order = getIntent().getParcelableExtra("order");
        orderType = getIntent().getIntExtra("orderType", orderType);

        dateFormat = new SimpleDateFormat("yyyy" + getResources().getString(R.string.year) + "MM" + getResources().getString(R.string.month) + "dd" + getResources().getString(R.string.day) + "HH" + getResources().getString(R.string.hours) + "mm" + getResources().getString(R.string.minutes));

        congratulations_successfully_seized = (TextView) findViewById(R.id.congratulations_successfully_seized);
        // For a driver the banner shows for every other type; for example, a missing orderType
        // (-1) shows it, while 6 shows it not.
        if (Session.getInstance(this).getUser().isDriver() && orderType != 6 && orderType != 7 && orderType != 1) {
            congratulations_successfully_seized.setVisibility(View.VISIBLE);
        }

        dateTime = (TextView) findViewById(R.id.dateTime);

        carModel = (TextView) findViewById(R.id.carModel);
        carType = (TextView) findViewById(R.id.carType);
        volume = (TextView) findViewById(R.id.volume);
        goodsType = (TextView) findViewById(R.id.goodsType);
        startCity = (TextView) findViewById(R.id.startCity);
        startAddress = (TextView) findViewById(R.id.startAddress);
        endCity = (TextView) findViewById(R.id.endCity);
        endAddress = (TextView) findViewById(R.id.endAddress);
        message = (TextView) findViewById(R.id.message);

        userName = (TextView) findViewById(R.id.userName);
        phoneBtn = (ImageView) findViewById(R.id.phoneBtn);
        price = (TextView) findViewById(R.id.price);
        orderId = (TextView) findViewById(R.id.orderId);
        subsidy = (TextView) findViewById(R.id.subsidy);
        subsidyLayout = (LinearLayout)findViewById(R.id.subsidyLayout);

        // The subsidy row is made visible only when the order carries a non-empty subsidy.
        if (!TextUtils.isEmpty(order.getSubsidy())) {
            subsidyLayout.setVisibility(View.VISIBLE);
            subsidy.setText(order.getSubsidy());
        }
        if (TextUtils.isEmpty(order.getCar_model())) {
            carModel.setVisibility(View.GONE);
        }

        // Without a car type, the weight stands in: cubic metres when the goods type equals the
        // cargo string, tonnes otherwise.
        if (TextUtils.isEmpty(order.getCar_type())) {
            if (getResources().getString(R.string.cargo).equals(order.getGoods_type())) {
                carType.setText(order.getWeight() + getResources().getString(R.string.stere));
            } else {
                carType.setText(order.getWeight() + getResources().getString(R.string.ton));
            }
        } else {
            carType.setText(order.getCar_type());
        }

        if (TextUtils.isEmpty(order.getVolume())) {
            volume.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(order.getGoods_type())) {
            goodsType.setVisibility(View.GONE);
        }

        orderId.setText(order.getOrder_number());
        // Texts are set even on views hidden above, so only visibility reflects empty fields; the
        // car model always gets the metre suffix.
        carModel.setText(order.getCar_model() + getResources().getString(R.string.meter));
        volume.setText(order.getVolume());
        goodsType.setText(order.getGoods_type());
        startCity.setText(order.getStart_city());
        startAddress.setText(order.getStart_address());
        endCity.setText(order.getEnd_city());
        endAddress.setText(order.getEnd_address());
        message.setText(order.getMessage());
        userName.setText(order.getUser_name());
        price.setText(order.getPrice());

        // The grab button is looked up and wired only here, so in every other mode it is never
        // given a click listener.
        if (orderType == 6) {//车源货源详情
            int orderStatus = OrderStatusUtils.getOrderStatus(this, order);
            if (orderStatus == R.string.TakeEffect_driver) {
                grabBtn = (FancyButton) findViewById(R.id.grabBtn);
                grabBtn.setVisibility(View.VISIBLE);
                grabBtn.setOnClickListener(this);
            }
        }

        phoneBtn.setOnClickListener(this);

        try {
            // Types 7 and 28 label the time as a validity time, all others as a loading time; both
            // format the same delivery time.
            if (orderType == 7 || orderType == 28) { //车源货源详情
                dateTime.setText(getResources().getString(R.string.time_valid) + dateFormat.format(DateTimeUtils.stringToDateTime(order.getDelivery_time())));
            } else {
                dateTime.setText(getResources().getString(R.string.time_loading) + dateFormat.format(DateTimeUtils.stringToDateTime(order.getDelivery_time())));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.phoneBtn:
                // Nothing happens without a phone number; ACTION_CALL dials straight away and
                // needs the call-phone permission.
                if (!TextUtils.isEmpty(order.getUser_phone())) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + order.getUser_phone()));
                    startActivity(intent);
                }
                break;
            case R.id.grabBtn: //抢单
                // Shown before the request so the dialog is up until onSuccess or onFailure
                // dismisses it.
                kvnProgress = KVNProgress.show(this);
                // The reply arrives in onSuccess tagged with the method name "addOrder".
                ZSKuaiCheNetUtils.getInstance().addOrder(order.getId(), this);
                break;
        }

    }

    /**
     * 接收回来的数据
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult result, String mothedName) {
        if (kvnProgress != null) {
            kvnProgress.dismiss();
        }
        // The callback is shared by every request this activity sends, so replies are told apart
        // by method name.
        if (TextUtils.equals(mothedName, "addOrder")) {
            if (result.isSuccess()) {
                ToastUtils.show(this, "抢单成功", Toast.LENGTH_SHORT);
                Intent intent = new Intent();
                // The calling screen reads "isSuccess" from the result to learn that the grab went
                // through.
                intent.putExtra("isSuccess", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // A server-side rejection keeps the page open, so the driver can tap grab again.
                KVNProgress.showError(this);
            }
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {
    }

    /**
     * Network failures arrive for any method name and always end with the error indicator after
     * dismissing the dialog.
     */
    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        if (kvnProgress != null) {
            kvnProgress.dismiss();
        }
        KVNProgress.showError(this);
    }

    @Override
    public void onStart(String mothedName) {

    }
}
