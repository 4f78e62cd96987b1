/*
 * Shows a Baidu map of trucks near the device and lets the user filter them by car type and city.
 * A location fix from LocationClient is stored and sent with the current carTypeId and cityId to
 * getFiveKilometreTruck. The reply in onSuccess replaces carNearList, clears the map and draws one
 * marker per truck through initMarkerList. Each marker title carries the truck's list index, so
 * onMarkerClick can fill a shared info view and record curPosition for NearCarClickListener.
 * Filter screens open from onClick, and onActivityResult updates the filters and repeats the
 * request from the stored location.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.CarNear;
import com.brirora.zskuaiche.models.Location;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.brirora.zskuaiche.views.buttons.TabButton;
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
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One instance is the location listener, the map and marker click listener and the network
 * callback, so every result lands on the same fields.
 */
public class NearbyMapActivity extends BaseActivity implements BDLocationListener , BaiduMap.OnMapClickListener ,BaiduMap.OnMarkerClickListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack{

	/**
	 * When set, each method below passes its signature, this instance and its arguments to
	 * _access$dispatch and returns without running its own body.
	 */
	public static IncrementalChange $change;
	public MapView mMapView = null;
	BaiduMap baiduMap;
	private LocationClient mLocationClient;

	/**
	 * Lets only the first fix with a map recenter and zoom the camera, so later fixes move the
	 * location dot but keep the user's pan and zoom.
	 */
	private boolean isFirstLoc = true;
	private MyLocationConfiguration.LocationMode mCurrentMode;
	private BitmapDescriptor mCurrentMarker;
	private InfoWindow mInfoWindow;
	/**
	 * One icon is built when the activity is created and shared by every truck marker.
	 */
	private BitmapDescriptor vanBd = BitmapDescriptorFactory.fromResource(R.drawable.marker);
	/**
	 * Inflated on the first marker click and then reused for every info window, so onMapClick has
	 * nothing to hide until a marker has been tapped.
	 */
	private View vanInfoView;
	private List<Marker> markerList;
	/**
	 * Marker titles are this prefix followed by the truck's index in carNearList; onMarkerClick
	 * parses the index back out of the title.
	 */
	private static final String VAN_TAG = "VAN";

	private TabButton carModelAndTypeBtn;

    private TabButton cityBtn;
    /**
     * 车型车型ID
     * **/
    private String carTypeId = "";

    /**
     * 城市ID
     * **/
    private String cityId = "";
    /**
     * Stays null until the first fix arrives, and onActivityResult uses that to skip the refetch.
     */
    private Location location;

    /**
     * Replaced as a whole by each successful truck request; marker indices and curPosition point
     * into the current list.
     */
    List<CarNear> carNearList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (null != $change) {
			$change._access$dispatch("onCreate.(Landroid/os/Bundle;)V", this, savedInstanceState);
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearbymap);
		setTitleText(R.string.nearby);
		// 获取地图控件引用
		mMapView = (MapView) findViewById(R.id.bmapView);
		mMapView.showZoomControls(false);// 隐藏缩放控件
		mMapView.showScaleControl(false); // 隐藏缩放尺
		//获取百度地图
		baiduMap = mMapView.getMap();
		//开启定位图层
		baiduMap.setMyLocationEnabled(true);

		// Both listeners are set before the location client starts, so clicks are handled once
		// markers appear.
		baiduMap.setOnMapClickListener(this);
		baiduMap.setOnMarkerClickListener(this);
		// 定位初始化
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(this); // 注册监听函数

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps

		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
		option.setCoorType("bd09ll"); // 设置坐标类型
		// The interval is in milliseconds, so 5 * 60 * 1000 is five minutes.
		option.setScanSpan(5 * 60 * 1000); // 设置发起定位请求的间隔时间
		option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
		option.setNeedDeviceDirect(true); // 返回的定位结果包含手机机头的方向
		// This later call takes effect: scans repeat every 5000 ms, which retries after a missing
		// fix.
		option.setScanSpan(5000);
		mLocationClient.setLocOption(option);
		mLocationClient.start();

		markerList = new ArrayList<>();


