/*
 * Sends the app's requests to its server. Each public method packs its arguments into
 * RequestParams and hands them, with the endpoint URL and method name, to NetUtils through a
 * ZSKuaiCheNetCallback that wraps the caller's ZSKuaiCheNetRequestCallBack. Every request starts
 * from newParams, so the access token from Session is attached whenever one is stored. Most calls
 * go through the varargs post, which turns key/value pairs into body fields and sends nulls as
 * empty strings; base-data reads use get, and picture uploads use upload with a file part. The
 * shared instance reads the server address and session through the Context given to setContext, so
 * setContext must run before the first request.
 */
package com.brirora.zskuaiche.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

/**
 * ZSKuaiCheNetUtils
 * 服务端接口：每个接口地址为 getUrl() + "api/" + 方法名，回调里的 methodName 也是方法名。
 * 公共且可缓存的数据用 GET；与用户或订单状态有关的读取和所有写入用 POST（HttpUtils 会把 GET 的结果按 URL 缓存 60 秒）。
 * 已登录时带上请求头 Authorization: Bearer access_token。
 */
public class ZSKuaiCheNetUtils {

    /**
     * Created lazily by getInstance and shared by all callers; nothing here replaces or resets it.
     */
    private static ZSKuaiCheNetUtils single = null;

    /**
     * Set through setContext. getUrl and newParams dereference it on every request, so a request
     * made while it is still null throws a NullPointerException before anything is sent.
     */
    private Context context;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ZSKuaiCheNetUtils getInstance() {
        if (single == null) {
            single = new ZSKuaiCheNetUtils();
        }
        return single;
    }

    private ZSKuaiCheNetUtils() {
    }

    /**
     * Replaces the context for every user of the shared instance, so the last call wins.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Static accessor for the same field; passing null throws a NullPointerException.
     */
    public static Context getContext(ZSKuaiCheNetUtils utils) {
        return utils.context;
    }

    /**
     * 服务器地址（以 / 结尾），取自字符串资源 server_url
     */
    public String getUrl() {
        // Looked up from resources on each call rather than cached. Every endpoint URL is this
        // value followed by "api/" and the method name.
        return context.getApplicationContext().getResources().getString(R.string.server_url);
    }

    private RequestParams newParams() {
        RequestParams params = new RequestParams();
        // The token is read from Session each time a request is built, so a login or logout takes
        // effect on the next request without touching this object.
        String token = Session.getInstance(context).getAccess_token();
        // A null or empty token leaves the header out, and the request still goes out without
        // Authorization.
        if (!TextUtils.isEmpty(token)) {
            params.addHeader("Authorization", "Bearer " + token);
        }
        return params;
    }

