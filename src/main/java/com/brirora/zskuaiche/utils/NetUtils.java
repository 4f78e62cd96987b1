/*
 * Sends GET, POST and multipart upload requests through xUtils HttpUtils and passes each string
 * response to a NetRequestCallBack, tagged with a name the caller supplies. Every call records its
 * HttpHandler in a shared list and removes it again when the request succeeds or fails. This lets
 * stopHttpHandlers cancel whatever is still running. All list changes synchronize on the list
 * itself, both the adds done after send and the removals done inside the callbacks.
 */
package com.brirora.zskuaiche.utils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.List;
import java.util.Vector;

/**
 * NetUtils
 * 网络访问工具类
 */
public class NetUtils {

    /**
     * Lazily created shared instance returned by getInstance. The public constructor can still
     * create separate instances, each with its own handler list.
     */
    private static NetUtils single = null;
    /**
     * Handlers of requests that have not yet finished. It is a Vector, but multi-step operations
     * on it still lock it explicitly.
     */
    public List<HttpHandler> httpHandlers;

    public static NetUtils getInstance() {
        if (single == null) {
            single = new NetUtils();
        }
        return single;
    }

    public NetUtils() {
        httpHandlers = new Vector<HttpHandler>();
    }

    /**
     * Sends a GET request and registers its handler. mothedName is passed unchanged to every
     * callback so that one listener can tell several requests apart.
     */
    public HttpHandler get(String url, RequestParams params, final NetRequestCallBack netRequestCallBack, final String mothedName) {
        HttpUtils httpUtils = new HttpUtils();
        // A one-slot array lets the anonymous callback reach the handler, which only exists after
        // send returns. The callback's removal looks up handler[0].
        final HttpHandler[] handler = new HttpHandler[1];
        HttpHandler httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                netRequestCallBack.onStart(mothedName);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                netRequestCallBack.onLoading(total, current, isUploading, mothedName);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                netRequestCallBack.onSuccess(responseInfo, mothedName);
                // Dropping the finished request here keeps stopHttpHandlers from cancelling
                // requests that have already completed.
                synchronized (httpHandlers) {
                    httpHandlers.remove(handler[0]);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Failure takes the same cleanup path as success, so the list holds only requests
                // that have reported neither outcome.
                netRequestCallBack.onFailure(error, msg, mothedName);
                synchronized (httpHandlers) {
                    httpHandlers.remove(handler[0]);
                }
            }
        });
        // The slot is set and the handler registered under the same lock that the callbacks'
        // removal takes.
        synchronized (httpHandlers) {
            handler[0] = httpHandler;
            httpHandlers.add(httpHandler);
        }
        return httpHandler;
    }

    /**
     * Same flow as get, but with the POST method. It also logs the list size before adding the new
     * handler.
     */
    public HttpHandler post(String url, RequestParams params, final NetRequestCallBack netRequestCallBack, final String mothedName) {
        HttpUtils httpUtils = new HttpUtils();
        final HttpHandler[] handler = new HttpHandler[1];
        HttpHandler httpHandler = httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                netRequestCallBack.onStart(mothedName);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                netRequestCallBack.onLoading(total, current, isUploading, mothedName);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                netRequestCallBack.onSuccess(responseInfo, mothedName);
                synchronized (httpHandlers) {
                    httpHandlers.remove(handler[0]);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                netRequestCallBack.onFailure(error, msg, mothedName);
                synchronized (httpHandlers) {
                    httpHandlers.remove(handler[0]);
                }
            }
        });
        synchronized (httpHandlers) {
            LogUtils.i("post:" + httpHandlers.size());
            handler[0] = httpHandler;
            httpHandlers.add(httpHandler);
        }
        return httpHandler;
    }

    /**
     * Modifies the caller's params by adding the file as a body part named fileParam. This happens
     * only when file is non-null and fileParam is not blank, so a fileParam of "  " skips the
     * attachment. The request is then sent as a POST, the same way post sends it.
     */
    public HttpHandler upload(String url, RequestParams params, String fileParam, File file, final NetRequestCallBack netRequestCallBack, final String mothedName) {
        if (file != null && fileParam != null && !fileParam.trim().equals("")) {
            params.addBodyParameter(fileParam, file);
        }

        HttpUtils httpUtils = new HttpUtils();
        final HttpHandler[] handler = new HttpHandler[1];
        HttpHandler httpHandler = httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                netRequestCallBack.onStart(mothedName);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                netRequestCallBack.onLoading(total, current, isUploading, mothedName);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                netRequestCallBack.onSuccess(responseInfo, mothedName);
                synchronized (httpHandlers) {
                    httpHandlers.remove(handler[0]);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                netRequestCallBack.onFailure(error, msg, mothedName);
                synchronized (httpHandlers) {
                    httpHandlers.remove(handler[0]);
                }
            }
        });
        synchronized (httpHandlers) {
            handler[0] = httpHandler;
            httpHandlers.add(httpHandler);
        }
        return httpHandler;
    }

    /**
     * Cancels and removes from the head of the list until it is empty. The lock is held the whole
     * time, so no add or callback removal can run in between. The counter i only numbers the log
     * lines.
     */
    public void stopHttpHandlers() {
        synchronized (httpHandlers) {
            int i = 0;
            while (!httpHandlers.isEmpty()) {
                i++;
                LogUtils.i("stopHttpHandlers:" + i);
                httpHandlers.get(0).cancel();
                httpHandlers.remove(0);
            }
        }
    }


    /**
     * Listener shared by get, post and upload. Each method receives the tag that was given when
     * the request was sent.
     */
    public interface NetRequestCallBack {
        void onStart(String methodName);

        void onLoading(long total, long current, boolean isUploading, String methodName);

        void onSuccess(ResponseInfo<String> responseInfo, String methodName);

        void onFailure(HttpException error, String msg, String methodName);
    }
}
