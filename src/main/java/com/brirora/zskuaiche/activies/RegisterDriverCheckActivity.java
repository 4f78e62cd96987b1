/*
 * Collects a driver's name, ID card number, plate number, vehicle model, up to five service cities
 * and a delivery flag, then submits them in one registration request. Car model data comes from
 * the session cache, or from the network on first use; initData builds the vehicle type grid from
 * it either way. The city list comes back from a picker started for a result. Network callbacks
 * show and hide a progress view, and onSuccess branches on the request name to store car models or
 * to route the driver to the next page. The back key and back item are both disabled on this page.
 */
package com.brirora.zskuaiche.activies;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.CarModel;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.SelectGridViewItem;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.SelectGridView;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 司机注册信息完善页
 */
public class RegisterDriverCheckActivity extends BaseActivity implements View.OnClickListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {
    private AlertDialog alertDialog;
    private Button reg_next;
    private TextView tv_phoneNum;
    private EditText et_name;
    private EditText et_cardId;
    private ImageButton ib_deliver;
    /**
     * Toggled by the deliver button and sent to the server as the string "true" or "false".
     */
    private boolean isDeliver = false;
    private KVNProgress kvnProgress;
    private EditText et_carNum;
    private FancyButton settingItem;
    /**
     * Stays null until the city picker returns data, and submission is refused while it is null.
     */
    private ArrayList<Place> places;
    User user;
    private RelativeLayout selectCity;
    private RelativeLayout rl_selectType;
    private SelectGridView selectVanTypeGridView;
    SelectGridView selectVanTypeLenghGridView;
    List<SelectGridViewItem> vanTypeList;
    List<SelectGridViewItem> vanTypeLenthList;
    private List<String> carList;
    /**
     * Each map goes from a vehicle type name to its car models; initData turns every key into one
     * grid item.
     */
    List<Map<String, List<CarModel>>> carModels;
    private List<String> placeId;
    /**
     * Empty until set through setSelectModelId; submission is refused while it is still empty.
     */
    String selectModelId = "";
    List<String> modelId;
    TextView tv_type_lengh;
    TextView tv_type_car;
    /**
     * Overwritten from the "isPhoto" intent extra; when the extra is absent, the -1 default sends
     * a successful submission down the non-27 branch.
     */
    private Integer SelectPhotoType = -1;//给当前页面用的进入类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerdrivercheck);
        reg_next = (Button) findViewById(R.id.registerdc_next);
        ib_deliver = (ImageButton) findViewById(R.id.ib_deliver);
        selectCity = (RelativeLayout) findViewById(R.id.rl_select_city);
        rl_selectType = (RelativeLayout) findViewById(R.id.rl_selectType);
        tv_type_car = (TextView) findViewById(R.id.tv_type_car);
        tv_type_lengh = (TextView) findViewById(R.id.tv_type_lengh);
        setTitleText(getResources().getString(R.string.driver_check));
        user = Session.getInstance(this).getUser();
        tv_phoneNum = (TextView) findViewById(R.id.tv_phoneNum);
        tv_phoneNum.setText(Session.getInstance(this).getPhoneNum());
        et_name = (EditText) findViewById(R.id.et_name);
        et_cardId = (EditText) findViewById(R.id.et_cardId);
        et_carNum = (EditText) findViewById(R.id.et_carNum);
        backItem.setVisibility(View.GONE);

        SelectPhotoType = getIntent().getIntExtra("isPhoto", SelectPhotoType);
        //设置完善控件
        settingItem = new FancyButton(getApplicationContext());
        //文字大小
        settingItem.setTextSize((int) getResources().getDimension(R.dimen.activity_registerbusinesscheck_settingitem_textsize));
        //LayoutParams 选项的宽高和布局
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置默认控件内容
        settingItem.setText(getResources().getString(R.string.skip));
        //设置默认控件边距{left,top,right,bottom}
        llp.setMargins(0, 0, 0, 0);
        settingItem.setLayoutParams(llp);
        settingItem.setIconViewSize((int) getResources().getDimension(R.dimen.actionbar_menu_item_small_size), (int) getResources().getDimension(R.dimen.actionbar_menu_item_small_size));
        settingItem.setOnClickListener(new RegisterDriverCheckActivity$1(this));
        addRightItem(settingItem);

        // Both lists must exist before initData runs, whether it runs now or later from the car
        // model network callback.
        carList = new ArrayList<>();
        vanTypeList = new ArrayList<>();

        // A null cache triggers a fetch, and onSuccess then stores the result and calls initData;
        // until that happens the grids stay unset and the type selector does nothing.
        carModels = Session.getInstance(this).getAllCarModels();
        if (carModels == null) {
            ZSKuaiCheNetUtils.getInstance().getAllCarModels(this);// 第一次注册从网络上拿到车型，以后每次进来查看本地是否车型有数据。
        } else {
            initData();
        }

