// Stand-in for the Intercom SDK's push client (see io.intercom.android.sdk.Intercom): it sends no token anywhere and
// handles no push; a message is Intercom's when its data names the Intercom SDK as receiver.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

public class IntercomPushClient {
    public void sendTokenToIntercom(Application application, String token) {
    }

    public boolean isIntercomPush(Map<String, String> data) {
        return "intercom_sdk".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
    }
}
