// Stand-in for react-native-wechat-lib's module (WeChat sign-in, share and pay, not rebuilt here):
// it keeps each result intent that WeChat's app hands the activities, in order.
package com.wechatlib;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class WeChatLibModule {
    public static final List<Intent> handledIntents = new ArrayList<>();

    /**
     * Records only, unlike the real forwarding method.
     */
    public static void handleIntent(Intent intent) {
        handledIntents.add(intent);
    }
}
