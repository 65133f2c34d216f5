// Stand-in for Aliyun's one-pass phone-number sign-in SDK (a sign-in service, not rebuilt here).
// No login page is drawn here, so the builder takes the page's look and keeps none of it.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AuthUIConfig {
    public static class Builder {
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setNavReturnHidden(boolean value) { return this; }
        public Builder setWebNavReturnImgPath(String value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoImgDrawable(Drawable value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setSloganText(String value) { return this; }
        public Builder setSloganTextSizeDp(int value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable value) { return this; }
        public Builder setPackageName(String value) { return this; }
        public Builder setNavColor(int value) { return this; }
        public Builder setNavReturnImgDrawable(Drawable value) { return this; }
        public Builder setNavReturnImgWidth(int value) { return this; }
        public Builder setNavReturnImgHeight(int value) { return this; }
        public Builder setNavReturnScaleType(ImageView.ScaleType value) { return this; }
        public Builder setWebNavColor(int value) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean value) { return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean value) { return this; }
        public Builder setPrivacyAlertAlignment(int value) { return this; }
        public Builder setPrivacyAlertBackgroundColor(int value) { return this; }
        public Builder setPrivacyAlertMaskAlpha(float value) { return this; }
        public Builder setPrivacyAlertWidth(int value) { return this; }
        public Builder setPrivacyAlertHeight(int value) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] value) { return this; }
        public Builder setPrivacyAlertTitleTextSize(int value) { return this; }
        public Builder setPrivacyAlertTitleColor(int value) { return this; }
        public Builder setPrivacyAlertContentTextSize(int value) { return this; }
        public Builder setPrivacyAlertContentColor(int value) { return this; }
        public Builder setPrivacyAlertContentBaseColor(int value) { return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int value) { return this; }
        public Builder setPrivacyAlertContentAlignment(int value) { return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int value) { return this; }
        public Builder setPrivacyAlertBtnTextColor(int value) { return this; }
        public Builder setPrivacyAlertBtnWidth(int value) { return this; }
        public Builder setPrivacyAlertBtnHeigth(int value) { return this; }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable value) { return this; }
        public Builder setPrivacyAlertEntryAnimation(String value) { return this; }
        public Builder setPrivacyAlertExitAnimation(String value) { return this; }

        /**
         * Returns an empty config every time; the real SDK's create() carries the values set on
         * the builder into the login page.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
