/*
 * Turns the add-card screen's inflated view tree into one object whose sixteen public fields
 * reference its child views, ready for a fragment to use. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated tree to bind; both paths end in
 * bind, which is the only place instances are created. bind looks up each child by id in a fixed
 * order and fails on the first one it cannot find, so a returned binding never holds a null field.
 * The error card area is held as a nested binding rather than a raw view.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.view.EditTextWithoutSelection;
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CreditCardForm;

/**
 * Instances are immutable holders: every view reference is final and is set once by the private
 * constructor, so the fields stay tied to the tree passed to bind for the binding's whole life.
 */
public final class FragmentAddCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final EditTextWithoutSelection cardDate;

    @NonNull
    public final TextInputLayout cardExpiryDateTextInputLayout;

    @NonNull
    public final MaterialTextView cardExpiryDateTitle;

    @NonNull
    public final MaterialTextView cardNumberTitle;

    @NonNull
    public final EditTextWithoutSelection cardSecurityCode;

    @NonNull
    public final TextInputLayout cardSecurityCodeTextInputLayout;

    @NonNull
    public final MaterialTextView cardSecurityCodeTitle;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final CreditCardForm creditCardForm;

    @NonNull
    public final AlertCardLayoutBinding errorCardLayout;

    @NonNull
    public final MaterialTextView numberError;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialButton saveCardButton;

    @NonNull
    public final MaterialTextView saveCardInformation;

    @NonNull
    public final MaterialButton useCardOnceButton;

    private FragmentAddCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonsContainer, @NonNull EditTextWithoutSelection cardDate,
            @NonNull TextInputLayout cardExpiryDateTextInputLayout,
            @NonNull MaterialTextView cardExpiryDateTitle, @NonNull MaterialTextView cardNumberTitle,
            @NonNull EditTextWithoutSelection cardSecurityCode,
            @NonNull TextInputLayout cardSecurityCodeTextInputLayout,
            @NonNull MaterialTextView cardSecurityCodeTitle, @NonNull LinearLayout content,
            @NonNull CreditCardForm creditCardForm, @NonNull AlertCardLayoutBinding errorCardLayout,
            @NonNull MaterialTextView numberError, @NonNull ProgressBar progress,
            @NonNull MaterialButton saveCardButton, @NonNull MaterialTextView saveCardInformation,
            @NonNull MaterialButton useCardOnceButton) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.cardDate = cardDate;
        this.cardExpiryDateTextInputLayout = cardExpiryDateTextInputLayout;
        this.cardExpiryDateTitle = cardExpiryDateTitle;
        this.cardNumberTitle = cardNumberTitle;
        this.cardSecurityCode = cardSecurityCode;
        this.cardSecurityCodeTextInputLayout = cardSecurityCodeTextInputLayout;
        this.cardSecurityCodeTitle = cardSecurityCodeTitle;
        this.content = content;
        this.creditCardForm = creditCardForm;
        this.errorCardLayout = errorCardLayout;
        this.numberError = numberError;
        this.progress = progress;
        this.saveCardButton = saveCardButton;
        this.saveCardInformation = saveCardInformation;
        this.useCardOnceButton = useCardOnceButton;
    }

    /**
     * Returns the layout's top view, typed as ConstraintLayout rather than plain View because bind
     * casts the root to that type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for callers that will place the returned root themselves, for example as a
     * fragment's content view; it neither supplies a parent nor attaches.
     */
    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; when attachToParent is true a null
     * parent makes the addView call below throw NullPointerException.
     */
    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false even when a parent is given: the
        // parent still supplies layout parameters, and attaching is done separately below so that
        // the inflated root itself, not the parent, is what gets passed on to bind.
        View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id if any required child is absent, and
     * ClassCastException if rootView is not a ConstraintLayout.
     */
    @NonNull
    public static FragmentAddCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it; the
        // block only exits normally through the return, so reaching the code after it always means
        // a view was missing.
        missingId: {
            // id is set before each lookup so that when a break happens it still holds the id that
            // failed. For example, if buttons_container is found but cardDate is not, the break
            // leaves id equal to R.id.cardDate, and that is the id reported.
            id = R.id.buttons_container;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.cardDate;
            EditTextWithoutSelection cardDate = ViewBindings.findChildViewById(rootView, id);
            if (cardDate == null) {
                break missingId;
            }

            id = R.id.card_expiry_date_text_input_layout;
            TextInputLayout cardExpiryDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardExpiryDateTextInputLayout == null) {
                break missingId;
            }

            id = R.id.card_expiry_date_title;
            MaterialTextView cardExpiryDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardExpiryDateTitle == null) {
                break missingId;
            }

            id = R.id.card_number_title;
            MaterialTextView cardNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberTitle == null) {
                break missingId;
            }

            id = R.id.card_security_code;
            EditTextWithoutSelection cardSecurityCode = ViewBindings.findChildViewById(rootView, id);
            if (cardSecurityCode == null) {
                break missingId;
            }

            id = R.id.card_security_code_text_input_layout;
            TextInputLayout cardSecurityCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardSecurityCodeTextInputLayout == null) {
                break missingId;
            }

            id = R.id.card_security_code_title;
            MaterialTextView cardSecurityCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardSecurityCodeTitle == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.credit_card_form;
            CreditCardForm creditCardForm = ViewBindings.findChildViewById(rootView, id);
            if (creditCardForm == null) {
                break missingId;
            }

            id = R.id.error_card_layout;
            // Fetched as a plain View because the field stores the binding wrapped around it, not
            // the view itself.
            View errorCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorCardLayout == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so AlertCardLayoutBinding.bind is never
            // handed a null view.
            AlertCardLayoutBinding binding_errorCardLayout = AlertCardLayoutBinding.bind(errorCardLayout);

            id = R.id.number_error;
            MaterialTextView numberError = ViewBindings.findChildViewById(rootView, id);
            if (numberError == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.save_card_button;
            MaterialButton saveCardButton = ViewBindings.findChildViewById(rootView, id);
            if (saveCardButton == null) {
                break missingId;
            }

            id = R.id.save_card_information;
            MaterialTextView saveCardInformation = ViewBindings.findChildViewById(rootView, id);
            if (saveCardInformation == null) {
                break missingId;
            }

            id = R.id.use_card_once_button;
            MaterialButton useCardOnceButton = ViewBindings.findChildViewById(rootView, id);
            if (useCardOnceButton == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the cast to ConstraintLayout is
            // where a root of another type would fail.
            return new FragmentAddCardBinding((ConstraintLayout) rootView, buttonsContainer,
                    cardDate, cardExpiryDateTextInputLayout, cardExpiryDateTitle, cardNumberTitle,
                    cardSecurityCode, cardSecurityCodeTextInputLayout, cardSecurityCodeTitle,
                    content, creditCardForm, binding_errorCardLayout, numberError, progress,
                    saveCardButton, saveCardInformation, useCardOnceButton);
        }
        // getResourceName turns the failing id into its package:type/entry form, so a missing
        // cardDate is reported as "Missing required view with ID:
        // ie.welvitec.welvitec_android:id/cardDate".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
