package ie.welvitec.welvitec_android.view.cardView.creditcardentry.library;

/** The card number typed into {@link CreditCardForm} (as shown, grouped with spaces) and its brand. */
public class CreditCard {

    /**
     * Contains the grouping spaces; CreditCardUtil.cleanNumber strips them before the number is
     * used as digits.
     */
    private final String cardNumber;
    private final CardType cardType;

    public CreditCard(String cardNumber, CardType cardType) {
        this.cardNumber = cardNumber;
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public CardType getCardType() {
        return cardType;
    }
}