        reg_next.setOnClickListener(this);
        ib_deliver.setOnClickListener(this);
        selectCity.setOnClickListener(this);
        rl_selectType.setOnClickListener(this);
    }

    /**
     * Appends the keys of every map, in list order, to carList, then wraps each name in a
     * SelectGridViewItem; for example, [{A:…, B:…}, {C:…}] gives three items A, B, C. The lists
     * are appended to, not cleared, so each call adds its names again.
     */
    private void initData() {
        // 取出所有的汽车类型
        for (Map<String, List<CarModel>> map : carModels) {
            carList.addAll(map.keySet());
        }
        for (int i = 0; i < carList.size(); i++) {
            SelectGridViewItem selectGridViewItem = new SelectGridViewItem();
            selectGridViewItem.setName(carList.get(i));
            vanTypeList.add(selectGridViewItem);
        }

        // The length grid gets no list here; vanTypeLenthList is only assigned through
        // setVanLengthList.
        selectVanTypeLenghGridView = (SelectGridView) findViewById(R.id.selectVanTypeLenghGridView);
        selectVanTypeGridView = (SelectGridView) findViewById(R.id.selectVanTypeGridView);
        selectVanTypeGridView.setList(vanTypeList);
        selectVanTypeGridView.setOnConfirmListener(new RegisterDriverCheckActivity$2(this));
        selectVanTypeGridView.notifyDataSetChanged();
        selectVanTypeGridView.setTitle(R.string.select_van_type);

        selectVanTypeLenghGridView.setOnConfirmListener(new RegisterDriverCheckActivity$3(this));
        selectVanTypeLenghGridView.notifyDataSetChanged();
        selectVanTypeLenghGridView.setTitle(R.string.select_van_length);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code matches the city picker started below. A cancelled picker returns no data
        // and leaves places unchanged.
        if (requestCode == Constant.REQUEST_CODE_ORDER_SELECT_PLACE && data != null) {// 城市选择回调成功后
            places = data.getParcelableArrayListExtra("place");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.registerdc_next:
                // 点击下一步上传信息到服务器
                String name = et_name.getText().toString().trim();
                String cardId = et_cardId.getText().toString().trim();
                String carNum = et_carNum.getText().toString().trim();
                String isDistribution = "false";
                if (isDeliver) {
                    isDistribution = "true";
                }

                if (TextUtils.isEmpty(name)) {
                    showWarnDialog(getResources().getString(R.string.tip_name_null));
                    return;
                } else if (TextUtils.isEmpty(cardId)) {
                    showWarnDialog(getResources().getString(R.string.tip_cardid_null));
                    return;
                } else if (TextUtils.isEmpty(selectModelId)) {
                    showWarnDialog(getResources().getString(R.string.select_van_length_and_type));
                    return;
                } else if (TextUtils.isEmpty(carNum)) {
                    showWarnDialog(getResources().getString(R.string.tip_carnum));
                    return;
                } else if (places == null) {
                    showWarnDialog("请至少选择一个城市");
                    return;
                }

                String cityId1 = "";
                String cityId2 = "";
                String cityId3 = "";
                String cityId4 = "";
                String cityId5 = "";

                // Keeps only non-null place IDs and then pads with empty strings to exactly five.
                // For example, IDs "12", null, "30" give ["12", "30", "", "", ""]. When more than
                // five IDs are present, only the first five are sent.
                placeId = new ArrayList<>();
                for (int i = 0; i < places.size(); i++) {
                    if (places.get(i).getId() != null) {
                        placeId.add(places.get(i).getId());
                    }
                }
                while (placeId.size() < 5) {
                    placeId.add("");
                }
                cityId1 = placeId.get(0);
                cityId2 = placeId.get(1);
                cityId3 = placeId.get(2);
                cityId4 = placeId.get(3);
                cityId5 = placeId.get(4);
                // 完善司机信息 并上传。
                ZSKuaiCheNetUtils.getInstance().registerDriverDetailInfo(user.getUser_id(), name, cardId, carNum, selectModelId, cityId1, cityId2, cityId3, cityId4, cityId5, isDistribution, this, false);
                break;
            case R.id.rl_selectType:
                // The grids are looked up in initData, so until the car models are in a tap opens
                // nothing.
                if (selectVanTypeGridView == null) {
                    break;
                }
                // Tapping works as a toggle. If both grids are hidden, the type grid opens.
                // Otherwise, whichever grid is visible is closed, and the type grid is checked
                // first.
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

            case R.id.rl_select_city:
                // The current selection is passed along only when one exists. The result comes
                // back in onActivityResult under the same request code.
                Intent intent2 = new Intent(this, RegisterDriverCityActivity.class);
                if (places != null) {
                    intent2.putParcelableArrayListExtra("places", places);
                }
                intent2.putExtra(Constant.SELECT_PLACE_ISNATIONWIDE, false);
                startActivityForResult(intent2, Constant.REQUEST_CODE_ORDER_SELECT_PLACE);
                break;
            case R.id.ib_deliver:
                // The button image follows the flag, so what the user sees matches the value that
                // will be submitted.
                isDeliver = !isDeliver;
                if (isDeliver) {
                    ib_deliver.setImageResource(R.drawable.btnon);
                } else {
                    ib_deliver.setImageResource(R.drawable.btnoff);
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key, together with hiding backItem in onCreate, leaves no back
        // navigation from this page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        // http响应成功后。处理返回的结果。
        if (!netResult.isSuccess()) {
            kvnProgress.dismiss();
            KVNProgress.showError(RegisterDriverCheckActivity.this, netResult.getReason());
        } else {
            if (kvnProgress != null) {
                kvnProgress.dismiss();
            }

        }
        // The request name passed back to the callback decides which request this response belongs
        // to.
        if (TextUtils.equals(mothedName, "registerDriverDetailInfo")) {
            if (netResult.isSuccess()) {//如果正确返回判断进入哪儿个界面
                if (SelectPhotoType == 27) {// 进入类型为 27 时直接跳到照片页面
                    Intent intent = new Intent(RegisterDriverCheckActivity.this, RegisterDriverPhotoCheckActivity.class);
                    startActivity(intent);
                } else {
                    // The user is read fresh from the session, so the local user field is not used
                    // here.
                    User user = Session.getInstance(RegisterDriverCheckActivity.this).getUser();
                    user.setInformation(true);
                    // When the photo step is also done, the user is marked as waiting and sent to
                    // the main page. Otherwise, the user is sent to the photo page with only the
                    // information flag set. In both cases the updated user is written back to the
                    // session first.
                    if (user.isPhoto()) {
                        user.setInformation_status(true);
                        user.setUser_status("Waiting");
                        Session.getInstance(RegisterDriverCheckActivity.this).setUser(user);
                        Intent intent = new Intent(RegisterDriverCheckActivity.this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        Session.getInstance(RegisterDriverCheckActivity.this).setUser(user);
                        Intent intent = new Intent(RegisterDriverCheckActivity.this, RegisterDriverPhotoCheckActivity.class);
                        startActivity(intent);
                    }
                }
            }


        } else if (TextUtils.equals(mothedName, "getAllCarModels")) {// 从网络获取车型后存到本地
            if (netResult.isSuccess()) {
                // The response is parsed as a generic map, and only its "car_models" entry is
                // serialized back to JSON and cached. The typed list is then read back from the
                // session before initData runs.
                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result,
                        new TypeToken<Map<String, Object>>() {
                        }.getType());
                String carJson = GsonUtils.getInstance().toJson(retMap.get("car_models"));
                Session.getInstance(this).setAllCarModels(carJson);
                carModels = Session.getInstance(this).getAllCarModels();
                initData();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // http响应失败后。
        if (kvnProgress != null) {
            kvnProgress.dismiss();
            KVNProgress.showError(RegisterDriverCheckActivity.this, msg);
        }

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {
        // http正在加载文件的进度。
    }

    @Override
    public void onStart(String mothedName) {
        // 发起http请求时调用此方法。
        if (kvnProgress == null) {
            kvnProgress = KVNProgress.show(RegisterDriverCheckActivity.this);
        } else {
            kvnProgress.show();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {
        // http下载文件的回调结果。
    }

    /**
     * Package-level static accessors give code that holds an activity reference read and write
     * access to these private fields; each setter returns the value it assigned.
     */
    static User getUser(RegisterDriverCheckActivity activity) {
        return activity.user;
    }

    static List<SelectGridViewItem> getVanTypeList(RegisterDriverCheckActivity activity) {
        return activity.vanTypeList;
    }

    static TextView getVanTypeText(RegisterDriverCheckActivity activity) {
        return activity.tv_type_car;
    }

    static List<Map<String, List<CarModel>>> getCarModels(RegisterDriverCheckActivity activity) {
        return activity.carModels;
    }

    static List<SelectGridViewItem> getVanLengthList(RegisterDriverCheckActivity activity) {
        return activity.vanTypeLenthList;
    }

    static List<SelectGridViewItem> setVanLengthList(RegisterDriverCheckActivity activity, List<SelectGridViewItem> list) {
        return activity.vanTypeLenthList = list;
    }

    static List<String> getModelIds(RegisterDriverCheckActivity activity) {
        return activity.modelId;
    }

    static List<String> setModelIds(RegisterDriverCheckActivity activity, List<String> list) {
        return activity.modelId = list;
    }

    static SelectGridView getVanLengthGridView(RegisterDriverCheckActivity activity) {
        return activity.selectVanTypeLenghGridView;
    }

    static TextView getVanLengthText(RegisterDriverCheckActivity activity) {
        return activity.tv_type_lengh;
    }

    static String getSelectModelId(RegisterDriverCheckActivity activity) {
        return activity.selectModelId;
    }

    static String setSelectModelId(RegisterDriverCheckActivity activity, String id) {
        return activity.selectModelId = id;
    }
}
