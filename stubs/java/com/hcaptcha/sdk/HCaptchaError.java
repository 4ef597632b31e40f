// Stand-in for the hCaptcha Android SDK (JitPack only, not served here): the error kinds the app's code names.
package com.hcaptcha.sdk;

/**
 * Only three kinds; the real enum has more, each with its own id.
 */
public enum HCaptchaError {
    NETWORK_ERROR, CHALLENGE_CLOSED, ERROR
}
