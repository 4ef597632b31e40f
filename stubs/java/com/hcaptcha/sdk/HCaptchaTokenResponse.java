// Stand-in for the hCaptcha Android SDK (JitPack only, not served here): the token of a solved challenge.
package com.hcaptcha.sdk;

public class HCaptchaTokenResponse {

    private final String tokenResult;
    private boolean used;

    public HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }

    public void markUsed() {
        used = true;
    }
}
