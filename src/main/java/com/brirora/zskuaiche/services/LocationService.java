/*
 * Keeps a device location fix in the shared Session and, for drivers, reports it to the server.
 * onCreate configures and starts a Baidu LocationClient with this service as its listener. Each
 * fix arrives in onReceiveLocation, which copies city, district and coordinates into a Location.
 * The network callbacks receive the upload's result.
 */
package com.brirora.zskuaiche.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.brirora.zskuaiche.models.Location;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.ACache;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

/**
 * Class describe:定位服务
 */

public class LocationService extends Service implements BDLocationListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack{


    private Location location;
    private LocationClient mLocationClient;
    private ACache aCache;
    private Handler handler;
    private boolean isHasMerchant = false;
    private boolean isLocation = false;
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i("onBind");
        // Returning null means other components can only start this service, not bind to it.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i("onCreate");
        aCache = ACache.get(this);
        mLocationClient= new LocationClient(this);
        //注册监听
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll gives latitude and longitude in Baidu's own coordinate system, and these values
        // reach Session and the server unchanged.
        option.setCoorType("bd09ll");
        // 10 * 60 * 1000 = 600000 ms, so a new fix is requested every ten minutes.
        option.setScanSpan( 10*60*1000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocationClient.setLocOption(option);
        // Start comes after setLocOption so the first request already uses these options.
        mLocationClient.start();
    }

    @Override
    public void onDestroy() {
        // Stopping the client first keeps location callbacks from arriving after the service is
        // torn down.
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // On a null fix this empty Location stays only in the field, and Session keeps its
        // previous location.
        location = new Location();
        if (null != bdLocation) {
            location.setCity(bdLocation.getCity());
            location.setLat(bdLocation.getLatitude());
            location.setLng(bdLocation.getLongitude());
            location.setDistrict(bdLocation.getDistrict());
            Session.getInstance(this).setLocation(location);
            // The user is checked for null before isDriver, so passengers and logged-out sessions
            // upload nothing.
            if (null!=Session.getInstance(this).getUser()&&Session.getInstance(this).getUser().isDriver()){
               // Longitude comes before latitude here, and this service receives the result
               // callbacks.
               ZSKuaiCheNetUtils.getInstance().updateCoordinates(location.getLng(),location.getLat(),this);
            }
        }
    }



    @Override
    public void onSuccess(ResponseInfo<String> info, NetResult data, String tag) {
        if(TextUtils.equals("hasMerchant",tag)){
            if(data.isSuccess()){
            }
        }
    }

    @Override
    public void onFailure(HttpException exception, String msg, String tag) {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String tag) {

    }

    @Override
    public void onStart(String tag) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> info, String tag) {

    }
}
