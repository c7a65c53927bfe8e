// Stand-in for the Geetest OneLogin SDK: com.geetest.onelogin.config.OneLoginThemeConfig, the look
// of the auth page. The page is never shown here (see OneLoginHelper), so the settings are taken
// and not kept.
package com.geetest.onelogin.config;

import android.graphics.Typeface;

import com.geetest.onelogin.listener.OneLoginAuthListener;

/**
 * Every Builder setter ignores its arguments and returns the same builder, and build() returns an
 * instance with no fields. The SDK's config instead carries the chosen logo, number, button and
 * privacy settings to the auth page, but nothing set here can be read back.
 */
public class OneLoginThemeConfig {
    private OneLoginThemeConfig() {
    }

    public static class Builder {
        public Builder setLogoImgView(String logoImgPath, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            return this;
        }

        public Builder setStatusBar(int color, UserInterfaceStyle style, boolean lightColor) {
            return this;
        }

        public Builder setAuthNavLayout(int color, int height, boolean fitsSystemWindows, boolean hidden) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setNumberViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnLayout(String imgPath, String uncheckedImgPath, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            return this;
        }

        public Builder setSwitchViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return this;
        }

        public Builder setPrivacyLayout(int width, int height, int offsetBottomY, int offsetX, boolean isUseNormalWebActivity) {
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean add) {
            return this;
        }

        public Builder setPrivacyClauseTextStrings(String text1, String clause1, String url1, String text2,
                                                   String text3, String clause2, String url2, String text4,
                                                   String text5, String clause3, String url3, String text6) {
            return this;
        }

        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean isChecked, int width, int height, int offsetY) {
            return this;
        }

        public Builder setBlockReturnEvent(boolean blockReturnKey, boolean blockReturnBtn) {
            return this;
        }

        public Builder setOneLoginAuthListener(OneLoginAuthListener listener) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
