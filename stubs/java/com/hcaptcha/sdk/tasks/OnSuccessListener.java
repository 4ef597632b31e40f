// Stand-in for the hCaptcha Android SDK (JitPack only, not served here): the listener type the app's code uses.
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
