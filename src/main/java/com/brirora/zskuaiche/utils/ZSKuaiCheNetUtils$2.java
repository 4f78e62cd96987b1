/*
 * Bridges NetUtils request events to a ZSKuaiCheNetRequestCallBack, adding an optional progress
 * dialog and normalizing the response. onStart opens the dialog, and onSuccess or onFailure closes
 * it, then shows a success or error notice through KVNProgress. On success the raw JSON is parsed
 * into a map, and a numeric "success" flag is rewritten as a boolean. The map then becomes a
 * NetResult, which is handed to the caller together with the original ResponseInfo. The dialog
 * reference is the only mutable state and is never cleared.
 */
package com.brirora.zskuaiche.utils;

import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.views.KVNProgress;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.Map;

/**
 * Wraps a caller's callback. When isShowDialog is set it shows one progress dialog per
 * instance, and it passes every event on to netRequestCallBack if that is not null.
 */
public class ZSKuaiCheNetUtils$2
implements NetUtils.NetRequestCallBack {
    /**
     * Set by the first onStart when dialogs are enabled and never reset, so every later end event
     * dismisses that same dialog again.
     */
    public KVNProgress kvnProgress = null;
    public final ZSKuaiCheNetUtils utils;
    public final ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack netRequestCallBack;
    public final boolean isShowDialog;

    public ZSKuaiCheNetUtils$2(ZSKuaiCheNetUtils utils, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        this.utils = utils;
        this.netRequestCallBack = netRequestCallBack;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onFailure(HttpException error, String msg, String methodName) {
        // The progress dialog is closed before the caller's onFailure and the error notice run.
        if (this.kvnProgress != null) {
            this.kvnProgress.dismiss();
        }
        if (this.netRequestCallBack != null) {
            this.netRequestCallBack.onFailure(error, msg, methodName);
        }
        if (this.isShowDialog) {
            if (error.getExceptionCode() == 404) {
                KVNProgress.showError(ZSKuaiCheNetUtils.getContext(this.utils), msg);
            } else {
                KVNProgress.showError(ZSKuaiCheNetUtils.getContext(this.utils), msg);
            }
        }
        // error must be non-null on every failure, even with dialogs off, because its exception
        // code is read for this log line.
        LogUtils.i(methodName + "-onFailure:" + msg + "\tExceptionCode:" + error.getExceptionCode());
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String methodName) {
        if (this.netRequestCallBack != null) {
            this.netRequestCallBack.onLoading(total, current, isUploading, methodName);
        }
    }

    @Override
    public void onStart(String methodName) {
        // The null check keeps a repeated onStart from opening a second dialog.
        if (this.isShowDialog && this.kvnProgress == null) {
            this.kvnProgress = KVNProgress.show(ZSKuaiCheNetUtils.getContext(this.utils));
        }
        if (this.netRequestCallBack != null) {
            this.netRequestCallBack.onStart(methodName);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String methodName) {
        if (this.kvnProgress != null) {
            this.kvnProgress.dismiss();
        }
        // The anonymous TypeToken subclass keeps the generic Map<String, Object> type at runtime,
        // so the parser can build a map of arbitrary fields.
        Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>(){}.getType());
        // A numeric "success" value is turned into a boolean (1 means true)
        Object success = map.get("success");
        if (success != null && success instanceof Number) {
            // intValue truncates, so 1.0 or 1.9 become true while 0.0, 2.0 or -1.0 become false; a
            // "success" that is already a boolean or a string is left unchanged.
            if (((Number)success).intValue() == 1) {
                map.put("success", true);
            } else {
                map.put("success", false);
            }
        }
        // The map is written back to JSON and parsed into NetResult so that NetResult reads the
        // boolean form; the log shows this rewritten text, not the raw response.
        String result = GsonUtils.getInstance().toJson(map);
        LogUtils.i(methodName + "-onSuccess:" + result);
        NetResult netResult = GsonUtils.getInstance().fromJson(result, NetResult.class);
        if (this.isShowDialog) {
            // With dialogs on, a failed result shows its reason when one is present, and otherwise
            // a generic error notice.
            if (netResult.isSuccess()) {
                KVNProgress.showSuccess(ZSKuaiCheNetUtils.getContext(this.utils));
            } else if (netResult.getReason() != null) {
                KVNProgress.showError(ZSKuaiCheNetUtils.getContext(this.utils), netResult.getReason());
            } else {
                KVNProgress.showError(ZSKuaiCheNetUtils.getContext(this.utils));
            }
        }
        if (this.netRequestCallBack != null) {
            // The caller gets the unmodified ResponseInfo along with the normalized NetResult,
            // after any notice has been shown.
            this.netRequestCallBack.onSuccess(responseInfo, netResult, methodName);
        }
    }
}
