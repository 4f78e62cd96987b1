/*
 * Lets the user pick a place in two steps, first a province and then one of its cities, and
 * returns the pick to the calling screen as an activity result. The province-to-cities lists come
 * from Session. When none are cached, a network request fills the cache and onSuccess builds the
 * lists. A province click fills placeList and swaps to the city grid, a city click marks one
 * entry, and the submit button sends the chosen Place back with selectPlaceType. The 全国 entry is a
 * province-level choice that can be submitted without a city, and it is dropped when the
 * isNationwide extra is false.
 */
package com.brirora.zskuaiche.activies;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.ACache;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.adapters.SelectPlaceAdapter;
import com.brirora.zskuaiche.views.adapters.SelectProvinceAdapter;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshBase;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshGridView;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择城市
 */
public class SelectPlaceActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<GridView>, PullToRefreshBase.OnLastItemVisibleListener,
		AdapterView.OnItemClickListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

	private Button submitBtn;
	private SelectProvinceAdapter provinceAdapter;
	private SelectPlaceAdapter placeAdapter;
	private List<String> provinceList;
	private List<Place> placeList;
	private TextView placeTV;
	private String placeName;
	private GridView provinceGrid;
	private GridView cityGrid;
	private Place place;
	private int orderType = -1;
	/**
	 * Read from the intent and echoed back unchanged in the submit result; it stays -1 when the
	 * extra is absent.
	 */
	private int selectPlaceType = -1;
	// 是否有全国选项
	private boolean haveNationWide=true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_place);
		// An orderType of 1 switches the title to the order-record text; any other value,
		// including the -1 default, keeps the layout's title.
		orderType = getIntent().getIntExtra("orderType", orderType);
		haveNationWide = getIntent().getBooleanExtra("isNationwide", true);
		if (orderType == 1) {
			// 订单跳转
			setTitleText(R.string.order_record);
		}
		submitBtn = (Button) findViewById(R.id.submitBtn);
		submitBtn.setOnClickListener(this);

		provinceList = new ArrayList<String>();

		placeName = getIntent().getStringExtra("placeName");
		selectPlaceType = getIntent().getIntExtra("selectPlaceType", selectPlaceType);

		provinceGridView = (PullToRefreshGridView) findViewById(R.id.provinceGridView);
		provinceGridView.setOnRefreshListener(this);
		provinceGridView.setOnLastItemVisibleListener(this);
		provinceGrid = provinceGridView.getRefreshableView();
		provinceGrid.setOnItemClickListener(this);
		provinceAdapter = new SelectProvinceAdapter(this, provinceList);
		// Pre-marks the 全国 province cell when the screen opens with 全国 as the current place.
		if ("全国".equals(placeName)) {
			provinceAdapter.setIsNation(true);
		}
		provinceGrid.setAdapter(provinceAdapter);
		provinceGrid.setOnItemClickListener(this);

		cityGridView = (PullToRefreshGridView) findViewById(R.id.cityGridView);
		cityGrid = cityGridView.getRefreshableView();
		cityGrid.setOnItemClickListener(this);
		placeList = new ArrayList<Place>();
		placeAdapter = new SelectPlaceAdapter(this, placeList);
		cityGrid.setAdapter(placeAdapter);

		placeTV = (TextView) findViewById(R.id.place);
		placeTV.setText(placeName);
		// Submit stays hidden while the province grid is showing, until a choice is made.
		if (provinceGridView.getVisibility() == View.VISIBLE) {
			submitBtn.setVisibility(View.GONE);
		}

		// Cached lists skip the request. With none cached, a progress dialog is shown, and the
		// reply arrives in onSuccess or onFailure, which both dismiss it.
		places = Session.getInstance(this).getAllPlaces();
		if (places == null) {
			kvnProgress = KVNProgress.show(this);
			ZSKuaiCheNetUtils.getInstance().getAllPlaces(this);
		} else {
			initPlacesDate();
		}

	}

	@SuppressWarnings("unused")
	private ACache mCache;

	/**
	 * Indexed in parallel with provinceList: the province at grid position n is read as
	 * places.get(n), whose key is the province name and whose value is its list of cities.
	 */
	private List<Map<String, List<Place>>> places;

	/**
	 * Fills provinceList with the keys of places in list order, so grid positions match places
	 * indices while each map holds one key. With haveNationWide false, maps keyed 全国 are dropped
	 * and the rest are re-sorted through Session. places itself is replaced, so onItemClick
	 * indexes the filtered list.
	 */
	private void initPlacesDate() {
		if (haveNationWide) {
			if (null != places) {
				for (Map<String, List<Place>> map : places) {
					provinceList.addAll(map.keySet());
					provinceAdapter.notifyDataSetChanged();
				}
			}
		} else {
			if (null != places) {
				List<Map<String, List<Place>>> tmp = new ArrayList<Map<String, List<Place>>>();
				for (Map<String, List<Place>> map : places) {
					for (String k : map.keySet()) {
						if (!k.equals("全国")) {
							tmp.add(map);
						}
					}
				}
				places = Session.getInstance(this).sortAllPlaces(tmp);
				for (Map<String, List<Place>> map : places) {
					provinceList.addAll(map.keySet());

					provinceAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submitBtn:
			Intent intent = new Intent();
			intent.putExtra("place", place);
			intent.putExtra("selectPlaceType", selectPlaceType);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		case R.id.backItem:
			// From the city grid, back returns to the province grid instead of closing. If 全国 is
			// the current text, its cell is marked again and submit is shown, since that choice
			// needs no city.
			if (provinceGridView.getVisibility() == View.VISIBLE) {
				finish();
			} else {
				provinceGridView.setVisibility(View.VISIBLE);
				cityGridView.setVisibility(View.GONE);
				submitBtn.setVisibility(View.GONE);
				if ("全国".equals(placeTV.getText().toString())) {
					provinceAdapter.setIsNation(true);
					provinceAdapter.notifyDataSetChanged();
					submitBtn.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
	}

	@Override
	public void onLastItemVisible() {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

	}

	private PullToRefreshGridView provinceGridView;
	private PullToRefreshGridView cityGridView;
	/**
	 * Index in placeList of the marked city, or -1 when none is marked; it is used to clear that
	 * mark on the next city click.
	 */
	private int prePosition = -1;// 先前选择的

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// On a province click, the selection state is reset and placeList is rebuilt from that
		// province's map. For example, clicking position 0 with places [{北京=[...]}] copies 北京's
		// cities into placeList and marks the one whose name equals placeTV's text.
		if (parent == provinceGridView.getRefreshableView()) {
			boolean isNation = false;
			provinceAdapter.setIsNation(false);
			prePosition = -1;
			if (placeList.size() > 0) {
				placeList.clear();
			}
			submitBtn.setVisibility(View.GONE);

			Map<String, List<Place>> citylist = places.get(position);
			for (String k : citylist.keySet()) {
				if (!k.equals("全国")) {
					placeList.addAll(citylist.get(k));
					int count = placeList.size();
					for (int j = 0; j < count; j++) {
						Place city = placeList.get(j);
						placeList.get(j).setIsSeslected(false);
						// Pre-marks the city whose name matches the current selection text, so
						// reopening a province shows the earlier choice, and submit returns it.
						if (city.getAreaname().equals(placeTV.getText())) {
							placeList.get(j).setIsSeslected(true);
							prePosition = j;
							place = city;
						}
					}
				} else {
					// A 全国 key is a complete choice by itself: place becomes a bare Place named
					// 全国, submit shows, and the province grid stays in view.
					provinceAdapter.setIsNation(true);
					submitBtn.setVisibility(View.VISIBLE);
					isNation = true;
					place = new Place(); // 根据选择获取该城市，感觉用对象比较好
					place.setAreaname(k);
					placeTV.setText(place.getAreaname());
					provinceAdapter.notifyDataSetChanged();
					break;
				}
			}
			if (!isNation) {
				provinceGridView.setVisibility(View.GONE);
				cityGridView.setVisibility(View.VISIBLE);
				// Submit shows only once a city of this province is marked.
				submitBtn.setVisibility(placeList.contains(place) ? View.VISIBLE : View.GONE);
				cityGrid.setVisibility(View.VISIBLE);
				placeAdapter.notifyDataSetChanged();
			}
			provinceAdapter.notifyDataSetChanged();

		}

		// On a city click, only one city is marked at a time. The earlier mark is cleared by
		// index, which is valid because every province click rebuilds placeList and resets
		// prePosition. The clicked city then becomes place, and its name replaces the label.
		if (parent == cityGridView.getRefreshableView()) {
			if (prePosition >= 0 && placeList.get(prePosition).isSeslected()) {
				placeList.get(prePosition).setIsSeslected(false);
			}
			prePosition = position;
			place = placeList.get(position); // 根据选择获取该城市，感觉用对象比较好
			placeTV.setText(place.getAreaname());
			placeList.get(position).setIsSeslected(true);
			submitBtn.setVisibility(View.VISIBLE);
			placeAdapter.notifyDataSetChanged();

		}

	};

	private KVNProgress kvnProgress;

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
		// excute:[[{北京=[{areaid=-1, areaname=北京, areatype=2等}]}]]
		if (TextUtils.equals(mothedName, "getAllPlaces")) {
			if (kvnProgress != null) {
				kvnProgress.dismiss();
			}
			if (netResult.isSuccess()) {
				// The raw response is parsed into a generic map, and its places entry is turned
				// back into JSON, so that Session stores it and then parses it into the
				// list-of-maps form shown in the example above.
				Map<String, Object> returMap = GsonUtils.getInstance().fromJson(responseInfo.result,
						new TypeToken<Map<String, Object>>() {
						}.getType());
				String allPlaces = GsonUtils.getInstance().toJson(returMap.get("places"));
				Session.getInstance(this).setAllPlaces(allPlaces);
				places = Session.getInstance(this).getAllPlaces();
				initPlacesDate();
			}
		}

	}

	@Override
	public void onFailure(HttpException error, String msg, String mothedName) {
		// The error message shows only when a progress dialog was opened, which in this class
		// happens only for the getAllPlaces request.
		if (kvnProgress != null) {
			kvnProgress.dismiss();
            KVNProgress.showError(this, msg);
		}
	}
}
