// Stand-in for Aliyun's one-pass phone-number sign-in SDK (a sign-in service, not rebuilt here).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String response);

    void onTokenFailed(String response);
}
