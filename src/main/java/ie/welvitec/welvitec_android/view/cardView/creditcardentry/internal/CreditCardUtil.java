package ie.welvitec.welvitec_android.view.cardView.creditcardentry.internal;

import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CardType;

/** Card number rules: brand from the leading digits, the Luhn check digit, security code length, grouping. */
public final class CreditCardUtil {

    private CreditCardUtil() {
    }

    public static String cleanNumber(String number) {
        return number == null ? "" : number.replaceAll("\\D", "");
    }

    /**
     * Brands are tried in enum declaration order and the first match wins. Empty or unmatched
     * input gives INVALID.
     */
    public static CardType findCardType(String number) {
        String digits = cleanNumber(number);
        if (!digits.isEmpty()) {
            for (CardType type : CardType.values()) {
                if (type.typeRegex != null && digits.matches(type.typeRegex)) {
                    return type;
                }
            }
        }
        return CardType.INVALID;
    }

    /** Luhn (mod 10) check of the digits. */
    public static boolean isValidNumber(String number) {
        String digits = cleanNumber(number);
        if (digits.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Every second digit from the right is doubled, and a doubled value over 9 has 9 taken
        // off. For example, 79927398713 sums to 70, which passes.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /** A number of a known brand, of that brand's length, with a right check digit. */
    public static boolean isCardNumberValid(String number) {
        CardType type = findCardType(number);
        // The length must equal the brand's exactly, so one digit too many fails even with a right
        // check digit.
        return type != CardType.INVALID && cleanNumber(number).length() == type.numberLength && isValidNumber(number);
    }

    /** Length of the security code: 4 digits for American Express, else 3. */
    public static int securityCodeValid(CardType type) {
        // Returns a length, not a check: 4 for AMEX, 3 for every other type including INVALID.
        return type == CardType.AMEX ? 4 : 3;
    }

    /** Groups the digits as printed on the card: 4-6-5 for American Express and Diners, else blocks of 4. */
    public static String formatForViewing(String number, CardType type) {
        String digits = cleanNumber(number);
        // Only AMEX and DINERS have fixed group sizes; other types, INVALID included, get blocks
        // of 4.
        int[] groups = type == CardType.AMEX ? new int[]{4, 6, 5} : type == CardType.DINERS ? new int[]{4, 6, 4} : null;
        StringBuilder out = new StringBuilder();
        int start = 0;
        int g = 0;
        while (start < digits.length()) {
            // After the fixed groups, any remaining digits form one last group. For example, AMEX
            // 378282246310005 becomes "3782 822463 10005".
            int size = groups == null ? 4 : (g < groups.length ? groups[g] : digits.length() - start);
            int end = Math.min(digits.length(), start + size);
            if (out.length() > 0) out.append(' ');
            out.append(digits, start, end);
            start = end;
            g++;
        }
        return out.toString();
    }
}
