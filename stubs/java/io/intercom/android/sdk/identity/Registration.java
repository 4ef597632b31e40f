// Stand-in for the Intercom SDK's user registration (see io.intercom.android.sdk.Intercom): holds the user id only.
package io.intercom.android.sdk.identity;

public class Registration {
    private String userId;

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
