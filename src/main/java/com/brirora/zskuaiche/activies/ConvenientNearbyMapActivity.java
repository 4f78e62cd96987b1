/*
 * Shows a Baidu map centred on the device's location and marks nearby places that match one
 * keyword, chosen by an integer extra. onCreate picks the keyword and title, wires the map and POI
 * search listeners to this activity, and starts the location client. onReceiveLocation stops the
 * client, shows the fix, centres the map once and starts a nearby search around the stored point.
 * onGetPoiResult fills locationList and adds one titled marker per result, and onMarkerClick looks
 * up a marker's title in that list to fill a reused info window.
 */
package com.brirora.zskuaiche.activies;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Location;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 便民电子地图
 */
public class ConvenientNearbyMapActivity extends BaseActivity implements OnGetPoiSearchResultListener, OnMapClickListener, OnMarkerClickListener, BDLocationListener {

    // 酒店===0，加油站===1，银行===2，休闲===3，公园===4，高速===5，汽修===6，加气===7
    public static final String TYPE = "type";

    // map
    public MapView mMapView = null;
    /**
     * Taken from mMapView in onCreate; the callbacks null-check it before use.
     */
    private BaiduMap baiduMap;
    // 定位
    private LocationClient mLocationClient;
    //是否第一次定位
    private boolean isFirstLoc = true;
    //地址查询
    private PoiSearch mPoiSearch = null;
    // 周边查询
    private PoiNearbySearchOption mNearbySearchOption = null;
    // 信息提示窗
    private InfoWindow mInfoWindow;
    /**
     * Info-window content, inflated on the first marker click and reused for every later click.
     */
    private View view = null;
    /**
     * Search centre, set only on the first fix and reused by any later search.
     */
    private LatLng ll = null;
    /**
     * Stays empty when the type index is outside 0 to 7.
     */
    private String keyword = "";

