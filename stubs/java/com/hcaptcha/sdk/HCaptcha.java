// Stand-in for the hCaptcha Android SDK (JitPack only, not served here). The real client shows a WebView challenge
// from hcaptcha.com; this one contacts nothing and answers every verification at once with a token made from the
// site key, or fails with ERROR when no site key is given.
package com.hcaptcha.sdk;

import androidx.fragment.app.FragmentActivity;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class HCaptcha {

    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    private HCaptcha() {
    }

    public static HCaptcha getClient(FragmentActivity activity) {
        return new HCaptcha();
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        successListeners.add(listener);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    /**
     * Listeners fire inside this call, so any chained after it never fire; the real client answers
     * later.
     */
    public HCaptcha verifyWithHCaptcha(HCaptchaConfig config) {
        String siteKey = config.getSiteKey();
        if (siteKey == null || siteKey.isEmpty()) {
            HCaptchaException error = new HCaptchaException(HCaptchaError.ERROR);
            for (OnFailureListener listener : failureListeners) listener.onFailure(error);
        } else {
            HCaptchaTokenResponse response = new HCaptchaTokenResponse("stand-in-token-" + siteKey);
            for (OnSuccessListener<HCaptchaTokenResponse> listener : successListeners) listener.onSuccess(response);
        }
        return this;
    }
}
