// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk-base), whose run-time dependencies no registry
// here serves. It keeps only the members the app calls; it records nothing and sends nothing.
package io.intercom.android.sdk;

import android.app.Application;

import java.util.Map;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void logEvent(String eventName) {
    }

    public void logEvent(String eventName, Map<String, ?> metaData) {
    }

    public void registerIdentifiedUser(Registration registration) {
    }

    public void registerUnidentifiedUser() {
    }

    public void updateUser(UserAttributes userAttributes) {
    }

    public void displayMessageComposer() {
    }

    public void handlePushMessage() {
    }
}
