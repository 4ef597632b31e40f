/*
 * Each brand pairs a display name, a pattern tested against the digits only, the exact digit
 * count, and an icon. CreditCardUtil.findCardType tries the brands in the order they are declared
 * and returns the first match, falling back to INVALID.
 */
package ie.welvitec.welvitec_android.view.cardView.creditcardentry.library;

import ie.welvitec.welvitec_android.R;

/**
 * Card brands the entry form recognises from the leading digits (IIN ranges), with the length of their numbers.
 */
public enum CardType {
    VISA("VISA", "^4\\d*", 16, R.drawable.ic_payment_card),
    MASTERCARD("MasterCard", "^(5[1-5]|2(2[2-9]|[3-6]\\d|7[01]|720))\\d*", 16, R.drawable.ic_payment_card),
    AMEX("American Express", "^3[47]\\d*", 15, R.drawable.ic_payment_card),
    DISCOVER("Discover", "^6(011|5|4[4-9]|22)\\d*", 16, R.drawable.ic_payment_card),
    DINERS("Diners Club", "^3(0[0-5]|[68])\\d*", 14, R.drawable.ic_payment_card),
    JCB("JCB", "^35(2[89]|[3-8])\\d*", 16, R.drawable.ic_payment_card),
    /**
     * With a null pattern, INVALID is never matched. Its length of 16 is the count at which
     * CreditCardEntry reports an error for a number with no brand.
     */
    INVALID("Unknown", null, 16, R.drawable.ic_payment_card);

    public final String friendlyName;
    public final String typeRegex;
    /**
     * This is the exact length: CreditCardUtil.isCardNumberValid rejects both shorter and longer
     * numbers.
     */
    public final int numberLength;
    public final int frontResource;

    CardType(String friendlyName, String typeRegex, int numberLength, int frontResource) {
        this.friendlyName = friendlyName;
        this.typeRegex = typeRegex;
        this.numberLength = numberLength;
        this.frontResource = frontResource;
    }
}
