/*
 * Shows the owner's profile and lets the user change the city. The name comes from the session
 * user, while the ID card, address and city come from the session's owner detail. The city is
 * picked in SelectPlaceActivity and kept in city: onCreate seeds it from the stored detail, and
 * onActivityResult replaces it. When a "modifyUserDetail" request succeeds, onSuccess writes city
 * and the current address text back into the session detail and shows a toast. The save button's
 * listener is an object built with this activity, and the two static accessors expose the city and
 * address field.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.OwnerDetail;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.ToastUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 货主个人资料：所在城市、详细地址
 */
public class OwnerMyProfileActivity extends BaseActivity implements ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    private TextView tv_name;
    private TextView tv_id_card;
    private TextView tv_city;
    private EditText et_address;
    private RelativeLayout rl_city;
    private Button bt_save;
    private Place city;

    /**
     * Returns the current city choice, which is null when the stored detail has no city and none
     * has been picked.
     */
    static Place getCity(OwnerMyProfileActivity activity) {
        return activity.city;
    }

    /**
     * Returns the address input field itself, so a caller reads whatever text it holds at that
     * moment.
     */
    static EditText getAddressEdit(OwnerMyProfileActivity activity) {
        return activity.et_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_myprofile);
        setTitleText(R.string.profile_my_profile);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_id_card = (TextView) findViewById(R.id.tv_id_card);
        tv_city = (TextView) findViewById(R.id.tv_city);
        et_address = (EditText) findViewById(R.id.et_address);
        rl_city = (RelativeLayout) findViewById(R.id.rl_city);
        rl_city.setOnClickListener(this);
        bt_save = (Button) findViewById(R.id.bt_save);
        bt_save.setOnClickListener(new OwnerMyProfileActivity$1(this));

        // The name is taken from the session user rather than the owner detail, so it still shows
        // when detail is null.
        tv_name.setText(Session.getInstance(this).getUser().getName());
        OwnerDetail detail = Session.getInstance(this).getOwnerDetail();
        // Without stored owner detail, the ID card, address and city stay blank and city remains
        // null.
        if (detail != null) {
            tv_id_card.setText(detail.getId_card());
            et_address.setText(detail.getAddress());
            city = detail.getCity();
            if (city != null) {
                tv_city.setText(city.getAreaname());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_city) {
            Intent intent = new Intent(this, SelectPlaceActivity.class);
            intent.putExtra(Constant.SELECT_PLACE_ISNATIONWIDE, false);
            // The current city name goes to the picker as placeName only when one is set; the
            // nationwide flag is always false here.
            if (city != null) {
                intent.putExtra("placeName", city.getAreaname());
            }
            startActivityForResult(intent, Constant.REQUEST_CODE_ORDER_SELECT_PLACE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's request code with RESULT_OK and non-null data is handled. A null
        // place extra keeps the previous city.
        if (requestCode == Constant.REQUEST_CODE_ORDER_SELECT_PLACE && resultCode == RESULT_OK && data != null) {
            Place place = data.getParcelableExtra("place");
            if (place != null) {
                city = place;
                tv_city.setText(city.getAreaname());
            }
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        // Other method names and failed results are ignored. The city and address saved are read
        // when the response arrives, not when the request was sent.
        if (TextUtils.equals(mothedName, "modifyUserDetail") && netResult.isSuccess()) {
            OwnerDetail detail = Session.getInstance(this).getOwnerDetail();
            // If the session holds no owner detail, nothing is stored, but the success toast still
            // shows.
            if (detail != null) {
                detail.setCity(city);
                detail.setAddress(et_address.getText().toString());
                Session.getInstance(this).setOwnerDetail(detail);
            }
            ToastUtils.show(this, "保存成功", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Failure, progress, start and plain success events get no handling here.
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
