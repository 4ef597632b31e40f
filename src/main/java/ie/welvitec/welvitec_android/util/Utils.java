/*
 * Static helper that builds a new CallFromPhoneNumberUseCase on the given Context for each call
 * and invokes it with the phone number.
 */
package ie.welvitec.welvitec_android.util;

import android.content.Context;

import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CallFromPhoneNumberUseCase;

public final class Utils {

    private Utils() {
    }

    public static void startCallFromPhoneNumber(Context context, String phoneNumber) {
        new CallFromPhoneNumberUseCase(context).invoke(phoneNumber);
    }
}
