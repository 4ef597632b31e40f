/*
 * A horizontal layout wrapping one EditText for a card number, acting as that field's own
 * TextWatcher. After each edit, afterTextChanged strips the text to digits and finds the brand
 * through CreditCardUtil. It then rewrites the field into the brand's grouping and reports to the
 * callback, if one is set. The formatting flag is set around that rewrite, so the change it causes
 * does not start a second round. cardType keeps the last brand so that a brand change can be
 * reported just once.
 */
package ie.welvitec.welvitec_android.view.cardView.creditcardentry.internal;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CardType;
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CardValidCallback;
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CreditCard;

/** The card number field of the form: groups the digits, recognises the brand and reports validity. */
public class CreditCardEntry extends LinearLayout implements TextWatcher {

    private final EditText creditCardText;
    /**
     * When null, afterTextChanged still tracks the brand but reports nothing.
     */
    private CardValidCallback onCardValidCallback;
    /**
     * Starts as INVALID, so the first digit that matches a brand, such as "4" for VISA, makes a
     * cardType report.
     */
    private CardType cardType = CardType.INVALID;
    /**
     * True only while afterTextChanged replaces the text itself.
     */
    private boolean formatting;

    public CreditCardEntry(Context context) {
        super(context);
        creditCardText = new EditText(context);
        creditCardText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Only digits and spaces can be typed, the same characters the grouped text contains.
        creditCardText.setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        creditCardText.addTextChangedListener(this);
        // Width 0 with weight 1 makes the field take the whole width of this layout.
        addView(creditCardText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public EditText getCreditCardText() {
        return creditCardText;
    }

    public void setOnCardValidCallback(CardValidCallback callback) {
        this.onCardValidCallback = callback;
    }

    public CreditCard getCreditCard() {
        return new CreditCard(creditCardText.getText().toString(), cardType);
    }

    public boolean isCreditCardValid() {
        // The check strips the spaces first, so the grouping does not affect the result.
        return CreditCardUtil.isCardNumberValid(creditCardText.getText().toString());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        creditCardText.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The s.replace below calls this method again; this return stops that nested call from
        // reformatting and reporting twice.
        if (formatting) {
            return;
        }
        String digits = CreditCardUtil.cleanNumber(s.toString());
        CardType type = CreditCardUtil.findCardType(digits);
        String formatted = CreditCardUtil.formatForViewing(digits, type);
        // Typing "41111" gives the brand VISA and the grouped text "4111 1", which differs from
        // the field, so the text is replaced.
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
        if (onCardValidCallback == null) {
            cardType = type;
            return;
        }
        onCardValidCallback.textCardChanged();
        if (type != cardType) {
            onCardValidCallback.cardType(type);
        }
        cardType = type;
        // The result is reported only once the digit count reaches the brand's length, for example
        // 16 digits for VISA. INVALID also has length 16, so 16 unknown digits give cardError. Any
        // count above the length also gives cardError, because the validity check needs the exact
        // length.
        if (digits.length() >= type.numberLength) {
            if (CreditCardUtil.isCardNumberValid(digits)) {
                // The card carries the grouped text now in the field and the brand set just above.
                onCardValidCallback.cardValid(getCreditCard());
            } else {
                onCardValidCallback.cardError();
            }
        }
    }
}
