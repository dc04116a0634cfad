/*
 * Holds the HTTP status code and response body text that HttpUtil's POST methods return; both are
 * set once in the constructor and never changed.
 */
package com.cyrevo.framework.net;

import com.cyrevo.framework.JsonHelper;

class HttpResponse extends JsonHelper {
    private int responseCode;
    private String data;

    public HttpResponse(int responseCode, String data) {
        this.responseCode = responseCode;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getResponseCode() {
        return responseCode;
    }

}
