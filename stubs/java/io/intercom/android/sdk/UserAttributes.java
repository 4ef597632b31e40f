// Stand-in for the Intercom SDK's UserAttributes (io.intercom.android:intercom-sdk-base): the attributes a Builder
// collects for Intercom.updateUser; only the members the app calls. Nothing is recorded or sent.
package io.intercom.android.sdk;

public class UserAttributes {

    public static class Builder {
        public Builder withName(String name) {
            return this;
        }

        public Builder withEmail(String email) {
            return this;
        }

        public Builder withPhone(String phone) {
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes();
        }
    }
}