    /**
     * Keeps null values away from addBodyParameter: a missing argument is sent as an empty value
     * under its key, so the key is always present in the body.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    private void get(String methodName, RequestParams params, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        // Each request gets a fresh ZSKuaiCheNetCallback that carries the caller's callback and
        // dialog flag. The method name is passed both in the URL and again as the last argument.
        NetUtils.getInstance().get(getUrl() + "api/" + methodName, params, new ZSKuaiCheNetCallback(this, netRequestCallBack, isShowDialog), methodName);
    }

    private void post(String methodName, RequestParams params, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        NetUtils.getInstance().post(getUrl() + "api/" + methodName, params, new ZSKuaiCheNetCallback(this, netRequestCallBack, isShowDialog), methodName);
    }

    /**
     * 以 POST 发送参数，参数按 键, 值, 键, 值 ... 给出
     */
    private void post(String methodName, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog, String... keyValues) {
        RequestParams params = newParams();
        // Consumes arguments two at a time. With an odd count the trailing key has no value and is
        // dropped: ("a","1","b") runs only for i=0, because at i=2 the test 3 < 3 fails. With no
        // arguments the loop does nothing and only the header, if any, is sent. Keys are used as
        // given; only values pass through text.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.addBodyParameter(keyValues[i], text(keyValues[i + 1]));
        }
        post(methodName, params, netRequestCallBack, isShowDialog);
    }

    private void upload(String methodName, RequestParams params, File file, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        // The file goes as a multipart part named "file", next to whatever body parameters params
        // already holds.
        NetUtils.getInstance().upload(getUrl() + "api/" + methodName, params, "file", file, new ZSKuaiCheNetCallback(this, netRequestCallBack, isShowDialog), methodName);
    }

    /* ******************** 账号 ******************** */

    public void login(String account, String password, String deviceId, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        // newParams runs first, so a token left over from an earlier session is also attached as a
        // header alongside the credentials.
        post("login", netRequestCallBack, isShowDialog, "account", account, "password", password, "device_id", deviceId);
    }

    public void registerAccount(String phone, String password, String verifyCode, String role, String deviceId, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        post("registerAccount", netRequestCallBack, isShowDialog, "phone", phone, "password", password, "verify_code", verifyCode, "role", role, "device_id", deviceId);
    }

    public void sendVerifyCode(String phone, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("sendVerifyCode", netRequestCallBack, false, "phone", phone);
    }

    public void resetPassword(String phone, String verifyCode, String newPassword, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("resetPassword", netRequestCallBack, false, "phone", phone, "verify_code", verifyCode, "password", newPassword);
    }

    public void getUserInfo(ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        // Sends no body fields, so the only identifying data in the request is the Authorization
        // header, if one is stored.
        post("getUserInfo", netRequestCallBack, false);
    }

    public void getDriverUserDetail(String userId, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        post("getDriverUserDetail", netRequestCallBack, isShowDialog, "user_id", userId);
    }

    public void getUserDetail(String userId, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        post("getUserDetail", netRequestCallBack, isShowDialog, "user_id", userId);
    }

    public void modifyDriverUserDetail(String userId, String cityId1, String cityId2, String cityId3, String cityId4, String cityId5, String isOnline, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        // All five city slots are always sent. Unused slots become empty strings through text:
        // passing only cityId1 still sends city_id2 to city_id5 as empty values.
        post("modifyDriverUserDetail", netRequestCallBack, isShowDialog, "user_id", userId, "city_id1", cityId1, "city_id2", cityId2,
                "city_id3", cityId3, "city_id4", cityId4, "city_id5", cityId5, "is_online", isOnline);
    }

    public void modifyUserDetail(String userId, String cityId, String address, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        post("modifyUserDetail", netRequestCallBack, isShowDialog, "user_id", userId, "city_id", cityId, "address", address);
    }

    public void registerDriverDetailInfo(String userId, String name, String idCard, String carNo, String carModelId, String cityId1, String cityId2, String cityId3, String cityId4, String cityId5, String isDistribution, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        post("registerDriverDetailInfo", netRequestCallBack, isShowDialog, "user_id", userId, "name", name, "id_card", idCard, "car_no", carNo,
                "car_model_id", carModelId, "city_id1", cityId1, "city_id2", cityId2, "city_id3", cityId3, "city_id4", cityId4, "city_id5", cityId5,
                "is_distribution", isDistribution);
    }

    public void registerOwnerDetailInfo(String userId, String name, String idCard, String cityId, String address, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        post("registerOwnerDetailInfo", netRequestCallBack, isShowDialog, "user_id", userId, "name", name, "id_card", idCard, "city_id", cityId, "address", address);
    }

    /**
     * fileType: Business、Shop（货主），License、Truck（司机）
     */
    public void uploadPhoto(File file, String userId, String fileType, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        RequestParams params = newParams();
        // Built by hand rather than through the varargs post because this request also carries a
        // file; text gives the same null-to-empty handling.
        params.addBodyParameter("user_id", text(userId));
        params.addBodyParameter("file_type", text(fileType));
        upload("uploadPhoto", params, file, netRequestCallBack, isShowDialog);
    }

    public void modifyPortrait(File file, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        // Sends only the file and the optional Authorization header, with no user_id field, unlike
        // uploadPhoto.
        upload("modifyPortrait", newParams(), file, netRequestCallBack, isShowDialog);
    }

    /* ******************** 基础数据 ******************** */

    public void getAllPlaces(ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        get("getAllPlaces", newParams(), netRequestCallBack, false);
    }

    /**
     * These base-data reads all go by GET but still start from newParams, so a stored token is
     * attached even though none of them sends a body field.
     */
    public void getAllCarModels(ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        get("getAllCarModels", newParams(), netRequestCallBack, false);
    }

    public void getCarModelVersion(ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        get("getCarModelVersion", newParams(), netRequestCallBack, false);
    }

    public void getOrderParams(ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        get("getOrderParams", newParams(), netRequestCallBack, isShowDialog);
    }

    public void getAdvertisements(ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        get("getAdvertisements", newParams(), netRequestCallBack, false);
    }

    public void getAppVersion(ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        get("getAppVersion", newParams(), netRequestCallBack, false);
    }

    public void getScoreShopGoods(ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        get("getScoreShopGoods", newParams(), netRequestCallBack, false);
    }

    /**
     * flag: "true" 零担，"false" 整车/半车
     */
    public void getPricingFormulas(String flag, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        // The flag is sent under the key safe_order, as the caller's own string, e.g. "true".
        post("getPricingFormulas", netRequestCallBack, false, "safe_order", flag);
    }

    /* ******************** 订单 ******************** */

    public void getOrderCount(ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        post("getOrderCount", netRequestCallBack, isShowDialog);
    }

    /**
     * orderType 同 Constant 的请求码：1、5、6、7、9、10、11、28；cityId 为空表示不限
     */
    public void getOrders(int orderType, String cityId, int offset, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        // Both ints go through String.valueOf, so offset 20 is sent as "20". A null cityId becomes
        // an empty string, the same as passing an empty one.
        post("getOrders", netRequestCallBack, false, "order_type", String.valueOf(orderType), "city_id", cityId, "offset", String.valueOf(offset));
    }

    /**
     * 货主下单（整车/半车）
     */
    public void addOrder(String startCity, String startAddressDetail, String endCity, String endAddressDetail, String deliveryTime, String carVolumesId,
                         String goodsTypesId, String carType, String carModel, String originalPrice, String price, String integral, String message,
                         String isFamiliarCar, String isNearByCar, String carId, float kilometres, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        // kilometres is a float turned into text with String.valueOf, so 12.5f becomes "12.5".
        // Every other argument is sent as given, with null sent as empty.
        post("addOrder", netRequestCallBack, isShowDialog, "start_city", startCity, "start_address", startAddressDetail, "end_city", endCity,
                "end_address", endAddressDetail, "delivery_time", deliveryTime, "car_volumes_id", carVolumesId, "goods_types_id", goodsTypesId,
                "car_type", carType, "car_model", carModel, "original_price", originalPrice, "price", price, "integral", integral, "message", message,
                "is_familiar_car", isFamiliarCar, "is_near_by_car", isNearByCar, "car_id", carId, "kilometres", String.valueOf(kilometres));
    }

    /**
     * 司机抢单
     */
    public void addOrder(String orderId, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        // Uses the same endpoint name as the owner's addOrder above. This form sends only
        // order_id, and always sets the dialog flag to true.
        post("addOrder", netRequestCallBack, true, "order_id", orderId);
    }

    /**
     * 货主发布零担
     */
    public void addSafeOrder(String startCity, String endCity, String startAddressDetail, String endAddressDetail, String originalPrice, String goodsTypesId,
                             String weight, String deductedPrice, String integral, String message, float kilometres, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        // The body keys are not in the same order as the parameters. deductedPrice is sent under
        // the key price, while originalPrice keeps original_price.
        post("addSafeOrder", netRequestCallBack, isShowDialog, "start_city", startCity, "end_city", endCity, "start_address", startAddressDetail,
                "end_address", endAddressDetail, "original_price", originalPrice, "goods_types_id", goodsTypesId, "weight", weight, "price", deductedPrice,
                "integral", integral, "message", message, "kilometres", String.valueOf(kilometres));
    }

    /**
     * 司机发布车源（回程车）
     */
    public void addGoodsOrder(String startAddress, String endAddress, String carVolumesId, String goodsTypesId, String price, String validityHours, String message,
                              ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        // validityHours is sent as the caller's string; nothing here converts it or checks its
        // range.
        post("addGoodsOrder", netRequestCallBack, isShowDialog, "start_address", startAddress, "end_address", endAddress, "car_volumes_id", carVolumesId,
                "goods_types_id", goodsTypesId, "price", price, "validity_hours", validityHours, "message", message);
    }

    public void modifyOrderStatus(String orderId, String currentStatus, String nextStatus, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        // Sends both the current and the requested next status, so the caller must know the
        // order's status before changing it.
        post("modifyOrderStatus", netRequestCallBack, true, "order_id", orderId, "current_status", currentStatus, "next_status", nextStatus);
    }

    public void updateOrderStatus(String orderId, String ownerId, String currentStatus, String nextStatus, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        // Sends the same status pair as modifyOrderStatus plus owner_id, to a separate endpoint.
        post("updateOrderStatus", netRequestCallBack, true, "order_id", orderId, "owner_id", ownerId, "current_status", currentStatus, "next_status", nextStatus);
    }

    public void ownerGetOrder(String orderId, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("ownerGetOrder", netRequestCallBack, true, "order_id", orderId);
    }

    public void confirmGoods(String orderId, String ownerId, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("confirmGoods", netRequestCallBack, true, "order_id", orderId, "owner_id", ownerId);
    }

    public void deleteGoodsOrder(String currentStatus, String nextStatus, String orderId, String ownerId, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        // The status pair comes first in the argument list, while modifyOrderStatus and
        // updateOrderStatus take orderId first; callers must keep this order.
        post("deleteGoodsOrder", netRequestCallBack, true, "current_status", currentStatus, "next_status", nextStatus, "order_id", orderId, "owner_id", ownerId);
    }

    public void getPayInfo(String orderId, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("getPayInfo", netRequestCallBack, false, "order_id", orderId);
    }

    /* ******************** 评价 ******************** */

    public void addComment(String orderId, String comment, String score, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("addComment", netRequestCallBack, false, "order_id", orderId, "comment", comment, "score", score);
    }

    public void getComments(int offset, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("getComments", netRequestCallBack, false, "offset", String.valueOf(offset));
    }

    /* ******************** 车辆 ******************** */

    public void addFamiliarCar(String driverId, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("addFamiliarCar", netRequestCallBack, true, "driver_id", driverId);
    }

    public void deleteFamiliarCar(String vanId, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        // vanId is sent under the plain key id.
        post("deleteFamiliarCar", netRequestCallBack, false, "id", vanId);
    }

    public void getFamiliarCarsByPage(int offset, String carModelId, String cityId, String phone, String levelOrder, String distanceOrder, String longitude,
                                      String latitude, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("getFamiliarCarsByPage", netRequestCallBack, false, "offset", String.valueOf(offset), "car_model_id", carModelId, "city_id", cityId,
                "phone", phone, "level_order", levelOrder, "distance_order", distanceOrder, "longitude", longitude, "latitude", latitude);
    }

    /**
     * carTypeId 为车型（CarModel）id
     */
    public void getFiveKilometreTruck(String longitude, String latitude, String carTypeId, String cityId, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        // carTypeId goes out as car_model_id. Longitude and latitude stay strings, formatted
        // however the caller chose.
        post("getFiveKilometreTruck", netRequestCallBack, false, "longitude", longitude, "latitude", latitude, "car_model_id", carTypeId, "city_id", cityId);
    }

    public void updateCoordinates(double longitude, double latitude, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        // Coordinates are converted with String.valueOf, so 113.25 becomes "113.25".
        post("updateCoordinates", netRequestCallBack, false, "longitude", String.valueOf(longitude), "latitude", String.valueOf(latitude));
    }

    /* ******************** 推荐、支付、积分 ******************** */

    public void getRecommendedInfo(ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("getRecommendedInfo", netRequestCallBack, false);
    }

    public void getRecommendedNumbers(ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("getRecommendedNumbers", netRequestCallBack, false);
    }

    public void addRecommended(String phone, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("addRecommended", netRequestCallBack, true, "phone", phone);
    }

    public void getPayAccount(ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        post("getPayAccount", netRequestCallBack, isShowDialog);
    }

    public void bindingPayAccount(String payAccount, ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        post("bindingPayAccount", netRequestCallBack, isShowDialog, "pay_account", payAccount);
    }

    public void exchangeGoods(String goodsId, String name, String phone, String address, ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("exchangeGoods", netRequestCallBack, false, "goods_id", goodsId, "name", name, "phone", phone, "address", address);
    }

    public void getScoreDetails(ZSKuaiCheNetRequestCallBack netRequestCallBack) {
        post("getScoreDetails", netRequestCallBack, false);
    }

    /**
     * Every method receives the server method name, so one listener can serve several calls and
     * tell them apart.
     */
    public interface ZSKuaiCheNetRequestCallBack {
        void onStart(String mothedName);

        void onLoading(long total, long current, boolean isUploading, String mothedName);

        void onSuccess(ResponseInfo<String> responseInfo, String mothedName);

        /**
         * A second onSuccess overload that also carries a NetResult next to the raw response.
         */
        void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName);

        void onFailure(HttpException error, String msg, String mothedName);
    }
}
