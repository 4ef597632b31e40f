package ie.welvitec.welvitec_android.view.cardView.creditcardentry.library;

/** What {@link CreditCardForm} tells its screen while a card number is typed. */
public interface CardValidCallback {

    /** The number is complete and passes the check digit. */
    void cardValid(CreditCard card);

    /** The number is complete (or too long) but not a valid card number. */
    void cardError();

    /** The brand recognised from the digits typed so far (INVALID when none). */
    void cardType(CardType cardType);

    /** The number text changed. */
    void textCardChanged();
}
