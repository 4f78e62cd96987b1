/*
 * Lets a driver pick up to five service cities from a province list and a city list, skipping
 * entries named 全国. Province data comes from the session cache. When the cache is empty it comes
 * from getAllPlaces, whose response is stored in the session and read back. initPlaces then fills
 * provinceList and provinceCities side by side. Choosing a province rebuilds cityList and
 * cityNames and restores check marks from selectPlaces, which starts from the caller's "places"
 * extra. Confirm returns the selection under "place", but only when at least one city is chosen.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.KVNProgress;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择服务城市（最多五个，不含全国），结果以 place 列表返回
 */
public class RegisterDriverCityActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {
    private static final int MAX_CITY = 5;
    private static final String NATIONWIDE = "全国";

    private TextView tv_selected;
    private ListView lv_province;
    private ListView lv_city;
    private Button bt_confirm;
    /**
     * provinceList and provinceCities share indexes: the province at position i has its cities at
     * provinceCities position i.
     */
    private List<String> provinceList = new ArrayList<>();
    private List<List<Place>> provinceCities = new ArrayList<>();
    /**
     * cityList and cityNames share indexes too, so a click position in the city list maps straight
     * to its Place.
     */
    private List<Place> cityList = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    private ArrayAdapter<String> provinceAdapter;
    private ArrayAdapter<String> cityAdapter;
    /**
     * The selection across all provinces, matched by place id. Clicks stop adding at MAX_CITY
     * entries, but a list passed in by the caller is taken as it is.
     */
    private ArrayList<Place> selectPlaces;
    private KVNProgress kvnProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerdrivercity);
        setTitleText(R.string.reg_cities_title);
        tv_selected = (TextView) findViewById(R.id.tv_selected_cities);
        lv_province = (ListView) findViewById(R.id.lv_province);
        lv_city = (ListView) findViewById(R.id.lv_city);
        bt_confirm = (Button) findViewById(R.id.bt_city_confirm);
        bt_confirm.setOnClickListener(this);

        provinceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, provinceList);
        lv_province.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_province.setAdapter(provinceAdapter);
        lv_province.setOnItemClickListener(this);
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, cityNames);
        lv_city.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv_city.setAdapter(cityAdapter);
        lv_city.setOnItemClickListener(this);

        // 已选的城市由调用方带入
        selectPlaces = getIntent().getParcelableArrayListExtra("places");
        if (selectPlaces == null) {
            selectPlaces = new ArrayList<>();
        }
        showSelected();

        List<Map<String, List<Place>>> places = Session.getInstance(this).getAllPlaces();
        // With no cached places, a progress dialog shows and the lists stay empty until the
        // network reply arrives.
        if (places == null) {
            kvnProgress = KVNProgress.show(this);
            ZSKuaiCheNetUtils.getInstance().getAllPlaces(this);
        } else {
            initPlaces(places);
        }
    }

    /**
     * Clears both lists first, so calling it again does not duplicate entries. It then walks every
     * key of every map, dropping the NATIONWIDE key and keys whose city list is null.
     */
    private void initPlaces(List<Map<String, List<Place>>> places) {
        provinceList.clear();
        provinceCities.clear();
        for (Map<String, List<Place>> map : places) {
            for (String key : map.keySet()) {
                if (!NATIONWIDE.equals(key) && map.get(key) != null) {
                    provinceList.add(key);
                    provinceCities.add(map.get(key));
                }
            }
        }
        provinceAdapter.notifyDataSetChanged();
        // The first province is shown by default. With no provinces, the city list stays empty.
        if (provinceList.size() > 0) {
            showCities(0);
        }
    }

    private void showCities(int position) {
        lv_province.setItemChecked(position, true);
        cityList.clear();
        cityNames.clear();
        for (Place place : provinceCities.get(position)) {
            if (!NATIONWIDE.equals(place.getAreaname())) {
                cityList.add(place);
                cityNames.add(place.getAreaname());
            }
        }
        cityAdapter.notifyDataSetChanged();
        // Old choices are cleared because the positions now refer to another province's cities.
        // Each row is then checked if its place id is already selected.
        lv_city.clearChoices();
        for (int i = 0; i < cityList.size(); i++) {
            lv_city.setItemChecked(i, indexOfSelected(cityList.get(i)) >= 0);
        }
    }

    /**
     * Linear search comparing ids with TextUtils.equals, so two null ids count as equal. Returns
     * -1 when the place is not selected.
     */
    private int indexOfSelected(Place place) {
        for (int i = 0; i < selectPlaces.size(); i++) {
            if (TextUtils.equals(selectPlaces.get(i).getId(), place.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the header text followed by the selected names joined with 、; for example, two cities
     * show as the header then "A、B".
     */
    private void showSelected() {
        StringBuilder builder = new StringBuilder(getResources().getString(R.string.reg_cities_selected));
        for (int i = 0; i < selectPlaces.size(); i++) {
            if (i > 0) {
                builder.append("、");
            }
            builder.append(selectPlaces.get(i).getAreaname());
        }
        tv_selected.setText(builder.toString());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_province) {
            showCities(position);
        } else if (parent == lv_city) {
            Place place = cityList.get(position);
            int index = indexOfSelected(place);
            // Clicking a selected city removes it. Clicking a new one adds it, unless five are
            // already chosen, in which case a warning shows and nothing is added.
            if (index >= 0) {
                selectPlaces.remove(index);
            } else if (selectPlaces.size() >= MAX_CITY) {
                showWarnDialog(getResources().getString(R.string.reg_cities_max));
            } else {
                selectPlaces.add(place);
            }
            // The row's check state is set again from the selection, because multiple-choice mode
            // already toggled it on click. When the limit is reached, this unchecks the row again.
            lv_city.setItemChecked(position, indexOfSelected(place) >= 0);
            showSelected();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_city_confirm) {
            if (selectPlaces.isEmpty()) {
                showWarnDialog(getResources().getString(R.string.reg_cities_none));
                return;
            }
            Intent intent = new Intent();
            // The result key is "place", while the input extra was read as "places".
            intent.putParcelableArrayListExtra("place", selectPlaces);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onStart(String mothedName) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        if (kvnProgress != null) {
            kvnProgress.dismiss();
        }
        if (TextUtils.equals(mothedName, "getAllPlaces") && netResult.isSuccess()) {
            // Parses the whole reply as a map and turns its "places" entry back into JSON for the
            // session. It then reads the places back, typed, through the session getter.
            Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result,
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
            Session.getInstance(this).setAllPlaces(GsonUtils.getInstance().toJson(retMap.get("places")));
            initPlaces(Session.getInstance(this).getAllPlaces());
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // The error text appears only when a progress dialog was shown, which happens only when
        // the cache was empty in onCreate.
        if (kvnProgress != null) {
            kvnProgress.dismiss();
            KVNProgress.showError(this, msg);
        }
    }
}
