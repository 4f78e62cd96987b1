/*
 * Builds a less-than-truckload order from a start place, an end place, a cargo type, a weight,
 * points to spend and a message, then submits it to the server. On create it asks the server for
 * pricing formulas, a points-deduction formula and the user's available points. Once both places
 * are known, it asks the Baidu route planner for driving routes. The route callback averages the
 * route lengths into kilometres and evaluates every pricing formula, keeping the highest result as
 * originalPrice. It then subtracts the points deduction to get deductedPrice. Watcher repeats this
 * price work when the weight or points field changes. Network callbacks share the kvnProgress
 * dialog, while route planning uses kvnProgressCal.
 */
package com.brirora.zskuaiche.activies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.GoodsTypes;
import com.brirora.zskuaiche.models.Location;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.CalFormula;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.TextFormatUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.GridDropDownMenu;
import com.brirora.zskuaiche.views.KVNProgress;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;
import java.util.Map;

public class LingDanActivity extends BaseActivity implements View.OnClickListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack, OnGetRoutePlanResultListener {
    private EditText startAddress, endAddress, et_weight, et_message, et_integral;
    private List<GoodsTypes> goodsTypes;
    /**
     * Goods type id sent with the order if the user never picks a type. Picking the extra "None"
     * menu entry sets it to an empty string.
     */
    private String goodsTypesId = "4";
    private Button bt_submit;
    private KVNProgress kvnProgress;
    private GridDropDownMenu popForCargoType;
    private TextView tv_type, tv_dun, tv_distance, tv_price;
    private int orderType = -1;
    private boolean isFirstFocus = false;
    private AlertDialog alertDialog;
    /**
     * Set from the map picker results. A route is searched only when both are non-null, and submit
     * reads their city and detail address.
     */
    private Location startLocation, endLocation;
    /**
     * Created in onCreate and destroyed in onDestroy, so its lifetime matches the activity.
     */
    private RoutePlanSearch mSearch = null;
    /**
     * Progress dialog for route calculation, kept apart from the network dialog. It is set to null
     * after each dismissal, so the next search creates a fresh one.
     */
    private KVNProgress kvnProgressCal;
    private RelativeLayout rl_type;
    /**
     * Expression strings containing the placeholders "kilometer" and "weight". The field stays
     * null until getPricingFormulas succeeds, and price updates are skipped while it is null.
     */
    private List<String> formulas;
    /**
     * Expression with a "score" placeholder that turns spent points into a money amount.
     */
    private String scoreDeductFormulas = null;
    /**
     * Both prices are kept as strings because they are sent as strings. Each stays "0" until a
     * price is computed, and deductedPrice is originalPrice minus the points deduction.
     */
    private String deductedPrice = "0";
    private String originalPrice = "0";
    /**
     * Route distance in km, rounded to two decimals. It is displayed and submitted with the order.
     */
    private float kilometres = 0;
    /**
     * Points the user may spend, filled from the formula response. Until that arrives it is 0, so
     * any positive points entry is rejected.
     */
    private float availableScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdan);
        // Pan mode keeps the focused input visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitleText(R.string.zero_carload_line);
        // Keeps -1 when the launching intent has no "orderType" extra.
        orderType = getIntent().getIntExtra("orderType", orderType);
        et_integral = (EditText) findViewById(R.id.et_integral);
        // The Watcher tells its field apart by reference. It only runs on text changes, by which
        // point the other fields are assigned.
        et_integral.addTextChangedListener(new Watcher(et_integral));
        rl_type = (RelativeLayout) findViewById(R.id.rl_type);
        rl_type.setOnClickListener(LingDanActivity.this);
        startAddress = (EditText) findViewById(R.id.startAddress);
        startAddress.setOnClickListener(this);
        endAddress = (EditText) findViewById(R.id.endAddress);
        endAddress.setOnClickListener(this);
        tv_type = (TextView) findViewById(R.id.tv_type);
        goodsTypes = Session.getInstance(this).getGoodsTypes();
        et_message = (EditText) findViewById(R.id.et_message);
        bt_submit = (Button) findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_price = (TextView) findViewById(R.id.tv_price);
        et_weight = (EditText) findViewById(R.id.et_weight);
        et_weight.addTextChangedListener(new Watcher(et_weight));
        tv_dun = (TextView) findViewById(R.id.lingdan_tv_dun);
        // Only warns; the form still loads without a token, and submit checks the token again.
        if (Session.getInstance(this).getAccess_token() == null) {
            showWarnDialog(getResources().getString(R.string.to_verify_account));

        }

        mSearch = RoutePlanSearch.newInstance();
        // Driving results come back asynchronously in onGetDrivingRouteResult.
        mSearch.setOnGetRoutePlanResultListener(this);

        //获取公式
        ZSKuaiCheNetUtils.getInstance().getPricingFormulas("true", this);

    }

    @Override
    protected void onDestroy() {
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code decides which end of the trip the returned location replaces.
        if (data != null) {
            Location location = data.getParcelableExtra("location");
            if (location != null) {
                if (requestCode == Constant.REQUEST_CODE_SELECT_START_PLACE_FOR_MAP) {
                    startLocation = location;
                    startAddress.setText(startLocation.getAddress());
                } else if (requestCode == Constant.REQUEST_CODE_SELECT_END_PLACE_FOR_MAP) {
                    endLocation = location;
                    endAddress.setText(endLocation.getAddress());
                }
            }
            // Re-plans whenever both places are held, so changing either place after both are set
            // recalculates distance and price.
            if (startLocation != null && endLocation != null) {
                //拿到两個坐標點去算路線
                PlanNode stNode = PlanNode.withLocation(new LatLng(startLocation.getLat(), startLocation.getLng()));
                PlanNode enNode = PlanNode.withLocation(new LatLng(endLocation.getLat(), endLocation.getLng()));
                // Asynchronous: distance and price are filled in later by onGetDrivingRouteResult.
                mSearch.drivingSearch((new DrivingRoutePlanOption())
                        .from(stNode)
                        .to(enNode));

                // Only one route dialog is created. A search started while one is still showing
                // reuses it.
                if (kvnProgressCal == null) {
                    kvnProgressCal = KVNProgress.show(this);
                }

            }

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Validation order is: token, both addresses, weight, points, then points against
            // availableScore. Only the first failing check is shown.
            case R.id.bt_submit://提交
                String fromAddress = startAddress.getText().toString().trim();
                String toAddress = endAddress.getText().toString().trim();
                LogUtils.i("fromAddress:" + fromAddress + ",toAddress:" + toAddress);
                TextFormatUtils.getPriceDouble(tv_price.getText().toString().trim());
                String weight = et_weight.getText().toString().trim();

                String message = et_message.getText().toString();
                String integral = et_integral.getText().toString().trim();
                if (Session.getInstance(this).getAccess_token() == null) {
                    showWarnDialog(getResources().getString(R.string.to_verify_account));

                } else {
                    //点击提交将信息上传至服务器
                    if (!TextUtils.isEmpty(fromAddress) && !TextUtils.isEmpty(toAddress)) {
                        if (TextUtils.isEmpty(weight)) {
                            showWarnDialog("请输入货物重量");
                        } else if (TextUtils.isEmpty(integral)) {
                            showWarnDialog("请输入积分");
                        } else if (Float.parseFloat(integral) > availableScore) {
                            showWarnDialog(getResources().getString(R.string.integral_not_enough));
                        } else {
                            // Sends the prices and distance as last computed. If no route was
                            // calculated, they are still "0" and 0.
                            ZSKuaiCheNetUtils.getInstance().addSafeOrder(startLocation.getCity(), endLocation.getCity(), startLocation.getAddressDetail(), endLocation.getAddressDetail(), originalPrice, goodsTypesId, weight, deductedPrice, integral, message, kilometres, this, false);
                            LogUtils.i("goodsTypesId:" + goodsTypesId);
                        }

                    } else {
                        showWarnDialog("请选择地址\u05b7");
                    }

                }
                break;

            // Passes the current location so the picker can open on it. The result returns through
            // onActivityResult under the matching request code.
            case R.id.startAddress:
                isFirstFocus = true;
                Intent intent = new Intent(this, SelectPlaceForMapActivity.class);
                intent.putExtra("location", startLocation);
                startActivityForResult(intent, Constant.REQUEST_CODE_SELECT_START_PLACE_FOR_MAP);
                break;
            case R.id.endAddress:
                isFirstFocus = true;
                Intent intent2 = new Intent(this, SelectPlaceForMapActivity.class);
                intent2.putExtra("location", endLocation);
                startActivityForResult(intent2, Constant.REQUEST_CODE_SELECT_END_PLACE_FOR_MAP);
                break;
            // The menu is built on the first tap from the session goods types plus a "None" entry.
            // Later taps only toggle its visibility.
            case R.id.rl_type://选择货物类型
                if (popForCargoType != null) {
                    if (popForCargoType.isShowing()) {
                        popForCargoType.dismiss();
                    } else {
                        popForCargoType.show();
                    }
                } else {
                    popForCargoType = new GridDropDownMenu(LingDanActivity.this, rl_type);
                    for (int i = 0; i < goodsTypes.size(); i++) {
                        popForCargoType.addItem(goodsTypes.get(i).getValue());
                    }

                    popForCargoType.addItem(getResources().getString(R.string.None));

                    popForCargoType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Menu rows are maps whose "item" key holds the display text.
                            Map<String, String> mapTemp = popForCargoType.getList().get(position);
                            tv_type.setText(mapTemp.get("item"));
                            // The type is matched by display text. If no name matches,
                            // goodsTypesId keeps its previous value.
                            for (int i = 0; i < goodsTypes.size(); i++) {
                                if (TextUtils.equals(goodsTypes.get(i).getValue(), mapTemp.get("item"))) {
                                    goodsTypesId = goodsTypes.get(i).getId();
                                }
                            }
                            if (TextUtils.equals(mapTemp.get("item"), getResources().getString(R.string.None))) {
                                goodsTypesId = "";
                            }
                            LogUtils.i("goodsTypesId:" + goodsTypesId);
                            // The unit label switches to stere for the cargo type; every other
                            // choice shows ton.
                            if (TextUtils.equals(mapTemp.get("item"), getResources().getString(R.string.cargo))) {
                                tv_dun.setText(getResources().getString(R.string.stere));
                            } else {
                                tv_dun.setText(getResources().getString(R.string.ton));
                            }
                            popForCargoType.dismiss();
                        }
                    });
                    popForCargoType.show();

                }
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        // A failed result shows the server's reason.
        if (!netResult.isSuccess()) {
            kvnProgress.dismiss();
            KVNProgress.showError(LingDanActivity.this, netResult.getReason());
        } else {
            if (kvnProgress != null) {
                kvnProgress.dismiss();
            }
        }
        if (TextUtils.equals(mothedName, "getPricingFormulas")) {
            if (netResult.isSuccess()) {
                // Gson returns nested values of a generic map as untyped objects. Re-serializing
                // "pricing_formulas" and parsing it again yields a typed List<String>.
                Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>() {
                }.getType());
                formulas = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(map.get("pricing_formulas")), new TypeToken<List<String>>() {
                }.getType());
                scoreDeductFormulas = (String) map.get("score_deduct_formulas");
                // Gson reads JSON numbers into a Map<String, Object> as Double, so toString gives
                // something like "120.0". Float.parseFloat reads that as 120.
                availableScore = Float.parseFloat(map.get("available_score").toString());
            }
        } else if (TextUtils.equals(mothedName, "addSafeOrder")) {
            if (netResult.isSuccess()) {

                if (kvnProgress != null) {
                    kvnProgress.dismiss();
                }
                // Either button on the success dialog closes the activity.
                com.brirora.zskuaiche.views.AlertDialog.showAlertView(this, R.string.oder_success, R.string.confirm, new com.brirora.zskuaiche.views.AlertDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(Integer index, Dialog dialog) {
                        LingDanActivity.this.finish();
                    }

                    @Override
                    public void cancel() {
                        LingDanActivity.this.finish();
                    }
                }).show();

            }
        }

    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        if (kvnProgress != null) {
            kvnProgress.dismiss();
            if (Session.getInstance(this).getAccess_token() != null) {
                KVNProgress.showError(LingDanActivity.this, msg);
            }

        }

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {

    }

    @Override
    public void onStart(String mothedName) {
        if (kvnProgress == null) {
            kvnProgress = KVNProgress.show(this);
        } else {
            kvnProgress.show();
        }

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result or any error code dismisses the route dialog and shows a "no result"
        // toast.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            if (kvnProgressCal != null) {
                kvnProgressCal.dismiss();
                kvnProgressCal = null;
            }
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            if (kvnProgressCal != null) {
                kvnProgressCal.dismiss();
                kvnProgressCal = null;
            }

            return;
        }
        // Several routes can come back, so their lengths in metres are averaged. For example,
        // 12000 m and 13000 m give 12500 m, which is 12.5 km.
        float distance = 0;
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {


            for (DrivingRouteLine drivingRouteLine : result.getRouteLines()) {//有可能有多条路线的Distance 多少,取平均值
                distance += drivingRouteLine.getDistance();
            }
            float avgDistance;
            avgDistance = distance / result.getRouteLines().size();
            //米转换公里
            avgDistance = avgDistance / 1000;
            // The unrounded distance goes into the formulas, while the rounded kilometres is what
            // is shown and submitted.
            String distances = String.valueOf(avgDistance);
            // Rounds to two decimals: 12.3456 km becomes 1234.56, which rounds to 1235 and is
            // divided back to 12.35.
            kilometres = (Math.round(avgDistance * 100) / 100f);
            tv_distance.setText(String.valueOf(kilometres));

            float price = 0;
            float priceCD = 0;
            String weitght = et_weight.getText().toString().trim();
            // An empty weight is priced as 1.
            if (TextUtils.isEmpty(weitght)) {
                weitght = "1";
            }

            if (formulas != null) {
                // Placeholders are plain text replacements. Each formula is evaluated with
                // CalFormula.qu and the largest value is kept. Because price starts at 0, results
                // at or below 0 leave it at 0. For example, 30.5 and 42 give 42.
                for (String formal : formulas) {
                    formal = formal.replace("kilometer", distances);
                    formal = formal.replace("weight", weitght);
                    priceCD = CalFormula.qu(formal);

                    if (priceCD > price) {
                        price = priceCD;
                    }
                }
            } else {
                // Without formulas the distance is still shown, but the price fields are left as
                // they were.
                if (kvnProgressCal != null) {
                    kvnProgressCal.dismiss();
                    kvnProgressCal = null;
                }
                return;
            }
            price = Math.round(price * 100) / 100f;

            originalPrice = String.valueOf(price);
            deductedPrice = originalPrice;//计算积分抵消的钱

            String integral = et_integral.getText().toString().trim();
            // Empty points are treated as 0 in the deduction formula.
            if (TextUtils.isEmpty(integral)) {
                integral = "0";
            }
            if (scoreDeductFormulas != null) {
                String scoreFormulas = scoreDeductFormulas.replace("score", integral);
                float intePrice = CalFormula.qu(scoreFormulas);
                LogUtils.i("intePrice" + intePrice);
                // If originalPrice is "150.5" and the points formula gives 20, deductedPrice
                // becomes "130.5".
                deductedPrice = String.valueOf(Float.parseFloat(originalPrice) - intePrice);
            }
            LogUtils.i("deductedPrice:" + deductedPrice + ",originalPrice:" + originalPrice);
            // The displayed price is the deducted one, formatted by TextFormatUtils.
            tv_price.setText(TextFormatUtils.getPriceString(Double.parseDouble(deductedPrice)));
            if (kvnProgressCal != null) {
                kvnProgressCal.dismiss();
                kvnProgressCal = null;
            }

        }
    }


    /**
     * A single listener class shared by the weight and points fields. Each instance compares its
     * EditText with et_weight and et_integral to choose a branch.
     */
    public class Watcher implements TextWatcher {
        private EditText EditID = null;

        public Watcher(EditText id) {
            EditID = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // A weight change reprices using the displayed, rounded distance from tv_distance
            // rather than the unrounded route distance.
            if (EditID == et_weight) {
                float price = 0;
                float priceCD = 0;
                // An empty weight is priced as 1, the same as in the route callback.
                if (TextUtils.isEmpty(s) || s == null) {
                    s = "1";
                }
                if (formulas != null) {
                    for (String formal : formulas) {
                        formal = formal.replace("kilometer", tv_distance.getText().toString().trim());
                        priceCD = CalFormula.qu(formal.replace("weight", s.toString()));
                        if (priceCD > price) {
                            price = priceCD;
                        }
                    }
                    price = Math.round(price * 100) / 100f;
                    // The base price and deducted price are reset together, then the current
                    // points are applied again.
                    originalPrice = String.valueOf(price);
                    deductedPrice = originalPrice;
                    String integral = et_integral.getText().toString().trim();
                    if (TextUtils.isEmpty(integral)) {
                        integral = "0";
                    }
                    if (scoreDeductFormulas != null) {
                        String scoreFormulas = scoreDeductFormulas.replace("score", integral);
                        float intePrice = CalFormula.qu(scoreFormulas);
                        LogUtils.i("intePrice" + intePrice);
                        deductedPrice = String.valueOf(Float.parseFloat(originalPrice) - intePrice);
                    }
                    LogUtils.i("deductedPrice:" + deductedPrice + ",originalPrice:" + originalPrice);
                    tv_price.setText(TextFormatUtils.getPriceString(Double.parseDouble(deductedPrice)));
                }

            } else if (EditID == et_integral) {
                // An empty points field means no points are spent.
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                // Points above availableScore only show a warning. The price keeps its previous
                // value.
                if (Float.parseFloat(s.toString()) > availableScore) {
                    showWarnDialog(getResources().getString(R.string.integral_not_enough));
                } else {
                    if (scoreDeductFormulas != null) {
                        LogUtils.i("s:" + s);
                        LogUtils.i("scoreDeductFormulas:" + scoreDeductFormulas);
                        String scoreFormulas = scoreDeductFormulas.replace("score", s.toString());
                        LogUtils.i("scoreDeductFormulas:" + scoreDeductFormulas);
                        float intePrice = CalFormula.qu(scoreFormulas);
                        LogUtils.i("intePrice:" + s);
                        // The deduction is always taken from originalPrice, not the previous
                        // deductedPrice, so repeated edits do not stack. For example, 100 with 10
                        // points and then 20 points ends at 100 minus the deduction for 20.
                        deductedPrice = String.valueOf(Float.parseFloat(originalPrice) - intePrice);
                    }
                    LogUtils.i("deductedPrice:" + deductedPrice + ",originalPrice:" + originalPrice);
                    // If no deduction formula is loaded, the unchanged deductedPrice is shown
                    // again.
                    tv_price.setText(TextFormatUtils.getPriceString(Double.parseDouble(deductedPrice)));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