        carModelAndTypeBtn = (TabButton) findViewById(R.id.carModelAndTypeBtn);
        // Both tab buttons send clicks to onClick, which picks the target screen by view id.
        carModelAndTypeBtn.setOnClickListener(this);
        cityBtn = (TabButton) findViewById(R.id.cityBtn);
        cityBtn.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		if (null != $change) {
			$change._access$dispatch("onDestroy.()V", this);
			return;
		}
		super.onDestroy();
		// The client may still be waiting for a fix, as a missing one keeps it running.
		mLocationClient.stop();
		// The MapView follows the activity lifecycle by hand here, in onResume and onPause as
		// well.
		mMapView.onDestroy();
	}

	@Override
	public void onResume() {
		if (null != $change) {
			$change._access$dispatch("onResume.()V", this);
			return;
		}
		super.onResume();
		mMapView.onResume();
	}

	@Override
	public void onPause() {
		if (null != $change) {
			$change._access$dispatch("onPause.()V", this);
			return;
		}
		super.onPause();
		mMapView.onPause();
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (null != $change) {
			$change._access$dispatch("onReceiveLocation.(Lcom/baidu/location/BDLocation;)V", this, bdLocation);
			return;
		}
		// The client stops on the first fix, so each start gives one. Later truck requests reuse
		// this stored location. A missing fix keeps the client running for the next scan.
		if (bdLocation != null) {
			mLocationClient.stop();

            // A fresh Location is built each time, so a later fix replaces the one used by filter
            // refetches.
            location = new Location();
            location.setCity(bdLocation.getCity());
            location.setLat(bdLocation.getLatitude());
            location.setLng(bdLocation.getLongitude());

            if(location != null){
                ZSKuaiCheNetUtils.getInstance().getFiveKilometreTruck(String.valueOf(location.getLng()),String.valueOf(location.getLat()),carTypeId,cityId,this);
            }

			// The accuracy circle uses the fix radius, while the heading is always 100 whatever
			// the device reports.
			MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
					.direction(100).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();

            if(baiduMap != null){

                try {
                    baiduMap.setMyLocationData(locData);
                    // Zoom 15 centred on the fix is applied once; the flag is cleared before the
                    // animation is requested.
                    if (isFirstLoc) {
                        isFirstLoc = false;
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 15);
                        baiduMap.animateMapStatus(u);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

			LogUtils.i("bdLocation getCityCode:" + bdLocation.getCityCode());

		}

	}

	public void initMarkerList(){
		if (null != $change) {
			$change._access$dispatch("initMarkerList.()V", this);
			return;
		}
		LogUtils.i("initmarkList");
        // Only the list is emptied here; the old markers are gone from the map because onSuccess
        // calls baiduMap.clear() first.
        if(markerList!=null){
            markerList.clear();
        }


        if(carNearList==null){
            LogUtils.i("carNearList:null");

        }else{
            for (int i = 0; i < carNearList.size(); i++) {

                CarNear carNear = carNearList.get(i);
                // Latitude and longitude come as strings and must parse as doubles, or
                // Double.parseDouble throws.
                LatLng ll = new LatLng(Double.parseDouble(carNear.getLatitude()), Double.parseDouble(carNear.getLongitude()));
                curPosition = i;

                LogUtils.i("latitude:"+ll.latitude+"\tlongitude:"+ll.longitude);
                OverlayOptions oo = new MarkerOptions().position(ll).icon(vanBd).zIndex(5);

                Marker marker = (Marker) baiduMap.addOverlay(oo);

                // For example the third truck (i = 2) gets the title "VAN2", which onMarkerClick
                // turns back into index 2.
                marker.setTitle(VAN_TAG + i);

                markerList.add(marker);
            }

            LogUtils.i("markerList:"+markerList.size());

        }

	}

    @Override
    public void onMapClick(LatLng latLng) {
        if (null != $change) {
            $change._access$dispatch("onMapClick.(Lcom/baidu/mapapi/model/LatLng;)V", this, latLng);
            return;
        }
        // Tapping empty map closes any open truck info window.
        if(vanInfoView != null){
            baiduMap.hideInfoWindow();
        }

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        if (null != $change) {
            return ((Boolean)$change._access$dispatch("onMapPoiClick.(Lcom/baidu/mapapi/map/MapPoi;)Z", this, mapPoi)).booleanValue();
        }
        // Returning false leaves map POI taps unhandled.
        return false;
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (null != $change) {
            return ((Boolean)$change._access$dispatch("onMarkerClick.(Lcom/baidu/mapapi/map/Marker;)Z", this, marker)).booleanValue();
        }
        // Only markers whose title contains the truck prefix open an info window; others fall
        // through to the true return.
        if(TextUtils.indexOf(marker.getTitle(), VAN_TAG) >= 0 ){

            // The index is the text after the prefix: for "VAN12", indexOf gives 0, 0 + 3 = 3,
            // substring(3) is "12", so index is 12.
            Integer index = Integer.parseInt(marker.getTitle().substring(TextUtils.indexOf(marker.getTitle(),VAN_TAG) + VAN_TAG.length())); // VAN0  获取 0 为 下标

            InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {

                public void onInfoWindowClick() {

                }
            };


            if(vanInfoView == null){
                vanInfoView = getLayoutInflater().inflate(R.layout.view_van_info,null);
            }

            // The views are looked up again from the shared view on each click, so every field is
            // overwritten with the tapped truck's data.
            FancyButton useVanBtn = (FancyButton) vanInfoView.findViewById(R.id.useVanBtn);

            TextView car_no = (TextView) vanInfoView.findViewById(R.id.car_no);
            TextView car_model = (TextView) vanInfoView.findViewById(R.id.car_model);
            TextView car_type = (TextView) vanInfoView.findViewById(R.id.car_type);
            TextView distance = (TextView) vanInfoView.findViewById(R.id.distance);
            TextView last_time = (TextView) vanInfoView.findViewById(R.id.last_time);

            car_no.setText(carNearList.get(index).getCar_no());
            car_model.setText(carNearList.get(index).getCar_model()+"米");
            car_type.setText(carNearList.get(index).getCar_type());
            String metres = carNearList.get(index).getDistance();
            // The distance must be a numeric string in metres; "2500" becomes 2500 / 1000 = 2.5
            // followed by the kilometre unit.
            distance.setText(Float.valueOf(metres)/1000f +"公里");
            last_time.setText(carNearList.get(index).getLast_time());

            // Records the tapped truck so NearCarClickListener can read it through
            // getSelectedIndex.
            curPosition = index;
            useVanBtn.setOnClickListener(new NearCarClickListener(this));


            LatLng ll = marker.getPosition();
            // The window is anchored at the marker's position and shifted by -47 on the y axis.
            mInfoWindow = new InfoWindow(vanInfoView, ll, -47);
            baiduMap.showInfoWindow(mInfoWindow);

        }

        // The click is always reported as handled, including for markers without the truck prefix.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (null != $change) {
            $change._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
            return;
        }
        // The base class sees the click first; then the id picks which filter screen to open.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.carModelAndTypeBtn: {
                Intent intent = new Intent(this,SelectCarTypeAndModelActivity.class);
                // The current button text is passed along so the chooser can show the present
                // choice.
                intent.putExtra("carTypeAndModel",carModelAndTypeBtn.getText());
                startActivityForResult(intent, Constant.REQUEST_CODE_SELECTCAR_TYPE_AND_MODEL);
                break;
            }
            case R.id.cityBtn: {
                Intent intent = new Intent(this,SelectPlaceActivity.class);
                intent.putExtra("selectPlaceType", Constant.REQUEST_CODE_NEAR_BY_MAP_PLACE);
                intent.putExtra("placeName",cityBtn.getText());
                // The request code sent is REQUEST_CODE_ORDER_SELECT_PLACE, which is the code
                // onActivityResult checks for the city result.
                startActivityForResult(intent, Constant.REQUEST_CODE_ORDER_SELECT_PLACE);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != $change) {
            $change._access$dispatch("onActivityResult.(IILandroid/content/Intent;)V", this, new Integer(requestCode), new Integer(resultCode), data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Constant.REQUEST_CODE_ORDER_SELECT_PLACE) {

            // A cancelled chooser returns no data, so filters stay as they were and no request is
            // sent.
            if(data == null) return;

            Place place = data.getParcelableExtra("place");
            if(place == null) return;

            // The city filter takes the place id, while the button shows its area name.
            cityId = place.getId();
            cityBtn.setText(place.getAreaname());

        }else if(requestCode == Constant.REQUEST_CODE_SELECTCAR_TYPE_AND_MODEL) {

            if(data == null) return;

            String carTypeAndModel = data.getStringExtra("carTypeAndModel");
            // carTypeId is updated before the check below, so a rejected label still changes the
            // filter for the next request.
            carTypeId = data.getStringExtra("carTypeId");

            // A null label or one ending in a space returns early, skipping both the button update
            // and the refetch.
            if(carTypeAndModel == null || carTypeAndModel.lastIndexOf(" ") == carTypeAndModel.length()-1) return;
            carModelAndTypeBtn.setText(carTypeAndModel);
        }

        // 位置已知时按新的筛选条件重新获取附近车辆
        if(location != null){
            // Keeps a null place id from reaching the request as a null filter.
            if(cityId == null)cityId = "";
            ZSKuaiCheNetUtils.getInstance().getFiveKilometreTruck(String.valueOf(location.getLng()),String.valueOf(location.getLat()),carTypeId,cityId,this);

            LogUtils.i("carTypeId:"+carTypeId+",cityId:"+cityId);

        }


    }

    Integer curPosition = 0;

    // Used by NearCarClickListener (the info window's book button) and MarkerInfoWindowClickListener
    public List<CarNear> getCarNearList() {
        return carNearList;
    }

    /**
     * Holds the index of the last tapped truck, or 0 before any tap.
     */
    public Integer getSelectedIndex() {
        return curPosition;
    }

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }


    @Override
	public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
		if (null != $change) {
			$change._access$dispatch("onSuccess.(Lcom/lidroid/xutils/http/ResponseInfo;Lcom/brirora/zskuaiche/models/NetResult;Ljava/lang/String;)V", this, responseInfo, netResult, mothedName);
			return;
		}

        if(TextUtils.equals("getFiveKilometreTruck",mothedName)){
            //获取五公里内的车
            if(netResult.isSuccess()){
                // The reply body is read as a generic map and its "trucks" entry is turned back
                // into JSON, so Gson can convert it to typed CarNear objects.
                Map<String,Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>() {}.getType());

                carNearList =  GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(map.get("trucks")), new TypeToken<List<CarNear>>() {}.getType());
                LogUtils.i("carNearList::"+(carNearList == null ? 0 : carNearList.size()));

                // Built from the stored location without an accuracy value, because clear() below
                // removes the location dot along with the markers.
                MyLocationData locData = new MyLocationData.Builder().direction(100).latitude(location.getLat()).longitude(location.getLng()).build();

                if(baiduMap != null){

                    // Removes all old markers and any open info window before the new trucks are
                    // drawn.
                    baiduMap.clear();//清除图层覆盖物

                    baiduMap.setMyLocationData(locData);//放回我的位置信息
                    initMarkerList();
                }




            }

        }

	}

    @Override
    public void onStart(String mothedName) {
        if (null != $change) {
            $change._access$dispatch("onStart.(Ljava/lang/String;)V", this, mothedName);
            return;
        }

    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        if (null != $change) {
            $change._access$dispatch("onFailure.(Lcom/lidroid/xutils/exception/HttpException;Ljava/lang/String;Ljava/lang/String;)V", this, error, msg, mothedName);
            return;
        }

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {
        if (null != $change) {
            $change._access$dispatch("onSuccess.(Lcom/lidroid/xutils/http/ResponseInfo;Ljava/lang/String;)V", this, responseInfo, mothedName);
            return;
        }

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {
        if (null != $change) {
            $change._access$dispatch("onLoading.(JJZLjava/lang/String;)V", this, new Long(total), new Long(current), new Boolean(isUploading), mothedName);
            return;
        }

    }

}
