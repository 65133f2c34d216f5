/*
 * Receives an incoming intent, hands it straight to `WeChatLibModule.handleIntent`, and finishes
 * immediately without showing any interface.
 */
package top.quasalia.yitao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.wechatlib.WeChatLibModule;

public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatLibModule.handleIntent(getIntent());
        finish();
    }
}
