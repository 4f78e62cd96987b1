/*
 * Shows a pull-to-refresh list of vans fetched page by page from the server. The list can be
 * narrowed by car model, city, a phone-number search and a sort order. The filter state lives in
 * fields (carModelId, cityId, levelOrder, distanceOrder, longitude, latitude), and each
 * getFamiliarCarsByPage call sends those fields with list.size() as its first argument. Car models
 * come from the Session cache, or from a getAllCarModels request whose result is cached before
 * initData builds the filter grids. Every server reply arrives in onSuccess and is told apart by
 * method name: a first page replaces the shown vans, a later page is appended, and has_next_page
 * decides whether pulling up asks for more. Package-level static accessors at the end let the
 * separate listener classes read and change these fields.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.CarModel;
import com.brirora.zskuaiche.models.Location;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.NetResultList;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.SelectGridViewItem;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.Van;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.ListDropDownMenu;
import com.brirora.zskuaiche.views.SelectGridView;
import com.brirora.zskuaiche.views.adapters.BusinessVanListAdapter;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.brirora.zskuaiche.views.buttons.TabButton;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshBase;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshListView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索车
 */
public class BusinessVanListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, PullToRefreshBase.OnLastItemVisibleListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack, BDLocationListener {

	private ListView listView;
	/**
	 * Backing list handed to the adapter in onCreate; it is cleared and refilled in place so the
	 * adapter sees every change after notifyDataSetChanged.
	 */
	List<Van> list;

