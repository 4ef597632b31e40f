// Stand-in for the hCaptcha Android SDK (JitPack only, not served here): the listener type the app's code uses.
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

public interface OnFailureListener {
    void onFailure(HCaptchaException exception);
}
