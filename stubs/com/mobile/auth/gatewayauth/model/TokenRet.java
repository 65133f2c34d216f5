// Stand-in for Aliyun's one-pass phone-number sign-in SDK (a sign-in service, not rebuilt here).
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps code and token only; the real model also holds the message.
 */
public class TokenRet {
    private final String code;
    private final String token;

    private TokenRet(String code, String token) {
        this.code = code;
        this.token = token;
    }

    /** Throws JSONException on an answer that is not a JSON object. */
    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new TokenRet(object.optString("code"), object.optString("token"));
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
