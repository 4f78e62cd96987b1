/*
 * Shows an order's details and lets the user rate it with stars and a written comment, then posts
 * that rating to the server. onCreate reads the Order from the "order" intent extra, fills the
 * text views and hides those whose values are empty. A save click in onClick sends the comment
 * through ZSKuaiCheNetUtils with this activity as the callback. The addComment response arrives in
 * onSuccess, which returns RESULT_OK with "isSuccess" and finishes once the confirmation dialog is
 * closed. The kvnProgress field is shared between the click and the callbacks, so each path
 * dismisses it.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Order;
import com.brirora.zskuaiche.utils.DateTimeUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.AlertDialog;
import com.brirora.zskuaiche.views.KVNProgress;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

@SuppressWarnings("unused")
public class BusinessEvaluateActivity extends BaseActivity implements ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack,RatingBar.OnRatingBarChangeListener{
private RatingBar ratingBar;
/**
 * Taken from the "order" extra and read without a null check in onCreate and onClick, so callers
 * must supply it.
 */
private Order order;
private Button saveBtn;
private TextView price,volume,carModel,carType,goodsType,startCity,startAddress,endCity,endAddress,deliveryTime,message;
private EditText comment;
    /**
     * Shown on every save click and dismissed on the zero-rating path, on the addComment response
     * and on failure.
     */
    private KVNProgress kvnProgress;

    private SimpleDateFormat format;

    @Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_businessevaluate);
	setTitleText(R.string.comment);
	order =getIntent().getParcelableExtra("order");
	ratingBar=(RatingBar)findViewById(R.id.ratingBar);
	ratingBar.setOnRatingBarChangeListener(this);
	price=(TextView)findViewById(R.id.price);
	comment=(EditText)findViewById(R.id.comment);
	volume=(TextView)findViewById(R.id.volume);
	carModel=(TextView)findViewById(R.id.carModel);
	endAddress=(TextView)findViewById(R.id.endAddress);
	startAddress=(TextView)findViewById(R.id.startAddress);
	startCity=(TextView)findViewById(R.id.startCity);
	endCity=(TextView)findViewById(R.id.endCity);
	deliveryTime=(TextView)findViewById(R.id.deliveryTime);
	carType=(TextView)findViewById(R.id.carType);
	goodsType=(TextView)findViewById(R.id.goodsType);
	message=(TextView)findViewById(R.id.message);
    // Combines a two-digit year, month and day, each followed by its localized suffix from
    // resources, with 24-hour time. It must be built before the delivery time is formatted below.
    format = new SimpleDateFormat("yy"+getResources().getString(R.string.year)+"MM"+getResources().getString(R.string.month)+"dd"+
            getResources().getString(R.string.day)+"HH:mm");
	price.setText("￥"+order.getPrice());
	volume.setText(order.getVolume());
	if(TextUtils.isEmpty(order.getVolume())){
		volume.setVisibility(View.GONE);
	}else{
		volume.setText(order.getVolume());
	}
	if(TextUtils.isEmpty(order.getCar_model())){
		carModel.setVisibility(View.GONE);
	}else{
		carModel.setText(order.getCar_model());
	}
	// With no car type, the weight in tons is shown instead.
	if(TextUtils.isEmpty(order.getCar_type())){
		carType.setText(order.getWeight()+getResources().getString(R.string.ton));
	}else{
		carType.setText(order.getCar_type());
	}
	if(TextUtils.isEmpty(order.getGoods_type())){
		goodsType.setVisibility(View.GONE);
	}else{
		goodsType.setText(order.getGoods_type());
	}
	// If the delivery time fails to parse, the stack trace is printed and the view keeps whatever
	// its layout set.
	if (!TextUtils.isEmpty(order.getDelivery_time())){
        try {
            deliveryTime.setText(format.format(DateTimeUtils.stringToDate(order.getDelivery_time())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
	startCity.setText(order.getStart_city());
	startAddress.setText(order.getStart_address());
	endCity.setText(order.getEnd_city());
	endAddress.setText(order.getEnd_address());
	message.setText(order.getMessage());
	saveBtn=(Button)findViewById(R.id.saveBtn);
	// The activity itself handles clicks, so this routes the save button to onClick below.
	saveBtn.setOnClickListener(this);
}

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.saveBtn:
                // The progress view is shown before the rating is checked, which is why the
                // zero-star branch dismisses it again.
                kvnProgress = KVNProgress.show(this);
                if (ratingBar.getRating() == 0) {
                    if (kvnProgress != null) {
                        kvnProgress.dismiss();
                    }
                    showWarnDialog(getResources().getString(R.string.star_not_zero));

                } else {
                    // Removes a zero fractional part from the float's text. For example, 4.0 gives
                    // "4.0", then "4.", then "4", while 3.5 stays "3.5". The decimal-point guard
                    // keeps strings without a point from losing real trailing zeros.
                    String socre = String.valueOf(ratingBar.getRating());
                    if (socre.indexOf(".") > 0) {//去掉多余的0
                        socre = socre.replaceAll("0+?$", "");//去掉多余的0
                        socre = socre.replaceAll("[.]$", "");//如最后一位是.则去掉
                    }
                    ZSKuaiCheNetUtils.getInstance().addComment(order.getId(), comment.getText().toString(), socre, BusinessEvaluateActivity.this);
                    LogUtils.i("ratingBar.getNumStars():" + socre);

                }
                break;
        }
    }
    @Override
    public void onSuccess(ResponseInfo<String>  responseInfo, NetResult netResult, String mothedName) {
        // Only addComment responses are handled; other method names are ignored.
        if(TextUtils.equals(mothedName,"addComment")){
                if (kvnProgress != null) {
                    kvnProgress.dismiss();
                }
                if (netResult.isSuccess()) {
                    Intent intent = new Intent();
                    intent.putExtra("isSuccess", true);
                    // The result is set before the dialog, so the caller receives it when finish
                    // runs from the dialog callback.
                    setResult(RESULT_OK, intent);
                    AlertDialog.showAlertView(this, R.string.evaluate_success, R.string.confirm, new AlertDialog.OnDialogResultClickListener() {
                        @Override
                        public void getDialogResult(Boolean isOK) {
                            finish();
                        }
                    }).show();
                } else {
                    // A rejection from the server shows its reason, and the activity stays open so
                    // the user can try again.
                    KVNProgress.showError(this, netResult.getReason());
                }
            }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // The error message appears only when a progress view was shown.
        if (kvnProgress != null) {
            kvnProgress.dismiss();
            KVNProgress.showError(this, msg);
        }
    }

    @Override
    public void onStart(String methodName) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {
    }
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    }
}
