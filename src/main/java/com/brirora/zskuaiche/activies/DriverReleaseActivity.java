/*
 * Collects a driver's trip offer (start and end place, vehicle volume, goods type, price, validity
 * hours and a message) and submits it through ZSKuaiCheNetUtils.addGoodsOrder. onCreate binds the
 * views and loads the volume and goods-type lists from Session. onClick toggles two lazily built
 * grid menus, steps the hours, validates and submits the form, or opens SelectPlaceActivity.
 * onActivityResult writes the chosen place names back. The network callbacks share one
 * KVNProgress: onStart creates or reshows it, the result callbacks dismiss it, and a successful
 * addGoodsOrder shows a message whose dismissal finishes the activity.
 */
package com.brirora.zskuaiche.activies;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.CarVolumes;
import com.brirora.zskuaiche.models.GoodsTypes;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.GridDropDownMenu;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class DriverReleaseActivity extends BaseActivity implements
		ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

	private FancyButton startPlaceBtn;
	private FancyButton endPlaceBtn;
	private FancyButton submitBtn;
	private FancyButton addButton;
	private FancyButton reduceButton;
	private AlertDialog alertDialog;
	private EditText et_time;
	private EditText et_price;
	private EditText et_message;
	private KVNProgress kvnProgress;
	private RelativeLayout rl_amounts;
	private RelativeLayout rl_type;
	TextView tv_amounts;
	TextView tv_type;
	GridDropDownMenu popForCargoType;
	GridDropDownMenu popForCargoAmounts;
	List<CarVolumes> carVolumes;
	List<GoodsTypes> goodsTypes;

	/**
	 * 车辆体积
	 */
	String carVolumesId = "1";
	/**
	 * 货物类型
	 */
	String goodsTypesId = "3";

	/**
	 * These static accessors let the menu item listeners, which are built with this activity, read
	 * and write its fields; each setter returns the id it stored. Until a menu item changes them,
	 * addGoodsOrder receives the default ids "1" and "3".
	 */
	static GridDropDownMenu getPopForCargoType(DriverReleaseActivity a) { return a.popForCargoType; }
	static TextView getAmountsText(DriverReleaseActivity a) { return a.tv_amounts; }
	static List<CarVolumes> getCarVolumes(DriverReleaseActivity a) { return a.carVolumes; }
	static String setCarVolumesId(DriverReleaseActivity a, String id) { return a.carVolumesId = id; }
	static GridDropDownMenu getPopForCargoAmounts(DriverReleaseActivity a) { return a.popForCargoAmounts; }
	static TextView getTypeText(DriverReleaseActivity a) { return a.tv_type; }
	static List<GoodsTypes> getGoodsTypes(DriverReleaseActivity a) { return a.goodsTypes; }
	static String getGoodsTypesId(DriverReleaseActivity a) { return a.goodsTypesId; }
	static String setGoodsTypesId(DriverReleaseActivity a, String id) { return a.goodsTypesId = id; }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_release);
		// 设置标题
		setTitleText(R.string.activity_driver_release_title);

		/**
		 * 设置软键盘不改变UI
		 */
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// A missing token only shows a warning here and the form is still built; the submit branch
		// checks the token again and blocks the request.
		if (Session.getInstance(DriverReleaseActivity.this).getAccess_token() == null) {

			showWarnDialog(getResources().getString(R.string.to_verify_account));
		}

		rl_amounts = (RelativeLayout) findViewById(R.id.rl_amounts);
		rl_amounts.setOnClickListener(this);
		rl_type = (RelativeLayout) findViewById(R.id.rl_type);
		rl_type.setOnClickListener(this);
		tv_amounts = (TextView) findViewById(R.id.tv_amounts);
		tv_type = (TextView) findViewById(R.id.tv_type);
		startPlaceBtn = (FancyButton) findViewById(R.id.startPlaceBtn);
		// When Session has no location, the start button falls back to a fixed city name instead
		// of reading getCity from a null location.
		if (Session.getInstance(this).getLocation() == null)
		{
			startPlaceBtn.setText("广州市");
		}
		else
		{
			startPlaceBtn.setText(Session.getInstance(this).getLocation().getCity());
		}
		startPlaceBtn.setOnClickListener(this);
		endPlaceBtn = (FancyButton) findViewById(R.id.endPlaceBtn);
		endPlaceBtn.setOnClickListener(this);
		addButton = (FancyButton) findViewById(R.id.addBtn);
		addButton.setOnClickListener(this);
		reduceButton = (FancyButton) findViewById(R.id.reduceBtn);
		reduceButton.setOnClickListener(this);
		et_time = (EditText) findViewById(R.id.et_time);
		submitBtn = (FancyButton) findViewById(R.id.submitBtn);
		submitBtn.setOnClickListener(this);
		et_price = (EditText) findViewById(R.id.et_price);
		et_message = (EditText) findViewById(R.id.et_message);
		// Both lists are read once here and later feed the two grid menus in onClick.
		carVolumes = Session.getInstance(DriverReleaseActivity.this).getVolumes();
		goodsTypes = Session.getInstance(DriverReleaseActivity.this).getGoodsTypes();
	}




	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_amounts:
			// The menu is built only on the first click; later clicks just toggle its visibility
			// and return, so its items reflect the volume list as it was on that first click.
			if (popForCargoType != null) {
				if (popForCargoType.isShowing()) {
					popForCargoType.dismiss();
				} else {
					popForCargoType.show();

				}
				return;
			}
			popForCargoType = new GridDropDownMenu(DriverReleaseActivity.this,rl_amounts);
			for (int i = 0; i < carVolumes.size(); i++) {
				popForCargoType.addItem(carVolumes.get(i).getValue());
			}

			// This listener receives the activity and reaches its menu, text and id fields through
			// the static accessors above.
			popForCargoType.setOnItemClickListener(new DriverReleaseActivity$1(this));
			popForCargoType.show();
			break;
		case R.id.rl_type:
			if (popForCargoAmounts != null) {
				if (popForCargoAmounts.isShowing()) {
					popForCargoAmounts.dismiss();
				} else {
					popForCargoAmounts.show();

				}
				return;
			}
			popForCargoAmounts = new GridDropDownMenu(
					DriverReleaseActivity.this, rl_type);
			for (int i = 0; i < goodsTypes.size(); i++) {
				popForCargoAmounts.addItem(goodsTypes.get(i).getValue());
			}
			// A "--" entry is appended after the goods types, so four types give a menu of five
			// items.
			popForCargoAmounts.addItem("--");

			popForCargoAmounts
					.setOnItemClickListener(new DriverReleaseActivity$2(this));
			popForCargoAmounts.show();
			break;
		case R.id.reduceBtn:
			// Empty text counts as 0 and the decrement stops at 0: "5" becomes "4", while "" and
			// "0" both become "0".
			String reTime = et_time.getText().toString().trim();
			if (reTime.isEmpty()) {
				reTime = "0";
			}
			Integer reIntTime = Integer.parseInt(reTime);
			if (reIntTime > 0) {
				reIntTime = reIntTime - 1;
			}
			et_time.setText(reIntTime.toString());
			break;

		case R.id.addBtn:
			String time = et_time.getText().toString().trim();
			if (time.isEmpty()) {
				time = "0";
			}
			Integer intTime = Integer.parseInt(time);
			// There is no upper limit here, so 48 can step to 49; the submit branch then rejects
			// it.
			intTime = intTime + 1;
			et_time.setText(intTime.toString());
			break;

		case R.id.submitBtn:
			final String startAddress = startPlaceBtn.getText().toString()
					.trim();
			final String endAddress = endPlaceBtn.getText().toString().trim();
			String price = et_price.getText().toString().trim();
			String validity = et_time.getText().toString().trim();
			String message = et_message.getText().toString();
			// The checks run in order: token, price, hour bounds, then message length. The first
			// failing check shows a warning and returns without sending a request.
			if (Session.getInstance(DriverReleaseActivity.this).getAccess_token() == null)
			{
				showWarnDialog(getResources()
						.getString(R.string.to_verify_account));
				return;
			}
			if (TextUtils.isEmpty(price)) {
				showWarnDialog("请输入价格");
				return;
			}
			// An empty validity becomes 0, so it fails the lower bound with a message instead of
			// being parsed as "". The accepted range is 1 to 48 inclusive.
			if (validity.isEmpty()) {
				validity = "0";
			}
			// parseDouble accepts fractions. "0.5" fails this check, "48" passes both checks and
			// "48.5" fails the next one. The trimmed text itself is what gets sent.
			if (Double.parseDouble(validity) < 1) {
				showWarnDialog("时间不能小于1小时");
				return;
			}

			if (Double.parseDouble(validity) > 48) {
				showWarnDialog("时间不能大于48小时");
				return;
			}
			// The message is not trimmed, so spaces count: 70 chars pass and 71 are rejected.
			if(message.length()>70){
				showWarnDialog(getResources().getString(R.string.message_text_of_more_than_70_characters_limit));
				return;
			}
			LogUtils.i("goodsTypesId"+goodsTypesId);

			// Success or failure comes back through this activity's onStart, onSuccess and
			// onFailure callbacks, with the method name "addGoodsOrder".
			ZSKuaiCheNetUtils.getInstance().addGoodsOrder(startAddress, endAddress, carVolumesId, goodsTypesId, price, validity, message,
					this, false);
			break;
		case R.id.startPlaceBtn:
			Intent intent = new Intent(DriverReleaseActivity.this,
					SelectPlaceActivity.class);
			// The start picker is not nationwide and the end picker is. selectPlaceType travels
			// with the request so the result can say which button to update.
			intent.putExtra("isNationwide", false);
			intent.putExtra("selectPlaceType", Constant.REQUEST_CODE_DRIVER_ORDER_START_PLACE);
			startActivityForResult(intent, Constant.REQUEST_CODE_ORDER_SELECT_PLACE);
			break;
		case R.id.endPlaceBtn:
			Intent endIntent = new Intent(DriverReleaseActivity.this,
					SelectPlaceActivity.class);
			endIntent.putExtra("isNationwide", true);
			endIntent.putExtra("selectPlaceType", Constant.REQUEST_CODE_DRIVER_ORDER_END_PLACE);

			startActivityForResult(endIntent, Constant.REQUEST_CODE_ORDER_SELECT_PLACE);
			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both pickers share this request code, so the selectPlaceType extra returned in data
		// decides which button changes. A type that matches neither constant changes nothing.
		if (requestCode == Constant.REQUEST_CODE_ORDER_SELECT_PLACE) {
			if (data != null) {
				Place place = data
						.getParcelableExtra("place");
				if (place != null) {
					int selectPlaceType = data.getIntExtra("selectPlaceType", -1);
					if (selectPlaceType == Constant.REQUEST_CODE_DRIVER_ORDER_START_PLACE) {
						startPlaceBtn.setText(place.getAreaname());
					}else if(selectPlaceType == Constant.REQUEST_CODE_DRIVER_ORDER_END_PLACE){
						endPlaceBtn.setText(place.getAreaname());
					}

				}
			}
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, NetResult result,
			String mothedName) {
		// The server's reason is shown only when a progress view exists; with no progress view, a
		// failed result shows nothing.
		if (!result.isSuccess()) {
			if (kvnProgress != null) {
				kvnProgress.dismiss();
				KVNProgress.showError(this, result.getReason());
			}
		} else {

			if (kvnProgress != null) {
				kvnProgress.dismiss();
			}
		}
		// Only a successful addGoodsOrder shows the release message. Closing that message calls
		// finish, which leaves the screen.
		if (TextUtils.equals(mothedName, "addGoodsOrder") && result.isSuccess())
		{  //addGoodsOrder
			KVNProgress.showSuccess(
					DriverReleaseActivity.this,
					getResources().getString(R.string.release_success))
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							finish();
						}
					});
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, String mothedName) {
		// Without a progress view the error is shown without msg.
		if (kvnProgress != null) {
			kvnProgress.dismiss();
			KVNProgress.showError(this, msg);
		} else {
			KVNProgress.showError(this);
		}
	}

	@Override
	public void onStart(String mothedName) {
		// One progress view is created on the first request and reused for later ones.
		if (kvnProgress == null) {
			kvnProgress = KVNProgress
					.show(DriverReleaseActivity.this);
		} else {
			kvnProgress.show();
		}
	}

	/**
	 * The string-only success callback is left empty; this activity handles results in the
	 * NetResult overload.
	 */
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {

	}

	/**
	 * Progress updates are ignored, so the spinner shown in onStart is the only sign of a running
	 * request.
	 */
	@Override
	public void onLoading(long total, long current, boolean isUploading,
			String mothedName) {

	}
}
