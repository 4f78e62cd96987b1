/*
 * Same event bridge as ZSKuaiCheNetUtils$2, but for responses whose JSON maps straight onto
 * NetResult. onStart optionally opens one progress dialog and forwards the event. onSuccess and
 * onFailure dismiss the dialog, show a notice when dialogs are enabled, and pass the outcome to
 * the caller callback if there is one. No field is rewritten before parsing, so a numeric
 * "success" flag reaches NetResult exactly as sent.
 */
package com.brirora.zskuaiche.utils;

import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.views.KVNProgress;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

public class ZSKuaiCheNetUtils$3
implements NetUtils.NetRequestCallBack {
    /**
     * Created once by the first onStart with dialogs enabled and never reset, so every later end
     * event dismisses that same dialog.
     */
    public KVNProgress kvnProgress = null;
    public final ZSKuaiCheNetUtils utils;
    public final ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack netRequestCallBack;
    public final boolean isShowDialog;

    public ZSKuaiCheNetUtils$3(ZSKuaiCheNetUtils utils, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack netRequestCallBack, boolean isShowDialog) {
        this.utils = utils;
        this.netRequestCallBack = netRequestCallBack;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onFailure(HttpException error, String msg, String methodName) {
        // Closed before the caller's onFailure runs; the error notice then shows msg whatever the
        // HTTP status.
        if (this.kvnProgress != null) {
            this.kvnProgress.dismiss();
        }
        if (this.netRequestCallBack != null) {
            this.netRequestCallBack.onFailure(error, msg, methodName);
        }
        if (this.isShowDialog) {
            KVNProgress.showError(ZSKuaiCheNetUtils.getContext(this.utils), msg);
        }
        // Logs the exception message rather than its code; error must be non-null because it is
        // dereferenced here on every failure.
        LogUtils.i(methodName + "-onFailure:" + msg + "\terror:" + error.getMessage());
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String methodName) {
        if (this.netRequestCallBack != null) {
            this.netRequestCallBack.onLoading(total, current, isUploading, methodName);
        }
    }

    @Override
    public void onStart(String methodName) {
        if (this.isShowDialog) {
            if (this.kvnProgress == null) {
                this.kvnProgress = KVNProgress.show(ZSKuaiCheNetUtils.getContext(this.utils));
            }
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
        // Parsed before logging; netResult is read below only when isShowDialog is set, but the
        // callback receives it either way.
        NetResult netResult = GsonUtils.getInstance().fromJson(responseInfo.result, NetResult.class);
        LogUtils.i(methodName + "-onSuccess:" + responseInfo.result);
        if (this.isShowDialog) {
            if (netResult.isSuccess()) {
                KVNProgress.showSuccess(ZSKuaiCheNetUtils.getContext(this.utils));
            } else if (netResult.getReason() != null) {
                KVNProgress.showError(ZSKuaiCheNetUtils.getContext(this.utils), netResult.getReason());
            } else {
                KVNProgress.showError(ZSKuaiCheNetUtils.getContext(this.utils));
            }
        }
        // The caller sees the raw ResponseInfo plus the parsed NetResult, after any notice has
        // been shown.
        if (this.netRequestCallBack != null) {
            this.netRequestCallBack.onSuccess(responseInfo, netResult, methodName);
        }
    }
}
