/*
 * Lets the user pick a car type and then one of its models from two grids, and returns the chosen
 * label and model id to the caller as the activity result. Type data comes from the car models
 * cached in Session. If none are cached, a network request fetches them, stores the "car_models"
 * part in Session and reads it back before the type grid is filled. Tapping a type fills the model
 * grid and swaps it in for the type grid. Tapping a model sets the title and carTypeId, which the
 * submit button returns.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.CarModel;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.adapters.SelectCarTypeAndModelAdapter;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshBase;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshGridView;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectCarTypeAndModelActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<GridView>,
        PullToRefreshBase.OnLastItemVisibleListener,
        AdapterView.OnItemClickListener,
        ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    /**
     * Type keys in carModels order plus a trailing "不限" entry; onItemClick treats a position in
     * this list as an index into carModels.
     */
    private List<String> typeList;

    private PullToRefreshGridView typeGridView;
    private GridView typeGrid;
    private PullToRefreshGridView modelGridView;
    private GridView modelGrid;

    private TextView title;
    private Button submitBtn;

    private SelectCarTypeAndModelAdapter typeAdapter;
    private SelectCarTypeAndModelAdapter modelAdapter;
    private KVNProgress kvnProgress;

    /**
     * Kept parallel to modelList, so the same index gives a model's name and its id.
     */
    private List<String> modelIdList;
    private List<String> modelList;
    private List<Map<String, List<CarModel>>> carModels;
    private List<Map<String, List<Place>>> places;
    /**
     * Starts empty, so a submit before any model is tapped returns an empty id.
     */
    private String carTypeId = "";

    /**
     * Begins as the caller's extra, then becomes the tapped type key plus a space (or empty for
     * "不限") and is used as the prefix of the title.
     */
    private String carTypeAndModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type_and_model);

        // Null when nothing is cached yet, which decides below whether to fetch from the network
        // or fill the grid at once.
        carModels = Session.getInstance(this).getAllCarModels();

        carTypeAndModel = getIntent().getStringExtra("carTypeAndModel");

        title = (TextView)findViewById(R.id.title);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        typeList = new ArrayList<>();

        typeGridView  = (PullToRefreshGridView) findViewById(R.id.typeGridView);
        typeGridView.setOnRefreshListener(this);
        typeGridView.setOnLastItemVisibleListener(this);

        typeGrid = typeGridView.getRefreshableView();
        typeAdapter = new SelectCarTypeAndModelAdapter(this, typeList);
        typeGrid.setAdapter(typeAdapter);
        typeGrid.setOnItemClickListener(this);

        modelGridView = (PullToRefreshGridView) findViewById(R.id.modelGridView);
        modelGrid = modelGridView.getRefreshableView();
        modelGrid.setOnItemClickListener(this);

        modelList = new ArrayList<>();
        modelIdList = new ArrayList<>();
        modelAdapter = new SelectCarTypeAndModelAdapter(this, modelList);
        modelGrid.setAdapter(modelAdapter);

        if (carModels == null) {
            kvnProgress = KVNProgress.show(this);
            ZSKuaiCheNetUtils.getInstance().getAllCarModels(this);
        }else {
            initDate();
        }
    }


    /**
     * Runs once, either from onCreate with cached data or from onSuccess after the fetch. With 3
     * maps in carModels, typeList gets 4 entries, and position 3 is "不限".
     */
    private void initDate() {
        if (carModels != null) {
            for (Map<String, List<CarModel>> carModel:carModels) {
                typeList.addAll(carModel.keySet());
            }
            // trailing "no limit" option
            typeList.add("不限");
            typeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The back item goes from the model grid back to the type grid, and leaves the activity only
     * when the type grid is already showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backItem: {
                // from the model grid, go back to the type grid instead of leaving
                if (typeGridView.getVisibility() == View.VISIBLE) {
                    this.finish();
                }else {
                    typeGridView.setVisibility(View.VISIBLE);
                    modelGridView.setVisibility(View.GONE);
                    submitBtn.setVisibility(View.GONE);
                }
            }
            break;
            // Returns the title text rather than carTypeAndModel, so the result is the full "type
            // model" label shown to the user.
            case R.id.submitBtn: {
                Intent data = new Intent();
                data.putExtra("carTypeAndModel", title.getText().toString());
                data.putExtra("carTypeId", carTypeId);
                setResult(RESULT_OK, data);
                finish();
            }
            break;
            default:
                break;
        }
    }

    /**
     * The pull-to-refresh and last-item callbacks do nothing; the type list is loaded in full at
     * once.
     */
    @Override
    public void onLastItemVisible() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both grids share this listener, so the parent view tells which grid was tapped.
        if (parent == typeGridView.getRefreshableView()) {
            // Both lists are cleared together so their indexes stay aligned.
            if (modelList.size() > 0) {
                modelList.clear();
                modelIdList.clear();
            }
            submitBtn.setVisibility(View.GONE);
            // Positions below carModels.size() list the models of that map. The trailing "不限"
            // position gets a single "不限" model with an empty id and an empty prefix.
            if (position < carModels.size()) {
                Map<String, List<CarModel>> modelMap = carModels.get(position);
                for (String typeKey : modelMap.keySet()) {
                    // If a map holds several keys, the last key visited becomes the prefix.
                    carTypeAndModel = typeKey + " ";
                    for (CarModel carModel:modelMap.get(typeKey)) {
                        modelList.add(carModel.getModel());
                        modelIdList.add(carModel.getId());
                    }
                }
            }else {
                carTypeAndModel = "";
                modelList.add("不限");
                modelIdList.add("");
            }
            typeGridView.setVisibility(View.GONE);
            modelGridView.setVisibility(View.VISIBLE);
            modelGrid.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
            modelAdapter.notifyDataSetChanged();
        }

        if (parent == modelGridView.getRefreshableView()){
            // With type key "A" and model "X" the title becomes "A X". For "不限" the prefix is
            // empty, so the title is "不限" and carTypeId is "".
            title.setText(carTypeAndModel + modelList.get(position));
            carTypeId = modelIdList.get(position);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        // The callback is shared by name, so only the car-model request is handled here.
        if (TextUtils.equals(mothedName, "getAllCarModels")) {
            if (kvnProgress != null) {
                kvnProgress.dismiss();
            }

            if (netResult.isSuccess()) {
                // The response is parsed as a generic map, and "car_models" is turned back into
                // JSON so that Session can store it and then parse it into typed lists.
                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>(){}.getType());
                String carModelsJson = GsonUtils.getInstance().toJson(retMap.get("car_models"));
                Session.getInstance(this).setAllCarModels(carModelsJson);
                carModels = Session.getInstance(this).getAllCarModels();
                initDate();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // kvnProgress is set only when this activity started the fetch, so the error is shown only
        // in that case.
        if (kvnProgress != null) {
            kvnProgress.dismiss();
            KVNProgress.showError(this, msg);
        }
    }

    /**
     * Progress and start events are not used.
     */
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
