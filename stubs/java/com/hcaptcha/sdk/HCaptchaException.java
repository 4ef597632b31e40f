// Stand-in for the hCaptcha Android SDK (JitPack only, not served here): a failed verification.
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {

    private final HCaptchaError error;

    public HCaptchaException(HCaptchaError error) {
        super(error.name());
        this.error = error;
    }

    public HCaptchaError getHCaptchaError() {
        return error;
    }

    /**
     * The ordinal here (0 to 2), where the real SDK returns the error kind's own id.
     */
    public int getStatusCode() {
        return error.ordinal();
    }
}
