// Stand-in for io.intercom.android.sdk.UserAttributes of the Intercom SDK (see Intercom.java here): the builder
// members the app calls; it keeps nothing.
package io.intercom.android.sdk;

public class UserAttributes {

    private UserAttributes() {
    }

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
