/*
 * Lets the user pick a place on a Baidu map and returns it to the caller as a Location result. A
 * place passed in under "location" is shown at once; otherwise one device fix is taken and shown.
 * Map taps, the search screen's result and forward geocoding of typed text each move the single
 * marker and then ask for a reverse geocode. onGetReverseGeoCodeResult then fills in address, city
 * and detail, and refreshes the search field and info window. The location field holds the current
 * pick, and isBack marks a confirm that is waiting on geocoding before it can return that pick.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Location;
import com.brirora.zskuaiche.utils.KeyBoardUtils;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.android.tools.fd.runtime.IncrementalChange;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lidroid.xutils.util.LogUtils;

/**
 * Registers itself for geocoding results, location fixes, map and marker taps, and search-field
 * keys, so every callback works on the same fields below.
 */
public class SelectPlaceForMapActivity extends BaseActivity implements OnGetGeoCoderResultListener, BDLocationListener, BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener, View.OnKeyListener {


    /**
     * When set, every method passes its call and arguments to this object and returns its answer
     * instead of running its own body.
     */
    public static IncrementalChange $change;


    public MapView mMapView = null;
    private BaiduMap baiduMap;
    private LocationClient mLocationClient;
    private GeoCoder mSearch;
    /**
     * Cleared by the first usable fix, so later fixes neither add a marker nor recenter the map.
     */
    private boolean isFirstLoc = true;// 第一次定位
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Icon shared by the markers created on a map tap or a search result.
     */
    private BitmapDescriptor bd = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding);
    private InfoWindow mInfoWindow;
    /**
     * Current pick. It is null until a fix, the intent extra or a geocode supplies one, and it is
     * set back to null while typed text is being geocoded.
     */
    private Location location;
    /**
     * The single marker. Each new pick moves it rather than adding another, and whichever path
     * first needs it creates it.
     */
    private Marker mMarker;

    /**
     * View shown in the info window above the marker, holding the pick's address.
     */
    private TextView titleMap;

    private EditText searchText;
    private FancyButton searchBtn;

    /**
     * Created in code and placed in the title bar, so onClick recognises it by reference instead
     * of by id.
     */
    private FancyButton confirmItem;

    /**
     * Set when confirm starts a forward geocode. The next successful reverse geocode then returns
     * the pick and finishes; onResume clears it.
     */
    private boolean isBack = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onCreate.(Landroid/os/Bundle;)V", this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_place_for_map);

        // May be null, in which case a device fix supplies the first pick.
        location = getIntent().getParcelableExtra("location");
        //title的内容
        setTitleText(R.string.nearby);
        mMapView = (MapView) findViewById(R.id.bmapView);

        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        // 隐藏比例尺
        mMapView.showScaleControl(false);

        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMarkerClickListener(this);
        //获取区域地址
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        //定位初始化
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll coordinates are the map's own, so a fix's latitude and longitude go straight into
        // LatLng.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // 300 * 1000 ms = 300000 ms, a five-minute repeat, but onReceiveLocation stops the client
        // after its first fix.
        option.setScanSpan(300 * 1000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocationClient.setLocOption(option);
        // 定位图层初始化
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // false turns off the direction display and null keeps the default location icon.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, false, null));
        // Locating starts only when no place was passed in, so a given place is never replaced by
        // the device fix.
        if (location == null) {
            mLocationClient.start();
        } else {
            LatLng ll = new LatLng(location.getLat(), location.getLng());

            MarkerOptions oo = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)).position(ll);
            //marker信息
            if (mMarker == null) {
                mMarker = (Marker) baiduMap.addOverlay(oo);
            }

            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);

            titleMap = new TextView(this);
            titleMap.setText(location.getAddress());
            titleMap.setTextColor(Color.BLACK);
            mInfoWindow = new InfoWindow(titleMap, ll, -47);
            try {
                baiduMap.showInfoWindow(mInfoWindow);
                baiduMap.animateMapStatus(u);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Looks up city and address detail for the passed-in point; its address stays, because
            // onGetReverseGeoCodeResult only fills an empty one.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));

        }
        //搜索提示
        searchText = (EditText) findViewById(R.id.searchText);
        // Prefilled so that an unedited field counts as confirming the passed-in place in onClick.
        if (location != null) {
            searchText.setText(location.getAddress());
        }

        searchText.setHint(R.string.search);
        searchText.setHintTextColor(getResources().getColor(R.color.lightGray));
        searchText.setOnKeyListener(this);

        searchBtn = (FancyButton) findViewById(R.id.searchBtn);
        searchBtn.setOnClickListener(this);


        // Built in code rather than the layout, so its text size and wrap-content params are set
        // here before it joins the title bar.
        confirmItem = new FancyButton(getApplicationContext());
        confirmItem.setTextSize((int) getResources().getDimension(R.dimen.activity_registerbusinesscheck_settingitem_textsize));
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmItem.setText(R.string.confirm);
        llp.setMargins(0, 0, 0, 0);
        confirmItem.setLayoutParams(llp);
        addRightItem(confirmItem);
        confirmItem.setOnClickListener(this);
    }


    @Override
    public void onDestroy() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onDestroy.()V", this);
            return;
        }
        // The map view and geocoder are released with the activity.
        mMapView.onDestroy();
        mSearch.destroy();
        super.onDestroy();
    }


    @Override
    public void onResume() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onResume.()V", this);
            return;
        }
        super.onResume();
        mMapView.onResume();
        // Coming back to the screen cancels a pending confirm, so a later reverse geocode, such as
        // one from the search screen's pick, only updates the map.
        isBack = false;
    }


    @Override
    public void onPause() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onPause.()V", this);
            return;
        }
        super.onPause();
        mMapView.onPause();
    }


    @Override
    public void onClick(View v) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
            return;
        }
        // Ids from the layout are handled here; the confirm button has none and is matched after
        // the switch.
        switch (v.getId()) {
            case R.id.backItem:
                finish();
                break;
            case R.id.searchBtn:
                toSearchPlaceActivity(searchText.getText().toString());
                break;
            default:
                break;
        }
        if (v == confirmItem) {//确定
            // With no pick yet, the result is still OK but carries no location extra.
            if (location == null) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Unchanged text means the shown pick is the wanted one. Edited text, for example
                // a street typed over the address, is geocoded first, and the pick is returned
                // later from onGetReverseGeoCodeResult.
                if (searchText.getText().toString().equals(location.getAddress())) {
                    Intent intent = new Intent();
                    intent.putExtra("location", location);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    location = null;
                    isBack = true;
                    mSearch.geocode(new GeoCodeOption().city("").address(searchText.getText().toString()));
                }
            }
        }
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onReceiveLocation.(Lcom/baidu/location/BDLocation;)V", this, bdLocation);
            return;
        }
        //停止定位
        mLocationClient.stop();
        // The Location is made even for a null fix, so later map taps and confirms see a non-null
        // pick with no coordinates or address.
        location = new Location();
        if (bdLocation == null) {
            return;
        }

        // Detail is district, street and number joined with no separator, so later lookups
        // overwrite it the same way.
        location.setAddressDetail(bdLocation.getDistrict() + bdLocation.getStreet() + bdLocation.getStreetNumber());
        location.setAddress(bdLocation.getAddrStr());
        location.setCity(bdLocation.getCity());
        location.setLat(bdLocation.getLatitude());
        location.setLng(bdLocation.getLongitude());
        searchText.setText(location.getAddress());
        if (baiduMap != null) {
            // Only the first fix draws the marker and info window and recenters the map; later
            // fixes just update the pick and search field.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);

                LatLng markerPosition = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                MarkerOptions oo = new MarkerOptions().title(bdLocation.getAddrStr()).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)).position(markerPosition);

                try {
                    if (mMarker == null) {
                        mMarker = (Marker) baiduMap.addOverlay(oo);
                    }

                    // A marker without an icon ends first-fix setup before the info window and
                    // recentering, and isFirstLoc stays cleared.
                    if (mMarker.getIcon() == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                titleMap = new TextView(this);
                titleMap.setText(bdLocation.getAddrStr());
                titleMap.setTextColor(Color.BLACK);

                try {
                    mInfoWindow = new InfoWindow(titleMap, markerPosition, -47);
                    baiduMap.showInfoWindow(mInfoWindow);
                    baiduMap.animateMapStatus(u);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        LogUtils.i("bdLocation getCityCode:" + bdLocation.getCityCode());
    }


    @Override
    public void onMapClick(LatLng latLng) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onMapClick.(Lcom/baidu/mapapi/model/LatLng;)V", this, latLng);
            return;
        }
        // Taps are ignored until there is a pick to move.
        if (latLng != null && location != null && baiduMap != null) {

            try {
                baiduMap.hideInfoWindow();
            } catch (Exception e) {
                e.printStackTrace();
            }
            location.setLat(latLng.latitude);
            location.setLng(latLng.longitude);
            // Clearing the address lets the reverse geocode below supply the one for the new
            // point.
            location.setAddress(null);
            // A null fix made the place but no marker or info window view; they are made here.
            if (mMarker == null) {
                mMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().icon(bd).position(latLng));
                titleMap = new TextView(this);
                titleMap.setTextColor(Color.BLACK);
            }
            mMarker.setPosition(latLng);
            // Recentring on the tap keeps the moved marker in view.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(u);
            LatLng ll = new LatLng(location.getLat(), location.getLng());
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));

        }
    }


    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Boolean) change._access$dispatch("onMapPoiClick.(Lcom/baidu/mapapi/map/MapPoi;)Z", this, mapPoi)).booleanValue();
        }
        return false;
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Boolean) change._access$dispatch("onMarkerClick.(Lcom/baidu/mapapi/map/Marker;)Z", this, marker)).booleanValue();
        }
        // Returning true marks marker taps as handled, so tapping the marker does nothing here.
        return true;
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onGetGeoCodeResult.(Lcom/baidu/mapapi/search/geocode/GeoCodeResult;)V", this, geoCodeResult);
            return;
        }
        // A failed search drops the pick, so the next confirm returns no location.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            location = null;
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        if (mMarker == null || geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

        // A new Location replaces the one nulled in onClick, keeping only the geocoded fields.
        if (location == null){
            location = new Location();
        }

        location.setLat(geoCodeResult.getLocation().latitude);
        location.setLng(geoCodeResult.getLocation().longitude);
        location.setAddress(geoCodeResult.getAddress());
        // Both the separate coordinates and the LatLng are set, so either form is current on the
        // returned pick.
        location.setLatLng(geoCodeResult.getLocation());

        // The old info window is hidden until the reverse geocode shows one for the new point.
        baiduMap.hideInfoWindow();

        mMarker.setPosition(geoCodeResult.getLocation());
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(geoCodeResult.getLocation());
        baiduMap.animateMapStatus(u);
        // The reverse lookup fills city and detail and, when isBack is set, returns the pick.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(geoCodeResult.getLocation()));

    }


    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onGetReverseGeoCodeResult.(Lcom/baidu/mapapi/search/geocode/ReverseGeoCodeResult;)V", this, result);
            return;
        }
        // Errors stop here, so a pending isBack stays set until onResume or a later success.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // A pick nulled by a failed forward geocode is not rebuilt from a reverse result.
        if(location == null || result.getAddressDetail() == null){
            return;
        }
        // An address from the caller, the search screen or a forward geocode is kept; only the one
        // cleared by a map tap takes the service's.
        if(TextUtils.isEmpty(location.getAddress())){
            location.setAddress(result.getAddress());
        }
        // The field shows the pick's address whether it came from the service or was kept.
        searchText.setText(location.getAddress());
        // City and detail are always replaced, even when the address was kept.
        location.setCity(result.getAddressDetail().city);
        location.setAddressDetail(result.getAddressDetail().district + result.getAddressDetail().street + result.getAddressDetail().streetNumber);
        LogUtils.i("address:" + location.getAddressDetail());

        if(TextUtils.isEmpty(location.getAddress())){
            searchText.setText(location.getAddress());
        }
        LatLng ll = new LatLng(location.getLat(), location.getLng());
        if(!TextUtils.isEmpty(location.getAddress())){
            // titleMap keeps its old text when no address is known.
            titleMap.setText(location.getAddress());
        }

        // A new window is built each time so it sits at the pick's current coordinates.
        mInfoWindow = new InfoWindow(titleMap, ll, -47);
        try {
            if (baiduMap != null) {
                baiduMap.showInfoWindow(mInfoWindow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Finishing here, after the fields above are filled, returns the pick with city and detail
        // from this lookup.
        if (isBack) {
            Intent intent = new Intent();
            intent.putExtra("location", location);
            setResult(RESULT_OK, intent);
            finish();
        }
        // Cleared after each success, so later taps or searches only update the map.
        isBack = false;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Boolean) change._access$dispatch("onKey.(Landroid/view/View;ILandroid/view/KeyEvent;)Z", this, v, new Integer(keyCode), event)).booleanValue();
        }
        // Only the search field's keys are handled.
        if (v.getId() == R.id.searchText) {
            // Only the key's release opens it, so one press opens one search screen.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                // The keyboard is closed before leaving, so it isn't left open over the search
                // screen.
                KeyBoardUtils.closeKeybord((EditText) v, SelectPlaceForMapActivity.this);
                toSearchPlaceActivity(searchText.getText().toString());
            }
        }
        // Returning false lets the field still handle the key itself.
        return false;
    }

    private void toSearchPlaceActivity(String address) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("toSearchPlaceActivity.(Ljava/lang/String;)V", this, address);
            return;
        }
        // The typed text goes along as "address"; the pick comes back in onActivityResult under
        // Constant.REQUEST_CODE_SEARCH_PLACE.
        Intent intent = new Intent(this, SearchPlaceActivity.class);
        intent.putExtra("address", address);
        startActivityForResult(intent, Constant.REQUEST_CODE_SEARCH_PLACE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onActivityResult.(IILandroid/content/Intent;)V", this, new Integer(requestCode), new Integer(resultCode), data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or one with no "location" extra, leaves the current pick and map as
        // they are.
        if (data != null) {
            Location location = data.getParcelableExtra("location");
            if (location != null) {
                switch (requestCode) {
                    case Constant.REQUEST_CODE_SEARCH_PLACE:
                        // The returned Location becomes the pick itself, address included, so the
                        // reverse geocode below keeps that address.
                        this.location = location;
                        LatLng ll = new LatLng(location.getLat(), location.getLng());
                        // The old window is hidden until the reverse geocode shows one for the new
                        // point.
                        baiduMap.hideInfoWindow();
                        location.setLat(ll.latitude);
                        location.setLng(ll.longitude);
                        // Picked before the first fix: the marker and info window view are made
                        // here, and the fix no longer comes to replace the pick.
                        if (mMarker == null) {
                            mMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().icon(bd).position(ll));
                            titleMap = new TextView(this);
                            titleMap.setTextColor(Color.BLACK);
                        }
                        mLocationClient.stop();
                        mMarker.setPosition(ll);
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                        baiduMap.animateMapStatus(u);
                        LatLng searchPoint = new LatLng(location.getLat(), location.getLng());
                        // The lookup supplies city and detail for the chosen point and, if a
                        // confirm is pending, returns the pick.
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(searchPoint));

                        // The field is set now from the returned address; the reverse result sets
                        // it again with the same kept address.
                        searchText.setText(location.getAddress());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
