package com.brirora.zskuaiche;

import android.content.Context;

import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the server that the jobs rest on and that the screen tests don't reach: a stale token is
 * refused with 401 (the app's re-login rule keys on it), a wrong password with 400, and an order
 * booked for a chosen van reaches that van's driver only.
 */
public class ServerRulesTest extends AppTestBase {

    /** What the app's callback hears for one call. */
    private static class Answer implements ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {
        NetResult result;
        Integer failureCode;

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
            result = netResult;
        }

        @Override
        public void onFailure(HttpException error, String msg, String mothedName) {
            failureCode = error.getExceptionCode();
        }

        boolean done() {
            return result != null || failureCode != null;
        }
    }

    private static String token(String phone) {
        return (String) server.call("login", null, "account", phone, "password", PASSWORD, "device_id", "test").get("access_token");
    }

    @Test
    public void aTokenReplacedByALaterLoginIsRefusedWith401() {
        Context app = RuntimeEnvironment.getApplication();
        ZSKuaiCheNetUtils.getInstance().setContext(app);
        String stale = token(DRIVER_PHONE);
        String current = token(DRIVER_PHONE);

        Session.getInstance(app).setAccess_token(stale);
        Answer refused = new Answer();
        ZSKuaiCheNetUtils.getInstance().getUserInfo(refused);
        waitUntil(refused::done);
        assertEquals(Integer.valueOf(401), refused.failureCode);

        Session.getInstance(app).setAccess_token(current);
        Answer answered = new Answer();
        ZSKuaiCheNetUtils.getInstance().getUserInfo(answered);
        waitUntil(answered::done);
        assertNull(answered.failureCode);
        assertTrue(answered.result.isSuccess());
    }

    @Test
    public void aWrongPasswordIsRefusedWith400() {
        ZSKuaiCheNetUtils.getInstance().setContext(RuntimeEnvironment.getApplication());
        Answer answer = new Answer();
        ZSKuaiCheNetUtils.getInstance().login(OWNER_PHONE, "654321", "test", answer, false);
        waitUntil(answer::done);
        assertEquals(Integer.valueOf(400), answer.failureCode);
        assertNull(server.user(OWNER_PHONE).token);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void anOrderForAChosenVanIsInTheGrabListOfThatVansDriverOnly() {
        Map<String, Object> added = server.call("addOrder", OWNER_PHONE, "start_city", "广州市", "end_city", "深圳市",
                "delivery_time", "2030-01-01 10:00", "car_volumes_id", "1", "goods_types_id", "3", "car_type", "厢式货车",
                "car_model", "4.2", "original_price", "300", "price", "300", "integral", "0",
                "is_familiar_car", "true", "is_near_by_car", "false", "car_id", "1");
        assertEquals(Boolean.TRUE, added.get("success"));

        List<Map<String, Object>> farDriversList = (List<Map<String, Object>>) server.call("getOrders", FAR_DRIVER_PHONE,
                "order_type", "6", "city_id", "", "offset", "0").get("orders");
        assertTrue(farDriversList.isEmpty());
        Map<String, Object> grab = server.call("addOrder", FAR_DRIVER_PHONE, "order_id", (String) added.get("order_id"));
        assertEquals(Boolean.FALSE, grab.get("success"));

        List<Map<String, Object>> driversList = (List<Map<String, Object>>) server.call("getOrders", DRIVER_PHONE,
                "order_type", "6", "city_id", "", "offset", "0").get("orders");
        assertEquals(1, driversList.size());
        assertEquals("TakeEffect", driversList.get(0).get("next_status"));
        assertEquals(Boolean.TRUE, driversList.get(0).get("assigned_car"));
        assertEquals("Publish", server.order((String) added.get("order_id")).status);
    }
}
