// Stand-in for xUtils 2's HttpRequest (com.lidroid.xutils, not served by any registry): only its method enum.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
