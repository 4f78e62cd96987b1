/*
 * Driver profile screen. It shows the cached DriverDetail from Session at once, then requests
 * fresh details and redraws when getDriverUserDetail returns. Service cities are replaced through
 * RegisterDriverCityActivity, and the online switch only flips a local flag. The edited state is
 * exposed through getPlaceList, getIdList and isOnline. When modifyDriverUserDetail succeeds, the
 * current placeList is written back into the cached DriverDetail.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.DriverDetail;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ToastUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 司机个人资料：服务城市、在线状态
 */
public class DriverMyprofileActivity extends BaseActivity implements ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    private TextView tv_name;
    private TextView tv_id_card;
    private TextView tv_car_no;
    private TextView tv_car_model;
    private TextView tv_distribution;
    private TextView tv_city;
    private RelativeLayout rl_city;
    private ImageButton ib_online;
    private Button bt_save;
    /**
     * Service cities being edited. showDetail and the city picker's result replace the whole list,
     * and the list goes to the picker as its starting selection.
     */
    private ArrayList<Place> placeList = new ArrayList<>();
    /**
     * Starts empty and is only read or replaced through getIdList and setIdList.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * True until the server's is_online value arrives or the switch is tapped.
     */
    private boolean online = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_myprofile);
        setTitleText(R.string.profile_my_profile);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_id_card = (TextView) findViewById(R.id.tv_id_card);
        tv_car_no = (TextView) findViewById(R.id.tv_car_no);
        tv_car_model = (TextView) findViewById(R.id.tv_car_model);
        tv_distribution = (TextView) findViewById(R.id.tv_distribution);
        tv_city = (TextView) findViewById(R.id.tv_city);
        rl_city = (RelativeLayout) findViewById(R.id.rl_city);
        rl_city.setOnClickListener(this);
        ib_online = (ImageButton) findViewById(R.id.ib_online);
        ib_online.setOnClickListener(this);
        bt_save = (Button) findViewById(R.id.bt_save);
        bt_save.setOnClickListener(new DriverMyprofileActivity$1(this));

        // Requires a user already stored in Session.
        User user = Session.getInstance(this).getUser();
        tv_name.setText(user.getName());
        // The cached detail may be null, which showDetail ignores, so the fields stay blank until
        // the server request returns.
        showDetail(Session.getInstance(this).getDriverDetail());
        showOnline();
        // 取服务器上的资料（含在线状态）
        ZSKuaiCheNetUtils.getInstance().getDriverUserDetail(user.getUser_id(), this, false);
    }

    private void showDetail(DriverDetail detail) {
        if (detail == null) {
            return;
        }
        tv_id_card.setText(detail.getId_card());
        tv_car_no.setText(detail.getCar_no());
        if (detail.getCar_model() != null) {
            tv_car_model.setText(detail.getCar_model().getModel());
        }
        tv_distribution.setText(detail.isCity_distribution() ? R.string.profile_yes : R.string.profile_no);
        // Builds a new list rather than clearing the old one, so a list handed out earlier by
        // getPlaceList keeps its contents.
        placeList = new ArrayList<>();
        if (detail.getCitys() != null) {
            placeList.addAll(detail.getCitys());
        }
        showCitys();
    }

    private void showCitys() {
        // Joins area names with single spaces: two places named A and B give "A B", and an empty
        // list clears the label.
        StringBuilder citys = new StringBuilder();
        for (Place place : placeList) {
            if (citys.length() > 0) {
                citys.append(" ");
            }
            citys.append(place.getAreaname());
        }
        tv_city.setText(citys.toString());
    }

    private void showOnline() {
        if (online) {
            ib_online.setImageResource(R.drawable.btnon);
        } else {
            ib_online.setImageResource(R.drawable.btnoff);
        }
    }

    public List<Place> getPlaceList() {
        return placeList;
    }

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public boolean isOnline() {
        return online;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_city:
                // 选择服务城市（最多5个）
                Intent intent = new Intent(this, RegisterDriverCityActivity.class);
                // The current cities go to the picker under the key "places", with
                // SELECT_PLACE_ISNATIONWIDE set to false.
                intent.putParcelableArrayListExtra("places", placeList);
                intent.putExtra(Constant.SELECT_PLACE_ISNATIONWIDE, false);
                startActivityForResult(intent, Constant.REQUEST_CODE_ORDER_SELECT_PLACE);
                break;
            case R.id.ib_online:
                // Only flips the local flag and the icon; nothing is sent to the server here.
                online = !online;
                showOnline();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present. A missing place list leaves the
        // current cities unchanged.
        if (requestCode == Constant.REQUEST_CODE_ORDER_SELECT_PLACE && data != null) {
            ArrayList<Place> places = data.getParcelableArrayListExtra("place");
            if (places != null) {
                placeList = places;
                showCitys();
            }
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        if (TextUtils.equals(mothedName, "getDriverUserDetail")) {
            if (netResult.isSuccess()) {
                // Parses the response as a generic map, pulls out user_detail and serializes it
                // back to JSON so it can be bound to DriverDetail.
                Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new DriverMyprofileActivity$2(this).getType());
                String detailJson = GsonUtils.getInstance().toJson(map.get("user_detail"));
                DriverDetail detail = GsonUtils.getInstance().fromJson(detailJson, DriverDetail.class);
                Session.getInstance(this).setDriverDetail(detail);
                showDetail(detail);
                // The same detail JSON is parsed again as a map because is_online is read apart
                // from DriverDetail. The value is turned into a string first, so both a boolean
                // true and the string "true" switch the flag on.
                Map<String, Object> detailMap = GsonUtils.getInstance().fromJson(detailJson, new DriverMyprofileActivity$2(this).getType());
                if (detailMap != null && detailMap.get("is_online") != null) {
                    online = Boolean.parseBoolean(String.valueOf(detailMap.get("is_online")));
                    showOnline();
                }
            }
        } else if (TextUtils.equals(mothedName, "modifyDriverUserDetail")) {
            if (netResult.isSuccess()) {
                DriverDetail detail = Session.getInstance(this).getDriverDetail();
                if (detail != null) {
                    // Only the cities are written back to the cached detail; the online flag is
                    // not stored in it.
                    detail.setCitys(placeList);
                    Session.getInstance(this).setDriverDetail(detail);
                }
                ToastUtils.show(this, "保存成功", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Failures are ignored, so the screen keeps showing the cached detail.
     */
    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {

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
