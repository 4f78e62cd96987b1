/*
 * Builds a freight order from the user's choices: start and end places picked on a map screen, a
 * pickup time, cargo volume and goods type, a van type and length, and points to spend. Once both
 * places are known, a Baidu driving-route search gives the distance. The price comes from
 * server-supplied formulas with kilometres and volume filled in: the largest result is taken, it
 * is floored at the model's base price, and a points deduction is subtracted. Three paths
 * recompute the price (route result, van length choice, cargo volume choice), and the points
 * watcher recomputes the deduction; all of them share the height, width, base price, formula and
 * price fields. Every network reply comes back through onSuccess and is dispatched on the method
 * name. The van grids exist only after initData has run from a car-model reply.
 */
package com.brirora.zskuaiche.activies;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.CarModel;
import com.brirora.zskuaiche.models.CarNear;
import com.brirora.zskuaiche.models.CarVolumes;
import com.brirora.zskuaiche.models.GoodsTypes;
import com.brirora.zskuaiche.models.Location;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.SelectGridViewItem;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.Van;
import com.brirora.zskuaiche.utils.CalFormula;
import com.brirora.zskuaiche.utils.DateTimeUtils;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.TextFormatUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.AlertDialog;
import com.brirora.zskuaiche.views.GridDropDownMenu;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.SelectGridView;
import com.brirora.zskuaiche.views.pickerview.TimePopupWindow;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The activity is its own callback for route search results, address-field focus, time picking,
 * the familiar-car radio group and every network request it sends.
 */
public class BusinessUseCarActivity extends BaseActivity implements OnGetRoutePlanResultListener, View.OnFocusChangeListener, TimePopupWindow.OnTimeSelectListener, RadioGroup.OnCheckedChangeListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {
    private LinearLayout loadbusinessTimeLayout;
    private RelativeLayout rl_type, rl_amounts, rl_message;
    private EditText et_integral, et_message;
    private TextView tv_type, tv_amounts, dateTime, tv_price;
    private TextView tv_type_car, tv_type_lengh;
    private ImageView iv_message;
    private GridDropDownMenu popForCargoType, popForCargoAmounts;

    private RadioGroup radioGroup;


    private Button bt_order;

    // 选择地址
    private TextView startTextView, endTextView, mileage;

    private TimePopupWindow pwTime;


    private SelectGridView selectVanTypeGridView;
    private SelectGridView selectVanTypeLenghGridView;

    /**
     * Starts false and is set true by clicking either address field. onFocusChange opens the start
     * picker only once this is true, so the start field gaining focus before any click does
     * nothing.
     */
    private boolean isFirstFocus = false;
    private Location startLocation;
    private Location endLocation;

    /**
     * Created in onCreate and destroyed in onDestroy. Its driving results arrive in
     * onGetDrivingRouteResult.
     */
    private RoutePlanSearch mSearch = null; // 驾车路线搜索

    /**
     * Display format built from localized year, month, day, hour and minute suffixes. It is only
     * shown to the user; formatSubmit is what gets sent and parsed.
     */
    private SimpleDateFormat format;

    private Date nowDate;

    /**
     * Progress shown for network calls; onStart reuses it for each new request.
     */
    private KVNProgress kvnProgress;
    /**
     * Progress shown while a route search runs. It is set back to null after being dismissed, so
     * the next search creates a fresh one.
     */
    private KVNProgress kvnProgressCal;

    /**
     * Pickup time as "yyyy-MM-dd HH:mm". It starts at the moment the screen opens and is replaced
     * by onTimeSelect.
     */
    private String timeSubmit;

    private LinearLayout selectCarType;

    /**
     * Read from the "selectCarType" extra. When present, it supplies the dimensions, base price,
     * car id, and (at submit) the type and model, and the van grids are hidden.
     */
    private Van van;

    private RelativeLayout vanTypeLayout;

    /**
     * One item per key across all carModels maps, in list order. The type grid shows this list.
     */
    private List<SelectGridViewItem> vanTypeList;
    /**
     * Rebuilt on each type choice, in the same order as modelList, so a length position picks the
     * matching model.
     */
    private List<SelectGridViewItem> vanTypeLenthList;

    /**
     * Replaced by the id whose value text matches the chosen cargo-volume item.
     */
    private String carVolumesId = "1";// 默认货量类型

    /**
     * Replaced by the id whose value text matches the chosen goods-type item.
     */
    private String goodsTypesId = "3";// 默认货物类型

    /**
     * Toggled by the radio group, and forced true at submit when a van came in the intent.
     */
    private boolean isFamiliarCar = false;//是否是常用车

    /**
     * Set true at submit only when a nearby car came in the intent.
     */
    private boolean isNearByCar = false;//是否是附近车

    /**
     * Server time format. It is also parsed back for the too-early check at submit.
     */
    private SimpleDateFormat formatSubmit = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Each map goes from a van type name to its models. The position chosen in the type grid is
     * used as an index into this list.
     */
    private List<Map<String, List<CarModel>>> carModels;
    private List<CarVolumes> carVolumes;
    private List<GoodsTypes> goodsTypes;
    private List<String> carList;
    List<CarModel> modelList;

    /**
     * Height, width and base price feed the volume term and the price floor. They keep these
     * defaults until a van or a van length supplies real values.
     */
    private String height = "1.2";
    private String width = "2";
    private String carMordelPrice = "25";

