/*
 * Exposes a one-tap phone-number login SDK to React Native JavaScript as a native module. `init`
 * must run first: it creates the `PhoneNumberAuthHelper` once and applies the styling for the
 * login page and privacy dialog. `isSupport` and `login` each register a `TokenResultListener` on
 * that shared helper. They then start an environment check or a token request and settle the
 * JavaScript promise from the listener callbacks. Both reject with code 403 until `init` has run.
 */
package top.quasalia.yitao.nativeModules;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import top.quasalia.yitao.R;

public class AliOnePassModule extends ReactContextBaseJavaModule {
    private static final String TAG = "AliOnePassModule";
    /**
     * Static, so every instance shares the context from the most recently constructed module;
     * `init` reads it for drawables and the package name.
     */
    private static ReactApplicationContext reactContext;
    /**
     * Stays null until `init` runs; `isSupport` and `login` check it and reject with "403" while
     * it is null.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    public AliOnePassModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @ReactMethod
    public void init(String authSdkInfo) {
        // Only the first call does anything; later calls keep the existing helper and ignore a
        // different `authSdkInfo`.
        if (mPhoneNumberAuthHelper == null) {
            // Uses the activity in the foreground at init time, so `init` must be called while an
            // activity is attached.
            mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getCurrentActivity(), null);
            mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true); // 日志开关
            mPhoneNumberAuthHelper.setAuthSDKInfo(authSdkInfo);
            // The config is built once here and reused for every login page the helper shows
            // later.
            mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setPrivacyState(false)
                    .setAppPrivacyOne("《隐私协议》", "https://plt.shop.example/privacy.html")
                    .setAppPrivacyTwo("《用户协议》", "https://plt.shop.example/protocol.html")
                    .setNavHidden(false)
                    .setNavReturnHidden(false)
                    .setWebNavReturnImgPath("close")
                    .setLogoHeight(70)
                    .setLogoWidth(70)
                    .setLogoImgDrawable(reactContext.getDrawable(R.drawable.logo))
                    .setLogoHidden(false)
                    .setSloganText("匠心好物 · 一淘既得")
                    .setSloganTextSizeDp(18)
                    .setSloganTextColor(Color.parseColor("#333333"))
                    .setLogBtnBackgroundDrawable(reactContext.getDrawable(R.drawable.button_primary))
                    .setPackageName(reactContext.getPackageName())
                    // 自定义导航栏
                    .setNavColor(Color.TRANSPARENT)
                    .setNavReturnImgDrawable(reactContext.getDrawable(R.drawable.close))
                    .setNavReturnImgWidth(16)
                    .setNavReturnImgHeight(16)
                    .setNavReturnScaleType(ImageView.ScaleType.FIT_XY)
                    // 自定义H5页面导航栏
                    .setWebNavColor(Color.parseColor("#AC2C37"))
                    // 协议二次确认
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertAlignment(Gravity.CENTER)
                    .setPrivacyAlertBackgroundColor(Color.WHITE)
                    .setPrivacyAlertMaskAlpha(0.1F)
                    .setPrivacyAlertWidth(300)
                    .setPrivacyAlertHeight(180)
                    //只能为大于0的整型，{0,0,0,0}表示背景不做圆角处理
                    .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                    .setPrivacyAlertTitleTextSize(15)
                    .setPrivacyAlertTitleColor(Color.BLACK)
                    .setPrivacyAlertContentTextSize(12)
                    .setPrivacyAlertContentColor(Color.BLUE)
                    .setPrivacyAlertContentBaseColor(Color.BLACK)
                    .setPrivacyAlertContentHorizontalMargin(40)
                    .setPrivacyAlertContentAlignment(Gravity.CENTER)
                    .setPrivacyAlertContentVerticalMargin(0)
                    .setPrivacyAlertBtnTextColor(Color.WHITE)
                    .setPrivacyAlertBtnWidth(260)
                    .setPrivacyAlertBtnHeigth(40)
                    .setPrivacyAlertBtnBackgroundImgDrawable(reactContext.getDrawable(R.drawable.comfirn))
                    //弹出框动画
                    .setPrivacyAlertEntryAnimation("in_activity")
                    .setPrivacyAlertExitAnimation("out_activity")
                    .create());
        }
    }

    @ReactMethod
    public void isSupport(final int envType, final Promise promise) {
        // Guards against calls made before `init`, so no listener is registered on a missing
        // helper.
        if (mPhoneNumberAuthHelper == null) {
            promise.reject("403", "请先初始化");
            return;
        }

        TokenResultListener tokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String response) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(response);
                    // Only code 600024 resolves true. Other success codes do not settle the
                    // promise and leave this listener registered.
                    if ("600024".equals(tokenRet.getCode())) {
                        promise.resolve(true);
                    }
                } catch (Exception e) {
                    // Detaches the listener before rejecting, so no later callback reaches a
                    // promise that is already settled.
                    mPhoneNumberAuthHelper.setAuthListener(null);
                    promise.reject("检测失败", response);
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String response) {
                // A failed check settles the promise as a rejection carrying the raw SDK response
                // string.
                mPhoneNumberAuthHelper.setAuthListener(null);
                promise.reject("检测失败", response);
            }
        };
        // Clears any listener left by an earlier call before attaching this one. Because
        // `isSupport` and `login` share the same helper, a check still in flight when another call
        // starts loses its callbacks.
        mPhoneNumberAuthHelper.setAuthListener(null);
        mPhoneNumberAuthHelper.setAuthListener(tokenResultListener);
        // The result arrives asynchronously through the listener above, not as a return value.
        mPhoneNumberAuthHelper.checkEnvAvailable(envType);
    }

    @ReactMethod
    public void login(final Promise promise) {
        // Same guard as in `isSupport`: without `init` there is no helper to request a token from.
        if (mPhoneNumberAuthHelper == null) {
            promise.reject("403", "请先初始化");
            return;
        }

        TokenResultListener tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String response) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(response);
                    Log.i(TAG, "获取token成功：" + tokenRet.getCode());
                    // Only code 600000 carries the token. The listener is removed and the page
                    // closed before resolving, so the page does not stay open after the promise
                    // settles.
                    if ("600000".equals(tokenRet.getCode())) {
                        mPhoneNumberAuthHelper.setAuthListener(null);
                        // 获取Token成功后隐藏授权页面
                        mPhoneNumberAuthHelper.quitLoginPage();
                        promise.resolve(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    // A parse failure rejects but leaves the login page open and this listener
                    // still registered.
                    e.printStackTrace();
                    promise.reject("获取token出错", e.toString());
                }
            }

            @Override
            public void onTokenFailed(String info) {
                // On failure the listener is removed and the page closed as well, so JavaScript
                // never has to dismiss the page itself.
                mPhoneNumberAuthHelper.setAuthListener(null);
                mPhoneNumberAuthHelper.quitLoginPage();
                promise.reject("token请求失败", info);
            }
        };
        // Replaces whatever listener a previous `isSupport` or `login` call left, so only this
        // promise receives the token callbacks.
        mPhoneNumberAuthHelper.setAuthListener(null);
        mPhoneNumberAuthHelper.setAuthListener(tokenListener);
        // Opens the login page over the current activity, with 5000 as the SDK's time-limit
        // argument; the token comes back through `tokenListener`.
        mPhoneNumberAuthHelper.getLoginToken(getCurrentActivity(), 5000);
    }

    private void copyInputStreamToFile(InputStream inputStream, File file)
            throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            out.flush();
        } finally {
            inputStream.close();
        }
    }

    private String getResourcePath(int resourceId, String resourceName) {
        try {
            InputStream is = reactContext.getResources().openRawResource(resourceId);

            // 缓存目录中的目标文件
            File cacheFile = new File(reactContext.getCacheDir(), resourceName);
            if (cacheFile.exists()) {
                is.close();
                return cacheFile.getAbsolutePath();
            }
            // 将InputStream复制到目标文件
            copyInputStreamToFile(is, cacheFile);
            return cacheFile.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * React Native registers the module under this name, and JavaScript looks it up as
     * `NativeModules.AliOnePass`.
     */
    @Override
    public String getName() {
        return "AliOnePass";
    }
}
