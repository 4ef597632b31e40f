// Stand-in for the hCaptcha Android SDK (JitPack only, not served here): the challenge settings the app builds.
package com.hcaptcha.sdk;

/**
 * Keeps only the site key and locale; diagnosticLog and loading are dropped here, whereas the
 * SDK's config keeps both.
 */
public class HCaptchaConfig {

    private final String siteKey;
    private final String locale;

    private HCaptchaConfig(Builder builder) {
        this.siteKey = builder.siteKey;
        this.locale = builder.locale;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public String getLocale() {
        return locale;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String siteKey;
        private String locale;

        public Builder siteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public Builder locale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder diagnosticLog(boolean diagnosticLog) {
            return this;
        }

        public Builder loading(boolean loading) {
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig(this);
        }
    }
}