    // 位置<name,address>
    private List<Location> locationList;
    /**
     * Scratch holder that onGetPoiResult overwrites with a fresh object for each result.
     */
    private Location location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_hotel_map);

        // Bundle.getInt returns 0 for a missing key, so an intent whose extras lack TYPE searches
        // for hotels. The intent must carry some extras, because getExtras is dereferenced
        // directly.
        int typeIndex = getIntent().getExtras().getInt(TYPE);
        switch (typeIndex) {
            case 0:
                keyword = "酒店";
                setTitleText(getResources().getString(R.string.nearly_hotel));
                break;
            case 1:
                keyword = "加油站";
                setTitleText(getResources().getString(R.string.nearly_gasstation));
                break;
            case 2:
                keyword = "银行";
                setTitleText(getResources().getString(R.string.nearly_bank));
                break;
            case 3:
                keyword = "娱乐";
                setTitleText(getResources().getString(R.string.nearly_relax));
                break;
            case 4:
                keyword = "公园";
                setTitleText(getResources().getString(R.string.nearly_park));
                break;
            case 5:
                keyword = "高速";
                setTitleText(getResources().getString(R.string.nearly_highspeed));
                break;
            case 6:
                keyword = "汽修";
                setTitleText(getResources().getString(R.string.carservice));
                break;
            case 7:
                keyword = "加气";
                setTitleText(getResources().getString(R.string.nearly_gas));
                break;
            // Any other index leaves the keyword empty and the title unchanged.
            default:
                break;
        }

        // ============================================================初始化地图=================================================================
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.hmapView);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        // 隐藏比例尺
        mMapView.showScaleControl(false);
        // 开启图层定位
        baiduMap = mMapView.getMap();
        // Required for the setMyLocationData call in onReceiveLocation to draw the location layer.
        baiduMap.setMyLocationEnabled(true);
        // 设置地图单击事件监听
        baiduMap.setOnMapClickListener(this);
        //设置标注覆盖物点击事件监听者
        baiduMap.setOnMarkerClickListener(this);

        // ============================================================初始化检索对象，设置监听=================================================================
        //poi搜索
        mPoiSearch = PoiSearch.newInstance();
        // Created once and mutated for each search in onReceiveLocation.
        mNearbySearchOption = new PoiNearbySearchOption();
        //注册poi检索监听者
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        // ============================================================定位SDK=================================================================
        // 定位初始化
        mLocationClient = new LocationClient(this);
        // This activity is the listener, so fixes arrive in onReceiveLocation.
        mLocationClient.registerLocationListener(this);

        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationMode.Hight_Accuracy); //设置定位模式为高精度
        option.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
        // 1000 * 60 * 5 = 300000 ms between requests.
        option.setScanSpan(1000 * 60 * 5);//设置发起定位请求的间隔, 5 分钟发送一次定位请求
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setNeedDeviceDirect(true);//设置定位结果包含手机机头的方向
        mLocationClient.setLocOption(option);
        // Starts locating; the result arrives asynchronously in onReceiveLocation.
        mLocationClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    public void onReceiveLocation(BDLocation location) {

        // Stops the client on the first callback, so the five-minute periodic updates never follow
        // and only one search is made.
        mLocationClient.stop();
        if ( null != location ){
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // isFirstLoc ensures that only the first fix sets ll and animates the map.
            if ( null != locData ){
                if ( null != baiduMap ){
                    try {
                        baiduMap.setMyLocationData(locData);
                        if (isFirstLoc){
                            isFirstLoc = false;
                            //坐标参数
                            ll = new LatLng(location.getLatitude(), location.getLongitude());
                            //地图状态
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                            //地图移动到新位置
                            baiduMap.animateMapStatus(u);
                        }
                    } catch (Exception e) {
                        // A failure here is only logged, and the search below still runs if ll was
                        // set earlier.
                        e.printStackTrace();
                    }
                }

                // Without a centre point there is nothing to search around, so no search is made.
                if ( null != ll){
                    //附近检索
                    mNearbySearchOption.keyword(keyword);
                    // The radius below is in metres, so results come from within 5 km, at most 20
                    // per page.
                    mNearbySearchOption.location(ll);
                    //poi每页的数量
                    mNearbySearchOption.pageCapacity(20);
                    //检索半径
                    mNearbySearchOption.radius(5000);
                    //根据检索选项发起附近检索
                    mPoiSearch.searchNearby(mNearbySearchOption);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The location client, search object and map view are released in that order after the
        // superclass teardown.
        super.onDestroy();
        // A screen closed before its first fix stops the client, so no fix reaches it later.
        mLocationClient.stop();
        mPoiSearch.destroy();
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must receive the activity's lifecycle calls to resume and pause its
        // rendering.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Map taps are ignored.
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves base-map POI taps unhandled here.
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Inflated only once; later clicks rewrite the same view's text fields.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.view_convenientbox_text, null);
        }

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        // Markers exist only after onGetPoiResult has built locationList, so the list is set by
        // the time a marker can be tapped. The whole list is scanned, so with duplicate names the
        // last match fills the text. With no match, the view keeps the previous click's text.
        Iterator<Location> iterator = locationList.iterator();
        while (iterator.hasNext()) {
            Location location = iterator.next();
            if (location.getName().equals(marker.getTitle())) {
                tv_name.setText(location.getName());
                tv_address.setText(location.getAddress());
                LogUtils.i("name:"+location.getName()+" address:"+location.getAddress());
            }
        }

        // marker所在的经纬度
        LatLng ll = marker.getPosition();
        // 创建InfoWindow
        mInfoWindow = new InfoWindow(view, ll, -40);
        // 显示InfoWindow
        baiduMap.showInfoWindow(mInfoWindow);

        // Returning true marks the click as consumed.
        return true;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {

        // A null result or any error code falls through to the "no results" toast.
        if ( null != result && result.error == SearchResult.ERRORNO.NO_ERROR ) {
            int totalPoiNum = result.getTotalPoiNum();
            LogUtils.i("poiResult:" + totalPoiNum);

            // A new list replaces the old one on each result, while markers from earlier results
            // stay on the map.
            locationList = new ArrayList<Location>();
            //获取POI检索结果
            List<PoiInfo> poiInfoList = result.getAllPoi();
            // Each result becomes one Location entry and one marker, titled with the POI name so
            // onMarkerClick can match it.
            Iterator<PoiInfo> iterator = poiInfoList.iterator();
            while (iterator.hasNext()) {
                PoiInfo poiInfo = iterator.next();

                LatLng point = poiInfo.location;

                // 位置
                location = new Location();
                location.setAddress(poiInfo.address);
                location.setLatLng(point);
                location.setName(poiInfo.name);

                locationList.add(location);

                // Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
                //在地图上添加Marker，并显示
                OverlayOptions option = new MarkerOptions().position(point).icon(bitmap).title(poiInfo.name);

                // A failure while adding a marker is logged, and the loop goes on to the next POI.
                try {
                    baiduMap.addOverlay(option);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            // Shown for a null result or an error code, such as when nothing is found.
            Toast.makeText(this, "没有结果", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Detail results are not used.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }
}
