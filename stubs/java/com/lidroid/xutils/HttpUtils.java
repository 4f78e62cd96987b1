// Stand-in for xUtils 2's HttpUtils (com.lidroid.xutils, not served by any registry).
// Each send runs one real HTTP request over HttpURLConnection on a worker thread; see HttpHandler.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtils {

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        HttpHandler<T> handler = new HttpHandler<T>(method, url, params, callBack);
        handler.start();
        return handler;
    }
}