	private ListDropDownMenu popForVanLength;
	private Place place; // 选定的城市
	private TabButton cityBtn;
	private PullToRefreshListView pullToRefreshListView;
	private BusinessVanListAdapter adapter;
	LinearLayout ll_search;
	private FancyButton searchBtn;
	private EditText searchText;
	List<SelectGridViewItem> vanTypeList, vanTypeLenthList;
	List<String> carModelIdList;
	List<Map<String, List<CarModel>>> carModels;
	private List<String> carList;
	SelectGridView selectVanTypeGridView, selectVanTypeLenghGridView;
	FancyButton settingItem;
	TabButton vanLengthBtn, sortBtn;
	ListDropDownMenu popForSort;
	String carModelName = "";
	boolean isSearch = false;
	/**
	 * Taken from each page response; pull-up only sends a request while this is true, and
	 * pull-down resets it to true.
	 */
	private boolean has_next_page= true;
	/**
	 * Filter values sent with every list request; an empty id means no filter, and the two orders
	 * are passed as the strings "true" or "false".
	 */
	String carModelId = "", cityId = "", levelOrder = "false", distanceOrder = "false";
	LocationClient mLocationClient;
	/**
	 * Coordinates as strings, empty until onReceiveLocation stores a fix; requests before then
	 * send empty coordinates.
	 */
	public String longitude="", latitude="";
	private Location location;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_van_list);
		setTitleText(R.string.my_van_list);

		ll_search = (LinearLayout) findViewById(R.id.ll_search);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		pullToRefreshListView.setOnRefreshListener(this);
		pullToRefreshListView.setOnLastItemVisibleListener(this);
		listView = pullToRefreshListView.getRefreshableView();

		list = new ArrayList<>();
		// The adapter and this activity share the same list object, so later clear/addAll calls
		// change what the adapter shows.
		adapter = new BusinessVanListAdapter(this, list);
		listView.setAdapter(adapter);
		vanLengthBtn = (TabButton) findViewById(R.id.vanLengthBtn);
		vanLengthBtn.setOnClickListener(this);

		cityBtn = (TabButton) findViewById(R.id.cityBtn);
		cityBtn.setOnClickListener(this);

		sortBtn = (TabButton) findViewById(R.id.sortBtn);
		sortBtn.setOnClickListener(this);

		vanTypeList = new ArrayList<>();
		// With cached models the grids are built at once; otherwise initData runs only after the
		// getAllCarModels reply reaches onSuccess, and the grids stay null until then.
		carModels = Session.getInstance(BusinessVanListActivity.this).getAllCarModels();
		if (carModels == null) {
			ZSKuaiCheNetUtils.getInstance().getAllCarModels(BusinessVanListActivity.this);
		} else {
			initData();
		}

		// Search icon added to the title bar; VisibilityToggleListener receives the activity to
		// show or hide the search bar.
		settingItem = new FancyButton(getApplicationContext());
		settingItem.setTextSize((int) getResources().getDimension(R.dimen.activity_registerbusinesscheck_settingitem_textsize));
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		settingItem.setIconResource(R.drawable.fam_search);
		llp.setMargins(0, 0, 0, 0);
		settingItem.setLayoutParams(llp);
		settingItem.setOnClickListener(new VisibilityToggleListener(this));
		addRightItem(settingItem);
		searchText = (EditText)findViewById(R.id.searchText) ;
		searchBtn = (FancyButton)findViewById(R.id.searchBtn) ;

		searchText.setHint(R.string.enter_phone);
		searchText.setHintTextColor(getResources().getColor(R.color.lightGray));

		searchBtn.setOnClickListener(this);

		mLocationClient = new LocationClient(this);
		// Location results are delivered to onReceiveLocation on this activity.
		mLocationClient.registerLocationListener(this);



		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);                                                    //是否打开GPS
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");                                               //设置返回值的坐标类型。
		// 1000 * 60 * 5 = 300000 ms, a five-minute scan interval.
		option.setScanSpan(1000 * 60 * 5);                                                  //设置发起定位请求的间隔时间为5分钟
		option.setIsNeedAddress(true);                                               //返回的定位结果包含地址信息
		option.setNeedDeviceDirect(true);                                           //返回的定位结果包含手机机头的方向
		mLocationClient.setLocOption(option);
		// Starts the header refresh, using the top offset taken from dimension resources.
		pullToRefreshListView.headerBeginRefreshing((int) getResources().getDimension(R.dimen.pullToRefreshListView_top));
	}

	/**
	 * Builds one grid item per key of every car-model map, in map order, then appends the
	 * catch-all item last. BrandConfirmListener treats that "不限" item as "no filter".
	 */
	private void initData() {
		carList = new ArrayList<>();
		// Keys are collected map by map in list order; a key present in two maps appears twice in
		// the grid.
		for (Map<String, List<CarModel>> map : carModels) {
			carList.addAll(map.keySet());
		}
		for (int i = 0; i < carList.size(); i++) {
			SelectGridViewItem selectGridViewItem = new SelectGridViewItem();
			selectGridViewItem.setName(carList.get(i));
			vanTypeList.add(selectGridViewItem);
		}
		// Added after the loop so the catch-all is always the last grid item; with an empty model
		// list it is the only item.
		SelectGridViewItem selectGridViewItem = new SelectGridViewItem();
		selectGridViewItem.setName("\u4e0d\u9650");
		vanTypeList.add(selectGridViewItem);
		selectVanTypeLenghGridView = (SelectGridView) findViewById(R.id.selectVanTypeLenghGridView);
		selectVanTypeGridView = (SelectGridView) findViewById(R.id.selectVanTypeGridView);
		selectVanTypeGridView.setList(vanTypeList);
		selectVanTypeGridView.setOnConfirmListener(new BrandConfirmListener(this));
		selectVanTypeGridView.notifyDataSetChanged();
		selectVanTypeGridView.setTitle(R.string.select_van_type);

		// Only the listener and title are set on the length grid here; initData gives it no item
		// list.
		selectVanTypeLenghGridView.setOnConfirmListener(new ModelConfirmListener(this));
		selectVanTypeLenghGridView.notifyDataSetChanged();
		selectVanTypeLenghGridView.setTitle(R.string.select_van_length);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.vanLengthBtn:
				// Opens the type grid only when both grids are closed; otherwise the tap closes
				// whichever one is open. The grids exist once the car models are in (initData).
				if (selectVanTypeGridView == null) {
					break;
				}
				if (selectVanTypeGridView.getVisibility() == View.GONE && selectVanTypeLenghGridView.getVisibility() == View.GONE) {
					selectVanTypeGridView.show();
				} else if (selectVanTypeGridView.getVisibility() == View.VISIBLE) {
					selectVanTypeGridView.dismiss();
				} else if (selectVanTypeLenghGridView.getVisibility() == View.VISIBLE) {
					selectVanTypeLenghGridView.dismiss();
				}
				break;
			case R.id.cityBtn:
				// Opens the place picker with nationwide choices enabled; the chosen place comes
				// back in onActivityResult under this request code.
				Intent intent = new Intent(BusinessVanListActivity.this, SelectPlaceActivity.class);
				intent.putExtra("isNationwide", true);
				startActivityForResult(intent, Constant.REQUEST_CODE_ORDER_SELECT_PLACE);
				break;

			case R.id.sortBtn:
				// The sort menu is built on the first tap and then reused, so later taps only
				// toggle whether it is showing.
				if (popForSort != null) {
					if (popForSort.isShowing()) {
						popForSort.dismiss();
					} else {
						popForSort.show();
					}
				} else {
					popForSort = new ListDropDownMenu(this, sortBtn);
					popForSort.addItem("\u79bb\u6211\u6700\u8fd1");
					popForSort.addItem("\u670d\u52a1\u6700\u597d");
					popForSort.setOnItemClickListener(new BusinessVanListActivity$4(this));
					popForSort.show();
				}
				break;

			case R.id.searchBtn:
				// The phone search ignores the other filters: it sends empty model and city ids,
				// "false" for both orders and no coordinates. Clearing first makes list.size() 0.
				String phone = searchText.getText().toString().trim();
				list.clear();
				adapter.notifyDataSetChanged();
				ZSKuaiCheNetUtils.getInstance().getFamiliarCarsByPage(list.size(), "", "", phone, "false", "false", "", "", BusinessVanListActivity.this);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only data is checked, not resultCode; a result with no "place" extra leaves every filter
		// unchanged.
		if (requestCode == Constant.REQUEST_CODE_ORDER_SELECT_PLACE && data != null) {
			place = data.getParcelableExtra("place");
			if (place != null) {

				cityBtn.setText(place.getAreaname());
				cityId = place.getId();
				// A place without an id is sent as "", the same as no city filter.
				if (cityId == null) {
					cityId = "";
				}
				LogUtils.i("cityId:" + cityId);

				// Clearing before the request makes list.size() 0, so the new city is queried from
				// the start.
				list.clear();
				adapter.notifyDataSetChanged();
				ZSKuaiCheNetUtils.getInstance().getFamiliarCarsByPage(list.size(), carModelId, cityId, "", levelOrder, distanceOrder, longitude, latitude, BusinessVanListActivity.this);
				LogUtils.i("carModelId:" + carModelId + ",cityId:" + cityId + ",levelOrder:" + levelOrder + ",distanceOrder:" + distanceOrder + ",longitude:" + longitude + ",latitude:" + latitude);
			}
		}
	}

	@Override
	public void onLastItemVisible() {
	}

	/**
	 * 下拉刷新
	 *
	 * @param refreshView
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A refresh always starts over: it empties the list, sends 0 as the first argument and
		// allows further pages again.
		list.clear();
		adapter.notifyDataSetChanged();
		has_next_page = true;
		ZSKuaiCheNetUtils.getInstance().getFamiliarCarsByPage(list.size(), carModelId, cityId, "", levelOrder, distanceOrder, longitude, latitude, BusinessVanListActivity.this);
		LogUtils.i("carModelId:" + carModelId + ",cityId:" + cityId + ",levelOrder:" + levelOrder + ",distanceOrder:" + distanceOrder + ",longitude:" + longitude + ",latitude:" + latitude);
	}

	/**
	 * 上拉刷新
	 *
	 * @param refreshView
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// With no further page, this only stops the refresh animation so the footer does not keep
		// spinning.
		if(has_next_page==false){
			pullToRefreshListView.onRefreshComplete();
		}else {
			// Sends the number of vans already shown, e.g. 20 after one page of 20, so the next
			// request continues from there.
			ZSKuaiCheNetUtils.getInstance().getFamiliarCarsByPage(list.size(), carModelId, cityId, "", levelOrder, distanceOrder, longitude, latitude, BusinessVanListActivity.this);
			LogUtils.i("carModelId:" + carModelId + ",cityId:" + cityId + ",levelOrder:" + levelOrder + ",distanceOrder:" + distanceOrder + ",longitude:" + longitude + ",latitude:" + latitude);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
		// Both server calls share this callback, so the method name chooses which reply is parsed.
		if (TextUtils.equals(mothedName, "getFamiliarCarsByPage")) {
			// Refresh ends before the success check, so the spinner stops even when the server
			// reports failure.
			pullToRefreshListView.onRefreshComplete();
			if (netResult.isSuccess()) {
				// The reply is read as a generic map, so "familiar_cars" and then its content are
				// turned back into JSON and parsed again into typed objects.
				Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>() {
				}.getType());
				NetResultList netResultList = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(map.get("familiar_cars")), NetResultList.class);
				has_next_page = netResultList.isHas_next_page();
				List<Van> vans = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(netResultList.getContent()), new TypeToken<List<Van>>() {
				}.getType());
				// The first page replaces the shown items; a later page is appended to them.
				if (netResultList.isFirst_page()) {
					list.clear();
				}
				// An empty or missing content list adds nothing, but the adapter is still
				// notified.
				if (vans != null && vans.size() > 0) {
					list.addAll(vans);
				}
				adapter.notifyDataSetChanged();
			}
		} else if (TextUtils.equals(mothedName, "getAllCarModels")) {
			if (netResult.isSuccess()) {

				Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>() {
				}.getType());
				// The model list is stored in Session as JSON and read back typed, so later
				// screens can use the cache without a new request.
				String carJson = GsonUtils.getInstance().toJson(retMap.get("car_models"));
				Session.getInstance(this).setAllCarModels(carJson);
				carModels = Session.getInstance(this).getAllCarModels();
				initData();
			}
		}

	}

	@Override
	public void onFailure(HttpException error, String msg, String mothedName) {
		// Any failed request ends the refresh animation, whichever method it came from.
		pullToRefreshListView.onRefreshComplete();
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

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// Stops the client after the first fix, so each start of the client yields at most one
		// location.
		mLocationClient.stop();
		location = new Location();
		// With a null result the location stays empty and the stored coordinates keep their old
		// values.
		if (bdLocation != null) {
			location.setCity(bdLocation.getCity());
			location.setLat(bdLocation.getLatitude());
			location.setLng(bdLocation.getLongitude());
			longitude = String.valueOf(bdLocation.getLongitude());
			latitude = String.valueOf(bdLocation.getLatitude());
			// The list is not cleared here, so list.size() is the number of vans already shown
			// when the fix arrives.
			ZSKuaiCheNetUtils.getInstance().getFamiliarCarsByPage(list.size(), carModelId, cityId, "", levelOrder, distanceOrder, longitude, latitude, BusinessVanListActivity.this);
			LogUtils.i("carModelId:" + carModelId + ",cityId:" + cityId + ",levelOrder:" + levelOrder + ",distanceOrder:" + distanceOrder + ",longitude:" + longitude + ",latitude:" + latitude);
		}
	}

	// Accessors used by VisibilityToggleListener, BrandConfirmListener and ModelConfirmListener
	static boolean isSearch(BusinessVanListActivity a) { return a.isSearch; }
	/**
	 * Each setter returns the assigned value, as a Java assignment expression does.
	 */
	static boolean setSearch(BusinessVanListActivity a, boolean v) { return a.isSearch = v; }
	static LinearLayout getSearchLayout(BusinessVanListActivity a) { return a.ll_search; }
	static FancyButton getSettingItem(BusinessVanListActivity a) { return a.settingItem; }
	static List<SelectGridViewItem> getVanTypeList(BusinessVanListActivity a) { return a.vanTypeList; }
	static String getCarModelName(BusinessVanListActivity a) { return a.carModelName; }
	static String setCarModelName(BusinessVanListActivity a, String v) { return a.carModelName = v; }
	static TabButton getVanLengthBtn(BusinessVanListActivity a) { return a.vanLengthBtn; }
	static String getCarModelId(BusinessVanListActivity a) { return a.carModelId; }
	static String setCarModelId(BusinessVanListActivity a, String v) { return a.carModelId = v; }
	static String getCityId(BusinessVanListActivity a) { return a.cityId; }
	static String getLevelOrder(BusinessVanListActivity a) { return a.levelOrder; }
	static String getDistanceOrder(BusinessVanListActivity a) { return a.distanceOrder; }
	static BusinessVanListAdapter getAdapter(BusinessVanListActivity a) { return a.adapter; }
	static List<Map<String, List<CarModel>>> getCarModels(BusinessVanListActivity a) { return a.carModels; }
	static List<SelectGridViewItem> getVanTypeLenthList(BusinessVanListActivity a) { return a.vanTypeLenthList; }
	static List<SelectGridViewItem> setVanTypeLenthList(BusinessVanListActivity a, List<SelectGridViewItem> v) { return a.vanTypeLenthList = v; }
	static List<String> getCarModelIdList(BusinessVanListActivity a) { return a.carModelIdList; }
	static List<String> setCarModelIdList(BusinessVanListActivity a, List<String> v) { return a.carModelIdList = v; }
	/**
	 * Returns null until initData has run.
	 */
	static SelectGridView getSelectVanTypeLenghGridView(BusinessVanListActivity a) { return a.selectVanTypeLenghGridView; }
	/**
	 * Returns the same list the adapter holds, so changes made through it show after the adapter
	 * is notified.
	 */
	static List<Van> getList(BusinessVanListActivity a) { return a.list; }
}
