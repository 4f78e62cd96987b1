/*
 * Lets the user search for a place by text and returns the chosen one as a Location result to the
 * calling activity. A pull-down refresh clears the list and geocodes the search text; the geocode
 * callback adds at most one entry and then always requests suggestions for the same text. The
 * suggestion callback adds its places, sorts the whole list by distance, refreshes the adapter and
 * ends the refresh, which closes the chain. Tapping a row sets the result and finishes. Both
 * search objects are created in initView and released in onDestroy.
 */
package com.brirora.zskuaiche.activies;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Location;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.KeyBoardUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.adapters.OrderAdapter;
import com.brirora.zskuaiche.views.adapters.SearchPlaceAdapter;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshBase;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshListView;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchPlaceActivity extends BaseActivity implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener,
        OnGetGeoCoderResultListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
        PullToRefreshBase.OnLastItemVisibleListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack,
        OrderAdapter.addOrderComment, View.OnKeyListener {

    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private SearchPlaceAdapter adapter;
    /**
     * Backing list shared with the adapter; it is filled by the two search callbacks and read by
     * onItemClick.
     */
    private List<Location> list;
    private FancyButton settingItem, searchBtn;
    private String address;
    /**
     * The place most recently picked by the user, as sent back in the result intent.
     */
    private Location location;
    private EditText searchText;
    private GeoCoder mSearch = null; // 搜索模块
    private SuggestionSearch mSuggestionSearch = null;
    private int curPosition, load_Index = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_place);
        // The "address" extra prefills the search box; when it is absent or empty, the first
        // refresh ends without searching.
        address = getIntent().getStringExtra("address");
        initView();
    }

    private void initView() {
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
        pullToRefreshListView.setOnRefreshListener(this);
        pullToRefreshListView.setOnLastItemVisibleListener(this);
        listView = pullToRefreshListView.getRefreshableView();

        list = new ArrayList<>();
        adapter = new SearchPlaceAdapter(this, list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        searchText = (EditText) findViewById(R.id.searchText);
        searchText.setHint(R.string.search);
        searchText.setText(address);
        searchText.setHintTextColor(getResources().getColor(R.color.lightGray));
        searchText.setOnKeyListener(this);
        searchBtn = (FancyButton) findViewById(R.id.searchBtn);
        searchBtn.setOnClickListener(this);

        // Each search object reports back to this activity, so its results arrive in
        // onGetGeoCodeResult and onGetSuggestionResult.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        // Begins the header refresh on the listener registered above, so the prefilled address is
        // searched without a tap.
        pullToRefreshListView.headerBeginRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.searchBtn:
                // The button only starts a refresh; the search itself runs from
                // onPullDownToRefresh.
                pullToRefreshListView.headerBeginRefreshing();
                break;
        }
    }

    @Override
    public void onLastItemVisible() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        /**
         * 查询下拉刷新清空集合
         */
        list.clear();
        adapter.notifyDataSetChanged();
        // With empty text no search runs, so neither result callback fires: the refresh ends here.
        if (TextUtils.isEmpty(searchText.getText().toString())) {
            pullToRefreshListView.onRefreshComplete();
            return;
        }
        // The city is left empty, so the lookup is not limited to one city.
        mSearch.geocode(new GeoCodeOption().city("").address(searchText.getText().toString()));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicked positions are one ahead of list indices, so position 1 maps to list element 0.
        location = list.get(position - 1);
        Intent intent = new Intent();
        intent.putExtra("location", location);
        // The caller receives the place under the "location" key with RESULT_OK.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult responseModel, String type) {

    }

    @Override
    public void onFailure(HttpException error, String msg, String type) {
        // Ends the refresh indicator when a network request fails.
        pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String type) {

    }

    @Override
    public void onStart(String method) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String type) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears any running refresh indicator when the screen stops, so it is not left spinning
        // if a search callback never arrives.
        pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void addOrderComment(int position) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (v.getId() == R.id.searchText && keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter only hides the keyboard and does not start a search.
            KeyBoardUtils.closeKeybord((EditText) v, this);
        }
        // Returning false leaves the key event unconsumed, so the text field still handles it.
        return false;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // On a failed or missing geocode, nothing is added, but the suggestion request below still
        // runs so the refresh can finish.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

        } else {
            Location curLocation = Session.getInstance(SearchPlaceActivity.this).getLocation();
            Location location = new Location();
            location.setLat(result.getLocation().latitude);
            location.setLng(result.getLocation().longitude);
            location.setAddress(result.getAddress());
            location.setLatLng(result.getLocation());
            if (curLocation != null) {
                // Distance is a straight line in degrees, not in metres: from (30.0, 120.0) to
                // (30.3, 120.4) it is sqrt(0.09 + 0.16) = 0.5. It is set only when the session
                // holds a current location.
                location.setDis(Math.sqrt(Math.pow(curLocation.getLat() - result.getLocation().latitude, 2f)
                        + Math.pow(curLocation.getLng() - result.getLocation().longitude, 2f)));
            }
            list.add(location);
        }
        // This second request runs after every geocode callback, which makes onGetSuggestionResult
        // the single place where the refresh ends.
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(searchText.getText().toString()).city(""));
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // Even with no suggestions, the code below still sorts, notifies the adapter and ends the
        // refresh, so any geocode entry still appears.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {

        } else {
            Location curLocation = Session.getInstance(SearchPlaceActivity.this).getLocation();
            for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                // Suggestions lacking a name or a coordinate are skipped. A place matching the
                // geocode result is not removed, so it can appear twice.
                if (info.key != null && info.pt != null) {
                    Location location = new Location();
                    location.setAddress(info.key);
                    location.setLat(info.pt.latitude);
                    location.setLng(info.pt.longitude);
                    location.setLatLng(info.pt);
                    if (curLocation != null) {
                        // This uses the same degree-based distance as the geocode entry, so both
                        // kinds of entry sort on one scale.
                        location.setDis(Math.sqrt(Math.pow(curLocation.getLat() - location.getLat(), 2f)
                                + Math.pow(curLocation.getLng() - location.getLng(), 2f)));
                    }
                    list.add(location);
                }
            }
        }
        /**
         * 将集合安照路程的远近排序
         */
        List<Location> tempList = new ArrayList<>(Session.getInstance(this).sortLocations(list));
        // The sorted copy is taken before clearing, so the clear cannot empty it even if the sort
        // result is backed by list.
        list.clear();
        list.addAll(tempList);
        adapter.notifyDataSetChanged();
        pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onDestroy() {
        // Both search objects are released before super.onDestroy, so no search callback is left
        // registered to a destroyed activity.
        mSuggestionSearch.destroy();
        mSearch.destroy();
        super.onDestroy();
    }
}
