/*
 * Adapts the generic NetUtils request callback for this app. It shows a progress HUD when a
 * request starts, dismisses it when the request ends, shows a success or error message, and passes
 * each event on to an optional caller callback. On success, a numeric "success" field in the JSON
 * body is turned into a boolean before the body is parsed into a NetResult. On a 401 or 400
 * failure while an access token is stored, it may ask the user to log in again, except for a few
 * method names. The kvnProgress field links onStart, which creates the HUD, to onSuccess and
 * onFailure, which dismiss it.
 */
package com.brirora.zskuaiche.utils;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.activies.MainActivity;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.views.AlertDialog;
import com.brirora.zskuaiche.views.KVNProgress;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.Map;

public class ZSKuaiCheNetCallback implements NetUtils.NetRequestCallBack {

    /**
     * When false, no HUD or result messages are shown, but caller callbacks still fire.
     */
    private final boolean isShowDialog;
    /**
     * May be null; every forwarding call checks it first.
     */
    private final ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack netRequestCallBack;

    private KVNProgress kvnProgress = null;

    /**
     * Supplies the Context used for every HUD, string lookup, dialog and activity start.
     */
    private final ZSKuaiCheNetUtils utils;


    public ZSKuaiCheNetCallback(ZSKuaiCheNetUtils utils, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        this.utils = utils;
        this.netRequestCallBack = netRequestCallBack;
        this.isShowDialog = isShowDialog;
    }


    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        if (kvnProgress != null) {
            kvnProgress.dismiss();
        }
        if (netRequestCallBack != null) {
            // The caller's onFailure runs before any error message or re-login prompt is shown.
            netRequestCallBack.onFailure(error, msg, mothedName);
        }
        if (isShowDialog) {
            // An exception code of 0 is shown as the request-timeout message; a 400 from "login"
            // is shown as a wrong account or password message.
            if (error.getExceptionCode() == 0) {
                KVNProgress.showError(utils.getContext(), utils.getContext().getResources().getString(R.string.request_time_out));
            } else if (error.getExceptionCode() == 400 && TextUtils.equals("login", mothedName)) {
                KVNProgress.showError(utils.getContext(), utils.getContext().getResources().getString(R.string.without_account_or_password_error));
            } else {
                KVNProgress.showError(utils.getContext(), msg);
            }
        }
        error.printStackTrace();
        LogUtils.i(mothedName + "-onFailure:" + msg + "\tExceptionCode:" + error.getExceptionCode() + "\tMessage:" + error.getMessage());
        //错误码为401或400且access_token不为空，且不是获取版本、登录、上报设备、获取用户信息请求时，提示重新登录
        if ((error.getExceptionCode() == 401 || error.getExceptionCode() == 400)&&
                Session.getInstance(utils.getContext()).getAccess_token() != null &&
                !TextUtils.equals("getAppVersion", mothedName)&&
                !TextUtils.equals("login", mothedName)&&
                !TextUtils.equals("reportDevice", mothedName)&&
                !TextUtils.equals("getUserInfo", mothedName)) {
            User user = Session.getInstance(utils.getContext()).getUser();
            // The re-login prompt appears only when no user is cached or the cached user's
            // information_status is true.
            if (user == null || user.isInformation_status())
                    AlertDialog.showAlertView(utils.getContext(), R.string.login_time_out, R.string.cancel, new Integer[]{R.string.confirm},
                            new AlertDialog.OnAlertViewClickListener() {
                                @Override
                                public void confirm(Integer index, Dialog dia) {
                                    // Confirming clears the cached user and token, then opens
                                    // MainActivity.
                                    Session.getInstance(utils.getContext()).setUser(null);
                                    Session.getInstance(utils.getContext()).setAccess_token(null);
                                    Intent intent = new Intent(utils.getContext(), MainActivity.class);
                                    utils.getContext().startActivity(intent);

                                }

                                @Override
                                public void cancel() {

                                }
                            }
                    ).show();
        }

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {
        // Progress events are only forwarded; no HUD progress is updated here.
        if (netRequestCallBack != null)
            netRequestCallBack.onLoading(total, current, isUploading, mothedName);
    }

    @Override
    public void onStart(String mothedName) {
        // A HUD is created only while kvnProgress is null, so repeated onStart calls do not stack
        // HUDs.
        if (isShowDialog && kvnProgress == null) {
            kvnProgress = KVNProgress.show(utils.getContext());
        }
        if (netRequestCallBack != null) {
            netRequestCallBack.onStart(mothedName);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {
        if (kvnProgress != null) {
            kvnProgress.dismiss();
        }
        // Gson parses JSON numbers in an Object map as Double, so a body of {"success":1} gives
        // the Number 1.0 here.
        Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>() {
        }.getType());

        // 服务端可能以数字1/0返回success，统一转为布尔值
        Object successObj = retMap.get("success");
        if (successObj != null) {
            // Example: 1.0 has intValue 1, so it becomes true; 0 or any other number becomes
            // false. A value that is not a number, such as a boolean, is left as it is.
            if (successObj instanceof Number) {
                Number success = (Number) successObj;
                if (success.intValue() == 1) {
                    retMap.put("success", true);
                } else {
                    retMap.put("success", false);
                }
            }

        }
        // The map is turned back into JSON so that the NetResult parse sees the boolean form.
        String resultStr = GsonUtils.getInstance().toJson(retMap);
        LogUtils.i(mothedName + "-onSuccess:" + resultStr);
        NetResult netResult = GsonUtils.getInstance().fromJson(resultStr, NetResult.class);
        if (isShowDialog) {
            if (netResult.isSuccess()) {
                KVNProgress.showSuccess(utils.getContext());
            } else if (netResult.getStatus_code().equals(205) && TextUtils.equals(mothedName, "register")) {
                KVNProgress.showError(utils.getContext(), utils.getContext().getResources().getString(R.string.register_phone_already_been_registered).toString());
            } else if (netResult.getReason() != null) {
                KVNProgress.showError(utils.getContext(), netResult.getReason());
            } else {
                KVNProgress.showError(utils.getContext());
            }
        }

        if (netRequestCallBack != null) {
            // The caller receives both the raw response and the parsed NetResult, after any HUD
            // message has been shown.
            netRequestCallBack.onSuccess(responseInfo, netResult, mothedName);
        }
    }

}