    private Integer curPosition = 0;

    /**
     * Expressions holding "kilometer" and "volume" placeholders. The list stays null until the
     * pricing-formula reply arrives, and no formula price is computed while it is null.
     */
    private List<String> formulas;

    /**
     * Expression holding a "score" placeholder. Its result is the money taken off originalPrice
     * for the points entered.
     */
    private String scoreDeductFormulas = null;
    /**
     * Filled from the pricing-formula reply. Before that it is 0, so any positive points entry
     * triggers the not-enough warning.
     */
    private float availableScore;

    private String familiarCarId = null;
    private String nearlyByCarId = null;

    /**
     * Price after the points deduction; this is what is shown and sent as the order price.
     */
    private String deductedPrice = "0";
    /**
     * Price before the deduction: the largest formula result or the base-price floor, whichever is
     * higher.
     */
    private String originalPrice = "0";

    private CarNear carNear;

    /**
     * Set true when a route search fails and false when one succeeds. While true, submitting asks
     * the user to choose the addresses again.
     */
    private boolean  notHasDistance = false;

    /**
     * Average route distance in kilometres, rounded to two decimals. It is shown in mileage and
     * sent with the order.
     */
    private float kilometres = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_businessusecar);
        setTitleText(R.string.activity_businessusecar_title);
        // The keyboard pans the window instead of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        loadbusinessTimeLayout = (LinearLayout) findViewById(R.id.loadbusinessTimeLayout);
        loadbusinessTimeLayout.setOnClickListener(this);
        tv_type = (TextView) findViewById(R.id.tv_type);
        rl_message = (RelativeLayout) findViewById(R.id.rl_message);
        rl_message.setOnClickListener(this);
        et_message = (EditText) findViewById(R.id.et_message);
        iv_message = (ImageView) findViewById(R.id.iv_message);

        bt_order = (Button) findViewById(R.id.bt_order);
        bt_order.setOnClickListener(this);

        tv_amounts = (TextView) findViewById(R.id.tv_amounts);
        rl_amounts = (RelativeLayout) findViewById(R.id.rl_amounts);
        rl_amounts.setOnClickListener(this);

        rl_type = (RelativeLayout) findViewById(R.id.rl_type);
        rl_type.setOnClickListener(this);


        dateTime = (TextView) findViewById(R.id.dateTime);

        tv_type_car = (TextView) findViewById(R.id.tv_type_car);
        tv_type_lengh = (TextView) findViewById(R.id.tv_type_lengh);


        et_integral = (EditText) findViewById(R.id.et_integral);
        // Each edit of the points field recomputes the deducted price through Watcher.
        et_integral.addTextChangedListener(new Watcher(et_integral));
        tv_price = (TextView) findViewById(R.id.tv_price);


        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);

        selectCarType = (LinearLayout) findViewById(R.id.select_car_type);

        vanTypeLayout = (RelativeLayout) findViewById(R.id.vanTypeLayout);
        vanTypeLayout.setOnClickListener(this);

        vanTypeList = new ArrayList<>();

        // A van arrives when this screen is opened from a car-choosing screen.
        van = getIntent().getParcelableExtra("selectCarType");

        //如果van ！=null 标示是根据车辆选择界面过来的
        if (van != null) {

            height = van.getHeight();
            width = van.getWidth();
            carMordelPrice = van.getPrice();
            familiarCarId = van.getCar_id();

            // Type and model will come from the van at submit, so both grids and their trigger row
            // are hidden.
            selectCarType.setVisibility(View.GONE);
            vanTypeLayout.setVisibility(View.GONE);

        }

        // A nearby car keeps the van's dimensions and price only if a van also came in. Otherwise
        // the defaults stay. At submit the nearby car is checked after the van, so its id, type
        // and model win.
        carNear = getIntent().getParcelableExtra("nearlyByCar");

        if (carNear!=null){
            if (van != null) {

                height = van.getHeight();
                width = van.getWidth();
                carMordelPrice = van.getPrice();



            }
            nearlyByCarId = carNear.getCar_id();



            vanTypeLayout.setVisibility(View.GONE);

            selectCarType.setVisibility(View.GONE);
        }

        carModels = Session.getInstance(this).getAllCarModels();
        carVolumes = Session.getInstance(this).getVolumes();
        goodsTypes = Session.getInstance(this).getGoodsTypes();

        // With no token, only a warning is shown and no formulas are requested, so formulas stays
        // null and no formula price is computed.
        if (Session.getInstance(this).getAccess_token() == null) {
            showWarnDialog(getResources().getString(R.string.to_verify_account));
        } else {
            ZSKuaiCheNetUtils.getInstance().getPricingFormulas("false", this);
        }


        // No cached models means a full fetch. Otherwise the server version is checked first, and
        // onSuccess either fetches again or uses the cache. Both routes end in initData.
        if (carModels == null) {

            ZSKuaiCheNetUtils.getInstance().getAllCarModels(this);

        } else {
            kvnProgress = KVNProgress.show(this);
            ZSKuaiCheNetUtils.getInstance().getCarModelVersion( this);
        }


        startTextView = (TextView) findViewById(R.id.startTextView);
        startTextView.setOnClickListener(this);
        // Focus also opens the map picker, subject to the rules in onFocusChange.
        startTextView.setOnFocusChangeListener(this);

        endTextView = (TextView) findViewById(R.id.endTextView);
        endTextView.setOnClickListener(this);
        endTextView.setOnFocusChangeListener(this);

        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        mileage = (TextView) findViewById(R.id.mileage);

        // nowDate is the initial pickup time and also the first year of the time picker's range.
        nowDate = new Date();
        format = new SimpleDateFormat("yyyy" + getResources().getString(R.string.year)
                + "MM" + getResources().getString(R.string.month) + "dd"
                + getResources().getString(R.string.day) + "HH" + getResources().getString(R.string.hours)
                + "mm" + getResources().getString(R.string.minutes));
        dateTime.setText(format.format(nowDate));

        timeSubmit = formatSubmit.format(nowDate);

    }

    /**
     * Builds the type grid from carModels and wires both grids' confirm listeners. carModels must
     * be non-null before this runs, which is why it is only called from car-model replies.
     */
    private void initData() {

        carList = new ArrayList<>();
        // Flattens every map's keys into one list of type names.
        for (Map<String, List<CarModel>> map : carModels
                ) {

            carList.addAll(map.keySet());
        }

        for (int i = 0; i < carList.size(); i++) {
            SelectGridViewItem selectGridViewItem = new SelectGridViewItem();
            selectGridViewItem.setName(carList.get(i));
            vanTypeList.add(selectGridViewItem);
        }


        selectVanTypeLenghGridView = (SelectGridView) findViewById(R.id.selectVanTypeLenghGridView);

        selectVanTypeGridView = (SelectGridView) findViewById(R.id.selectVanTypeGridView);
        selectVanTypeGridView.setList(vanTypeList);
        selectVanTypeGridView.setOnConfirmListener(new SelectGridView.OnConfirmListener() {

            @Override
            public void onConfirm(View v, int position) {
                SelectGridViewItem selectGridViewItem = vanTypeList.get(position);
                tv_type_car.setText(selectGridViewItem.getName());
                // A new type takes a length of its own.
                tv_type_lengh.setText("");

                // modelList is rebuilt on every type choice. The length grid and the pricing below
                // both read it by position.
                modelList = new ArrayList<>();

                // The map at the chosen grid position is searched for the key equal to the chosen
                // name, and that key's models are collected.
                Set<String> set = carModels.get(position).keySet();
                Iterator<String> iterator = set.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (TextUtils.equals(key, selectGridViewItem.getName())) {
                        modelList.addAll(carModels.get(position).get(key));
                    }

                }


                vanTypeLenthList = new ArrayList<>();
                for (int i = 0; i < modelList.size(); i++) {
                    SelectGridViewItem selectGridViewLengthItem = new SelectGridViewItem();
                    selectGridViewLengthItem.setName(modelList.get(i).getModel());
                    vanTypeLenthList.add(selectGridViewLengthItem);

                }

                selectVanTypeLenghGridView.setList(vanTypeLenthList);
                selectVanTypeLenghGridView.notifyDataSetChanged();

                // Choosing a type goes straight on to the length grid.
                selectVanTypeLenghGridView.show();
            }
        });
        selectVanTypeGridView.notifyDataSetChanged();
        selectVanTypeGridView.setTitle("选择车型");


        selectVanTypeLenghGridView
                .setOnConfirmListener(new SelectGridView.OnConfirmListener() {
                    @Override
                    public void onConfirm(View v, int position) {

                        // Guards against a position past the current length list.
                        if (vanTypeLenthList.size() > position) {
                            SelectGridViewItem selectGridViewLengthItem = vanTypeLenthList.get(position);

                            tv_type_lengh.setText(selectGridViewLengthItem.getName());
                            curPosition = position;

                            // The chosen model replaces height, width and base price. Every later
                            // repricing, including the route and volume paths, uses these values.
                            height = modelList.get(position).getHeight();

                            width = modelList.get(position).getWidth();

                            carMordelPrice = modelList.get(position).getPrice();

                            float totalPrice = 0;

                            // Nothing is priced until formulas arrive. Each formula is evaluated
                            // with its placeholders filled in, and the highest result is kept.
                            if (formulas != null) {

                                for (String formal : formulas
                                        ) {
                                    // The mileage text is whatever the last route result wrote
                                    // there, already rounded to two decimals.
                                    formal = formal.replace("kilometer", mileage.getText().toString().trim());


                                    if (tv_amounts.getText().equals("整车")) {
                                        // The volume term is used only for the whole (整车) or half
                                        // (半车) label. For example, length 4.2, height 1.2, width 2
                                        // becomes "4.2*1.2*2", and a half car adds "/2".
                                        formal = formal.replace("volume", selectGridViewLengthItem.getName() + "*" + height + "*" + width);
                                    } else if (tv_amounts.getText().equals("半车")) {
                                        formal = formal.replace("volume", selectGridViewLengthItem.getName() + "*" + height + "*" + width + "/2");
                                    }


                                    float price = CalFormula.qu(formal);
                                    if (price > totalPrice) {
                                        totalPrice = price;
                                    }


                                }


                                // Whole car: the price is the formula maximum rounded to cents if
                                // it beats the base price, else the base price itself. For
                                // example, 180.456 against "25" gives 180.46, while 20 against
                                // "25" gives "25".
                                if (tv_amounts.getText().equals("整车")) {

                                    if (totalPrice > Float.parseFloat(carMordelPrice)) {

                                        // Multiplying by 100, rounding and dividing by 100 keeps
                                        // two decimals.
                                        totalPrice = Math.round(totalPrice * 100) / 100.0F;
                                        originalPrice = String.valueOf(totalPrice);
                                        deductedPrice = originalPrice;

                                    } else {
                                        originalPrice = carMordelPrice;
                                        deductedPrice = originalPrice;

                                    }
                                } else if (tv_amounts.getText().equals("半车")) {


                                    // Half car uses half the base price as the floor. For example,
                                    // a formula maximum of 10 against "25" gives "12.5". With any
                                    // other volume label, both prices keep their previous values.
                                    if (totalPrice > (Float.parseFloat(carMordelPrice) / 2)) {

                                        totalPrice = Math.round(totalPrice * 100) / 100.0F;
                                        originalPrice = String.valueOf(totalPrice);
                                        deductedPrice = originalPrice;
                                    } else {
                                        originalPrice = String.valueOf(Float.parseFloat(carMordelPrice) / 2);
                                        deductedPrice = originalPrice;

                                    }
                                }

                                // An empty points field counts as zero points.
                                String integral = et_integral.getText().toString().trim();

                                if (TextUtils.isEmpty(integral)) {
                                    integral = "0";
                                }


                                // For example, a deduction formula of score/100 with 500 points
                                // gives 5, so 180.46 becomes 175.46. Without a deduction formula,
                                // the deducted price equals the original price.
                                if (scoreDeductFormulas != null) {


                                    String scoreFormulas = scoreDeductFormulas.replace("score", integral);

                                    float intePrice = CalFormula.qu(scoreFormulas);
                                    LogUtils.i("intePrice" + intePrice);
                                    deductedPrice = String.valueOf(Float.parseFloat(originalPrice) - intePrice);


                                }

                                // Only the deducted price is shown; the original price is sent
                                // separately at submit.
                                tv_price.setText(TextFormatUtils.getPriceString(Double.parseDouble(deductedPrice)));
                            }

                            LogUtils.i("carMordelPrice:" + carMordelPrice);

                            LogUtils.i("getName():" + selectGridViewLengthItem.getName());

                        }


                    }
                });

        selectVanTypeLenghGridView.notifyDataSetChanged();
        selectVanTypeLenghGridView.setTitle(R.string.select_van_length);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // Setting isFirstFocus lets later focus events on the start field open the picker. The
            // current location is passed so the picker can start there.
            case R.id.startTextView:
                isFirstFocus = true;
                Intent intent = new Intent(this, SelectPlaceForMapActivity.class);
                intent.putExtra("location", startLocation);
                startActivityForResult(intent, Constant.REQUEST_CODE_SELECT_START_PLACE_FOR_MAP);
                break;

            case R.id.endTextView:
                isFirstFocus = true;
                Intent intent1 = new Intent(this, SelectPlaceForMapActivity.class);
                intent1.putExtra("location", endLocation);
                startActivityForResult(intent1, Constant.REQUEST_CODE_SELECT_END_PLACE_FOR_MAP);
                break;

            case R.id.loadbusinessTimeLayout:

                // The picker is created once, covering from this year to ten years ahead.
                if (pwTime == null) {
                    int yeaer = DateTimeUtils.getYear(nowDate);
                    pwTime = new TimePopupWindow(this, TimePopupWindow.Type.ALL);
                    pwTime.setRange(yeaer, yeaer + 10);
                    pwTime.setOnTimeSelectListener(this);
                }
                // A click toggles the picker. On opening it always starts at the current time, not
                // the last choice.
                if (!pwTime.isShowing()) {
                    pwTime.showAtLocation(loadbusinessTimeLayout,
                            Gravity.BOTTOM, 0, 0, new Date());
                } else {
                    pwTime.dismiss();
                }


                break;


            case R.id.vanTypeLayout:


                // If neither grid is open, the type grid opens. Otherwise whichever grid is open
                // closes, checking the type grid first. The grids exist once the car models are
                // in (initData).
                if (selectVanTypeGridView == null) {
                    break;
                }
                if (selectVanTypeGridView.getVisibility() == View.GONE && selectVanTypeLenghGridView.getVisibility() == View.GONE) {
                    selectVanTypeGridView.show();

                } else {

                    if (selectVanTypeGridView.getVisibility() == View.VISIBLE) {
                        selectVanTypeGridView.dismiss();
                    } else if (selectVanTypeLenghGridView.getVisibility() == View.VISIBLE) {
                        selectVanTypeLenghGridView.dismiss();
                    }
                }

                break;
            // The first click builds the menu from carVolumes and shows it. Later clicks only
            // toggle it and return without rebuilding.
            case R.id.rl_amounts:
                if (popForCargoType != null) {
                    if (popForCargoType.isShowing()) {
                        popForCargoType.dismiss();
                    } else {
                        popForCargoType.show();
                    }
                    return;
                }

                popForCargoType = new GridDropDownMenu(BusinessUseCarActivity.this, rl_amounts);

                for (int i = 0; i < carVolumes.size(); i++) {
                    popForCargoType.addItem(carVolumes.get(i).getValue());
                }

                popForCargoType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Menu items are maps whose "item" key holds the label. The id is found by
                        // matching that label, and if several volumes share it, the last one wins.
                        Map<String, String> mapTemp = popForCargoType.getList().get(position);
                        tv_amounts.setText(mapTemp.get("item"));

                        for (int i = 0; i < carVolumes.size(); i++) {
                            if (TextUtils.equals(carVolumes.get(i).getValue(), mapTemp.get("item"))) {
                                carVolumesId = carVolumes.get(i).getId();
                            }
                        }

                        popForCargoType.dismiss();

                        // Repeats the length-choice pricing, because the whole/half label just
                        // changed. The difference is that the length comes from the shown length
                        // text.
                        float totalPrice = 0;

                        if (formulas != null) {


                            // With no length chosen yet, 1.8 is used as the length in the volume
                            // term.
                            String lengh = tv_type_lengh.getText().toString();

                            if (TextUtils.isEmpty(lengh)) {
                                lengh = "1.8";
                            }

                            for (String formal : formulas
                                    ) {
                                formal = formal.replace("kilometer", mileage.getText().toString().trim());


                                if (tv_amounts.getText().equals("整车")) {
                                    formal = formal.replace("volume", lengh + "*" + height + "*" + width);
                                } else if (tv_amounts.getText().equals("半车")) {
                                    formal = formal.replace("volume", lengh + "*" + height + "*" + width + "/2");
                                }


                                float price = CalFormula.qu(formal);
                                if (price > totalPrice) {
                                    totalPrice = price;
                                }


                            }


                            if (tv_amounts.getText().equals("整车")) {


                                if (totalPrice > Float.parseFloat(carMordelPrice)) {

                                    totalPrice = Math.round(totalPrice * 100) / 100.0F;
                                    originalPrice = String.valueOf(totalPrice);
                                    deductedPrice = originalPrice;

                                } else {
                                    originalPrice = carMordelPrice;
                                    deductedPrice = originalPrice;

                                }
                            } else if (tv_amounts.getText().equals("半车")) {


                                if (totalPrice > (Float.parseFloat(carMordelPrice) / 2)) {

                                    totalPrice = Math.round(totalPrice * 100) / 100.0F;
                                    originalPrice = String.valueOf(totalPrice);
                                    deductedPrice = originalPrice;
                                } else {
                                    originalPrice = String.valueOf(Float.parseFloat(carMordelPrice) / 2);
                                    deductedPrice = originalPrice;

                                }
                            }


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

                            tv_price.setText(TextFormatUtils.getPriceString(Double.parseDouble(deductedPrice)));


                        }


                    }
                });


                popForCargoType.show();

                break;
            // Like the volume menu it is built once and toggled after that. Picking a goods type
            // only sets its id and does not reprice.
            case R.id.rl_type:
                if (popForCargoAmounts != null) {
                    if (popForCargoAmounts.isShowing()) {
                        popForCargoAmounts.dismiss();
                    } else {
                        popForCargoAmounts.show();
                    }
                    return;
                }

                popForCargoAmounts = new GridDropDownMenu(BusinessUseCarActivity.this, rl_type);

                for (int i = 0; i < goodsTypes.size(); i++) {
                    popForCargoAmounts.addItem(goodsTypes.get(i).getValue());
                }

                popForCargoAmounts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Map<String, String> mapTemp = popForCargoAmounts.getList().get(position);

                        tv_type.setText(mapTemp.get("item"));

                        for (int i = 0; i < goodsTypes.size(); i++) {
                            if (TextUtils.equals(goodsTypes.get(i).getValue(), mapTemp.get("item"))) {
                                goodsTypesId = goodsTypes.get(i).getId();
                            }
                        }

                        popForCargoAmounts.dismiss();

                    }
                });


                popForCargoAmounts.show();

                break;
            // The message box drops down or folds up, and the arrow turns to match.
            case R.id.rl_message:

                if (et_message.getVisibility() == View.GONE) {

                    scaleAnimationShow(et_message);

                    rotateAnimationShow(iv_message);

                } else {

                    scaleAnimationDismiss(et_message);

                    rotateAnimationDismiss(iv_message);

                }

                break;
            // Checks run in this order: logged in, route found, start, end, points entered, points
            // within balance, time not in the past, and type and model present. The first failure
            // shows a warning and stops.
            case R.id.bt_order:

                String startAddress = startTextView.getText().toString().trim();
                String endAddress = endTextView.getText().toString().trim();
                String cargoTime = dateTime.getText().toString().trim();
                String carType = tv_type_car.getText().toString().trim();
                String carModel = tv_type_lengh.getText().toString().trim();
                String integral = et_integral.getText().toString().trim();
                String message = et_message.getText().toString().trim();

                // The submitted price is the post-deduction price from the last repricing.
                String price = deductedPrice;

                if (Session.getInstance(this).getAccess_token() == null) {
                    showWarnDialog(getResources().getString(R.string.to_verify_account));
                    return;
                }

                // A failed route search blocks the order until the addresses are chosen again.
                if (notHasDistance){
                    showWarnDialog("请重新选择地址");
                    return;
                }

                if (TextUtils.isEmpty(startAddress)) {
                    showWarnDialog(getResources().getString(R.string.to_choose_start_address));
                    return;
                }

                if (TextUtils.isEmpty(endAddress)) {
                    showWarnDialog(getResources().getString(R.string.to_choose_end_address));
                    return;
                }


                if (TextUtils.isEmpty(integral)) {
                    showWarnDialog("请输入积分");
                    return;
                }

                // Points above the balance from the pricing-formula reply are refused.
                if (Float.parseFloat(integral) > availableScore){

                    showWarnDialog(getResources().getString(R.string.integral_not_enough));
                    return;
                }

                // A positive getDisTime result between now and the chosen time is rejected as too
                // early. If the time cannot be parsed, only the stack trace is printed and the
                // order goes ahead.
                try {
                    if (DateTimeUtils.getDisTime(new Date(), formatSubmit.parse(timeSubmit)) > 0) {
                        showWarnDialog(getResources().getString(R.string.to_choose_time_early));
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // With no van or nearby car, car_id stays empty and type and model come from the
                // grid labels.
                String car_id = "";
                if (van != null) {
                    isFamiliarCar = true;
                    car_id = familiarCarId;
                    carType = van.getCar_type();
                    carModel = van.getCar_model();


                }

                // Checked after the van, so a nearby car overrides the van's id, type and model.
                if (carNear != null){
                    isNearByCar = true;
                    car_id = nearlyByCarId;
                    carType = carNear.getCar_type();
                    carModel = carNear.getCar_model();

                }


                // In the grid case, both a type and a length must have been chosen.
                if (TextUtils.isEmpty(carType) || TextUtils.isEmpty(carModel)){
                    showWarnDialog(getResources().getString(R.string.select_van_length_and_type));
                    return;
                }

                // The flags are sent as the text "true" or "false".
                String isNearByCarText;

                if (isNearByCar) {
                    isNearByCarText = "true";
                } else {
                    isNearByCarText = "false";
                }

                String isFamiliarCarText;
                if (isFamiliarCar) {
                    isFamiliarCarText = "true";
                } else {
                    isFamiliarCarText = "false";
                }
                // The reply is handled in onSuccess under "addOrder", which shows the success
                // dialog.
                ZSKuaiCheNetUtils.getInstance().addOrder(startLocation.getCity(),
                        startLocation.getAddressDetail(), endLocation.getCity(),
                        endLocation.getAddressDetail(),timeSubmit, carVolumesId, goodsTypesId,
                        carType, carModel, originalPrice,price, integral, message, isFamiliarCarText, isNearByCarText, car_id,kilometres, this,false);

                LogUtils.i("order:" + price+","+originalPrice + "," + integral + "," + isFamiliarCarText + "," + isFamiliarCar + "," + familiarCarId + "," + isNearByCar + "," + isNearByCarText + "," + nearlyByCarId + "," + car_id + "," + carType + "," + carModel);

                break;


        }
    }

    /**
     * Turns the arrow from 0 to 90 degrees about its centre over 500 ms. setFillAfter keeps it
     * turned once the animation ends.
     */
    private void rotateAnimationShow(View v) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 90,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        v.startAnimation(rotateAnimation);

    }

    /**
     * Reverses the arrow turn from 90 back to 0 degrees.
     */
    private void rotateAnimationDismiss(View v) {
        RotateAnimation rotateAnimation = new RotateAnimation(90, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        v.startAnimation(rotateAnimation);

    }

    /**
     * The view is made visible first so the growth can be seen. Its height then scales from 0 to
     * full, anchored at the top edge.
     */
    private void scaleAnimationShow(View v) {
        v.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        scaleAnimation.setDuration(500);
        v.startAnimation(scaleAnimation);
    }

    /**
     * Shrinks the height to 0 from the top edge. The view stays VISIBLE while shrinking and is set
     * to GONE only when the animation ends.
     */
    private void scaleAnimationDismiss(final View v) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        scaleAnimation.setDuration(500);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // Hiding here rather than before the animation lets the fold-up be seen. rl_message
            // clicks test for GONE to decide which way to go.
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });

        v.startAnimation(scaleAnimation);
    }


    /**
     * Updates both the sent and the shown time. The price does not depend on time, so nothing is
     * recomputed.
     */
    @Override
    public void onTimeSelect(Date date) {
        timeSubmit = formatSubmit.format(date);
        dateTime.setText(format.format(date));

    }

    /**
     * The route search is released before the base activity is torn down.
     */
    @Override
    protected void onDestroy() {
        mSearch.destroy();
        super.onDestroy();
    }

    /**
     * resultCode is not checked, so any result carrying a "location" extra is accepted for the
     * matching request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning with no data leaves both places and the current price as they were.
        if (data == null) {
            return;
        }

        Location location = data.getParcelableExtra("location");
        if (location != null) {
            if (requestCode == Constant.REQUEST_CODE_SELECT_START_PLACE_FOR_MAP) {
                startLocation = location;
                startTextView.setText(startLocation.getAddress());
                LogUtils.i("result,address:" + startLocation.getAddressDetail());
            } else if (requestCode == Constant.REQUEST_CODE_SELECT_END_PLACE_FOR_MAP) {
                endLocation = location;
                endTextView.setText(endLocation.getAddress());
            }
        }


        // A route search needs both ends. Once both are set, every later change of either end
        // starts a new search.
        if (startLocation == null || endLocation == null)
            return;

        PlanNode stNode = PlanNode.withLocation(new LatLng(startLocation.getLat(), startLocation.getLng()));
        PlanNode enNode = PlanNode.withLocation(new LatLng(endLocation.getLat(), endLocation.getLng()));


        // The reply arrives asynchronously in onGetDrivingRouteResult.
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));

        // A progress is created only if none is showing, so back-to-back searches share one.
        if (kvnProgressCal == null) {
            kvnProgressCal = KVNProgress.show(this);
        }

    }

    /**
     * The start field opens its picker only after isFirstFocus has been set by a click. The end
     * field opens its picker on any focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == true) {
            switch (v.getId()) {
                case R.id.startTextView:
                    Intent intent = new Intent(this, SelectPlaceForMapActivity.class);
                    intent.putExtra("location", startLocation);
                    if (isFirstFocus ) {
                        startActivityForResult(intent, Constant.REQUEST_CODE_SELECT_START_PLACE_FOR_MAP);
                    }

                    break;
                case R.id.endTextView:
                    Intent intent1 = new Intent(this, SelectPlaceForMapActivity.class);
                    intent1.putExtra("location", endLocation);
                    startActivityForResult(intent1, Constant.REQUEST_CODE_SELECT_END_PLACE_FOR_MAP);
                    break;
            }
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    /**
     * Computes the distance from the route reply, then prices as the other paths do, but fills in
     * the unrounded distance.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {

        // Any error, including no result at all, marks the route as missing and asks for new
        // addresses.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

            notHasDistance = true;
            if (kvnProgressCal != null) {
                kvnProgressCal.dismiss();
                kvnProgressCal = null;
            }

            Toast.makeText(BusinessUseCarActivity.this, "抱歉，未找到结果,请重新选择地址", Toast.LENGTH_SHORT).show();


            if (kvnProgressCal != null) {
                kvnProgressCal.dismiss();
            }

            return;
        }

        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            if (kvnProgressCal != null) {
                kvnProgressCal.dismiss();
                kvnProgressCal = null;
            }

            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            notHasDistance = false;

            // Sums each route line's distance in metres. For example, two lines of 12000 and 14000
            // m give 13 km.
            float sum = 0;
            for (DrivingRouteLine drivingRouteLine : result.getRouteLines()) {
                sum += drivingRouteLine.getDistance();
            }

            // 各路线平均距离，单位公里
            sum = sum / result.getRouteLines().size() / 1000;

            // The formulas here use the unrounded kilometres. The length and volume paths later
            // read the rounded mileage text instead.
            String sumValue = String.valueOf(sum);

            // For example, 13.4567 km is stored and shown as 13.46.
            kilometres = Math.round(sum * 100) / 100.0F;

            mileage.setText(String.valueOf(kilometres));

            // With no length chosen, 1.8 is used, as in the volume menu.
            String lengh = tv_type_lengh.getText().toString().trim();

            if (TextUtils.isEmpty(lengh)) {
                lengh = "1.8";
            }


            float totalPrice = 0;

            // Without formulas an error is shown and no price is computed, though the distance is
            // already displayed.
            if (formulas == null) {
                if (kvnProgressCal != null) {
                    kvnProgressCal.dismiss();
                    kvnProgressCal = null;
                }
                KVNProgress.showError(this);
                return;
            }

            // The highest of all formula results is kept as the candidate price.
            for (String formal : formulas
                    ) {
                formal = formal.replace("kilometer", sumValue);

                if (tv_amounts.getText().equals("整车")) {
                    formal = formal.replace("volume", lengh + "*" + height + "*" + width);
                } else if (tv_amounts.getText().equals("半车")) {
                    formal = formal.replace("volume", lengh + "*" + height + "*" + width + "/2");
                }


                float price = CalFormula.qu(formal);
                if (price > totalPrice) {
                    totalPrice = price;
                }

            }


            // Same floor rules as the other paths: the full base price for a whole car, and half
            // of it for a half car.
            if (tv_amounts.getText().equals("整车")) {


                if (totalPrice > Float.parseFloat(carMordelPrice)) {

                    totalPrice = Math.round(totalPrice * 100) / 100.0F;
                    originalPrice = String.valueOf(totalPrice);
                    deductedPrice = originalPrice;

                } else {
                    originalPrice = carMordelPrice;
                    deductedPrice = originalPrice;

                }
            } else if (tv_amounts.getText().equals("半车")) {


                if (totalPrice > (Float.parseFloat(carMordelPrice) / 2)) {

                    totalPrice = Math.round(totalPrice * 100) / 100.0F;
                    originalPrice = String.valueOf(totalPrice);
                    deductedPrice = originalPrice;
                } else {
                    originalPrice = String.valueOf(Float.parseFloat(carMordelPrice) / 2);
                    deductedPrice = originalPrice;

                }
            }


            // An empty points field counts as zero.
            String integral = et_integral.getText().toString().trim();

            if (TextUtils.isEmpty(integral)) {
                integral = "0";
            }


            // The deduction is applied to the freshly computed original price.
            if (scoreDeductFormulas != null) {

                String scoreFormulas = scoreDeductFormulas.replace("score", integral);

                float intePrice = CalFormula.qu(scoreFormulas);
                LogUtils.i("intePrice" + intePrice);
                deductedPrice = String.valueOf(Float.parseFloat(originalPrice) - intePrice);


            }

            tv_price.setText(TextFormatUtils.getPriceString(Double.parseDouble(deductedPrice)));


            // The progress is cleared only here on the success path, so the next search shows a
            // new one.
            if (kvnProgressCal != null) {
                kvnProgressCal.dismiss();
                kvnProgressCal = null;
            }


        }
    }

    /**
     * The checked button is identified by its text compared against the two string resources. Any
     * other text leaves the flag unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int radioButtonId = group.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) findViewById(radioButtonId);
        if (TextUtils.equals(rb.getText(), getResources().getString(R.string.familiarcar))) {
            isFamiliarCar = true;
        } else if (TextUtils.equals(rb.getText(), getResources().getString(R.string.not_familiarcar))) {
            isFamiliarCar = false;
        }

    }


    /**
     * Each request shows the shared progress, creating it on first use.
     */
    @Override
    public void onStart(String mothedName) {
        if (kvnProgress == null) {
            kvnProgress = KVNProgress.show(this);
        } else {
            kvnProgress.show();
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {

    }

    /**
     * A failed reply dismisses the progress and shows the server's reason. The handling below then
     * runs only for successful replies.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {


        if (!netResult.isSuccess()) {
            kvnProgress.dismiss();
            KVNProgress.showError(this, netResult.getReason());
        } else {
            if (kvnProgress != null) kvnProgress.dismiss();
        }

        // Replies are dispatched on the request's method name.
        if (TextUtils.equals(mothedName, "addOrder")) {
            if (netResult.isSuccess()) {
                if (kvnProgress != null) {
                    kvnProgress.dismiss();
                }

                // Confirm just closes this screen. Cancel opens the order list with orderType 9
                // first, then closes.
                AlertDialog.showAlertView(this, R.string.oder_success, R.string.confirm, new AlertDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(Integer index, Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void cancel() {
                        Intent intent = new Intent(BusinessUseCarActivity.this, OrderActivity.class);
                        intent.putExtra("orderType", 9);
                        startActivity(intent);
                        finish();
                    }
                }).show();
            }
        } else if (TextUtils.equals(mothedName, "getPricingFormulas")) {
            if (netResult.isSuccess()) {


                // The body is read as a generic map. The formula list is turned back into JSON and
                // read again as a list of strings.
                Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>() {
                }.getType());


                formulas = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(map.get("pricing_formulas")), new TypeToken<List<String>>() {
                }.getType());

                scoreDeductFormulas = (String) map.get("score_deduct_formulas");

                // Gson reads untyped JSON numbers as Double, so the value goes through toString
                // before being parsed as a float.
                availableScore = Float.parseFloat(map.get("available_score").toString());


            }
        } else if (TextUtils.equals(mothedName, "getAllCarModels")) {

            if (netResult.isSuccess()) {
                // The car_models part is stored in Session as JSON and read back typed, and only
                // then is initData built from it.
                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>() {
                }.getType());
                //将车型信息json 字符串部分保存起来
                String carJson = GsonUtils.getInstance().toJson(retMap.get("car_models"));
                Session.getInstance(this).setAllCarModels(carJson);

                carModels = Session.getInstance(this).getAllCarModels();

                initData();

            }
        } else if (TextUtils.equals(mothedName, "getCarModelVersion")) {

            if (netResult.isSuccess()) {

                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>() {
                }.getType());
                // The version is compared against the one stored in Session.
                String car_model_version = String.valueOf(retMap.get("car_model_version"));

                // A new version is stored and a full fetch is started. The progress stays up until
                // that reply arrives and calls initData.
                if (!TextUtils.isEmpty(car_model_version) && !car_model_version.equals(Session.getInstance(this).getCarModelVersion())) {
                    Session.getInstance(this).setCarModelVersion(car_model_version);
                    ZSKuaiCheNetUtils.getInstance().getAllCarModels(this);
                } else {

                    // The version is unchanged, so the cached models are used.
                    if (kvnProgress != null) {
                        kvnProgress.dismiss();
                    }


                    initData();
                }
            }

        }


    }

    /**
     * Errors are shown only to a logged-in user. With a progress showing, the failure message is
     * shown; otherwise a plain error is shown.
     */
    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {

        if (kvnProgress != null){
            kvnProgress.dismiss();

            if (Session.getInstance(this).getAccess_token() != null) {
                KVNProgress.showError(this, msg);
            }
        } else if (Session.getInstance(this).getAccess_token() != null) {
            KVNProgress.showError(this);
        }

    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {

    }


    /**
     * Recomputes the deducted price as the points field changes, always starting from the last
     * originalPrice, which is not itself recomputed here.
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

            // The watcher only acts when it was built for the points field.
            if (EditID == et_integral) {

                // Clearing the field is treated as 0 points, which removes the deduction.
                if (TextUtils.isEmpty(s)){
                    s = "0";
                }

                // Over the balance, a warning is shown on every edit and the shown price is left
                // as it was.
                if (Float.parseFloat(s.toString()) > availableScore){

                    showWarnDialog(getResources().getString(R.string.integral_not_enough));

                }else {
                    if (scoreDeductFormulas != null) {


                        LogUtils.i("s:" + s);
                        LogUtils.i("scoreDeductFormulas:" + scoreDeductFormulas);

                        // The typed text goes into the deduction formula as is, in place of
                        // "score".
                        String scoreFormulas = scoreDeductFormulas.replace("score", s.toString());

                        LogUtils.i("scoreDeductFormulas:" + scoreDeductFormulas);

                        float intePrice = CalFormula.qu(scoreFormulas);
                        LogUtils.i("intePrice:" + s);
                        deductedPrice = String.valueOf(Float.parseFloat(originalPrice) - intePrice);


                    }

                    tv_price.setText(TextFormatUtils.getPriceString(Double.parseDouble(deductedPrice)));

                    LogUtils.i("deductedPrice:" + deductedPrice + ",originalPrice:" + originalPrice);
                }
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
