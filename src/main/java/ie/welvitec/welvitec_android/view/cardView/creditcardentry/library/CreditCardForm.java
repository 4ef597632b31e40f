/*
 * A horizontal row made of a CreditCardEntry, which takes the spare width, and a camera
 * ImageButton at its own size. The card queries and setEnabled pass through to the entry. The form
 * keeps its own reference to the callback, so setCardNumber can detach it while it writes text and
 * then attach it again.
 */
package ie.welvitec.welvitec_android.view.cardView.creditcardentry.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ie.welvitec.welvitec_android.view.cardView.creditcardentry.internal.CreditCardEntry;

/** Card number entry with a button that starts the camera card scanner. */
public class CreditCardForm extends LinearLayout {

    /** What the camera button runs. */
    public interface CameraButtonClickListener {
        void onCameraButtonClicked();
    }

    private final CreditCardEntry entry;
    private final ImageButton cameraButton;
    /**
     * The reference that setCardNumber puts back on the entry after writing.
     */
    private CardValidCallback callback;

    public CreditCardForm(Context context) {
        this(context, null);
    }

    public CreditCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        entry = new CreditCardEntry(context);
        addView(entry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        cameraButton = new ImageButton(context);
        cameraButton.setImageResource(android.R.drawable.ic_menu_camera);
        // With a null background, the camera icon is drawn without the button's default
        // background.
        cameraButton.setBackground(null);
        addView(cameraButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public CreditCardEntry getEntry() {
        return entry;
    }

    /** Puts a number in the field (e.g. a scanned one); the field checks it as if typed. */
    public void setCardNumber(String cardNumber, boolean validate) {
        // Detaching the callback means setText is still reformatted and its brand tracked, but no
        // callback method runs.
        if (!validate) {
            entry.setOnCardValidCallback(null);
        }
        entry.getCreditCardText().setText(cardNumber);
        // The callback is put back in either case; it stays null if setOnCardValidCallback was
        // never called.
        entry.setOnCardValidCallback(callback);
    }

    public void setCameraButtonClickListener(CameraButtonClickListener listener) {
        // A later call replaces the click listener set by an earlier one.
        cameraButton.setOnClickListener(v -> listener.onCameraButtonClicked());
    }

    public void setOnCardValidCallback(CardValidCallback callback) {
        this.callback = callback;
        // The callback is also handed to the entry, so it takes effect from the next edit.
        entry.setOnCardValidCallback(callback);
    }

    public CreditCard getCreditCard() {
        return entry.getCreditCard();
    }

    public boolean isCreditCardValid() {
        return entry.isCreditCardValid();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the form disables the entry's text field and the camera button as well.
        entry.setEnabled(enabled);
        cameraButton.setEnabled(enabled);
    }
}
