// Stand-in for Aliyun's one-pass phone-number sign-in SDK (a sign-in service, not rebuilt here):
// no carrier is asked and no page is drawn. With SDK info set, the environment check passes and
// login hands out a fresh random token; without it, both fail. The current listener hears at once.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;
    private String authSdkInfo;

    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String authSdkInfo) {
        this.authSdkInfo = authSdkInfo;
    }

    /**
     * Does nothing here; the real SDK applies this config to its login page.
     */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * The type is ignored here, while the real SDK checks for the kind of service asked for.
     */
    public void checkEnvAvailable(int type) {
        answer("600024", null);
    }

    /**
     * The context and timeout are ignored, so this never times out as the real SDK can.
     */
    public void getLoginToken(Context context, int timeout) {
        if (answer("600001", null)) { // the login page is shown
            answer("600000", UUID.randomUUID().toString());
        }
    }

    /**
     * Does nothing here; the real SDK closes its login page.
     */
    public void quitLoginPage() {
    }

    /** Answers code (and token) when SDK info is set, else a failure; returns which it was. */
    private boolean answer(String code, String token) {
        boolean success = !TextUtils.isEmpty(authSdkInfo);
        Map<String, String> fields = new HashMap<>();
        fields.put("code", success ? code : "600011");
        fields.put("msg", success ? "ok" : "SDK info is empty");
        if (token != null) {
            fields.put("token", token);
        }
        String response = new JSONObject(fields).toString();
        if (reporter.loggerEnable) {
            Log.d("PhoneNumberAuthHelper", response);
        }
        if (listener != null) {
            if (success) {
                listener.onTokenSuccess(response);
            } else {
                listener.onTokenFailed(response);
            }
        }
        return success;
    }
}
