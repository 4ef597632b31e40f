/*
 * Exposes the eleven views of the fragment_new_card layout, rooted at a LinearLayout, as typed
 * final fields: two app-specific text fields with their TextInputLayouts, a CreditCardForm, an
 * image, an error text, a progress bar, a button, a TextView and a plain View. Both inflate
 * methods inflate without attaching, add the root to the parent only on request and then call
 * bind. bind resolves the eleven ids in field order and constructs the binding only when each is
 * found, so no field of a returned instance is null.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.view.EditTextWithoutSelection;
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CreditCardForm;

public final class FragmentNewCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditTextWithoutSelection cardDate;

    @NonNull
    public final TextInputLayout cardDateTextImputLayout;

    @NonNull
    public final EditTextWithoutSelection cardSecurityCode;

    @NonNull
    public final TextInputLayout cardSecurityTextImputLayout;

    @NonNull
    public final View centerScreenPoint;

    @NonNull
    public final CreditCardForm creditCardForm;

    @NonNull
    public final AppCompatImageView cvvImage;

    @NonNull
    public final AppCompatTextView numberError;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatButton saveCardButton;

    @NonNull
    public final TextView textAboutMyDataCard;

    private FragmentNewCardBinding(@NonNull LinearLayout rootView,
            @NonNull EditTextWithoutSelection cardDate,
            @NonNull TextInputLayout cardDateTextImputLayout,
            @NonNull EditTextWithoutSelection cardSecurityCode,
            @NonNull TextInputLayout cardSecurityTextImputLayout, @NonNull View centerScreenPoint,
            @NonNull CreditCardForm creditCardForm, @NonNull AppCompatImageView cvvImage,
            @NonNull AppCompatTextView numberError, @NonNull ProgressBar progress,
            @NonNull AppCompatButton saveCardButton, @NonNull TextView textAboutMyDataCard) {
        this.rootView = rootView;
        this.cardDate = cardDate;
        this.cardDateTextImputLayout = cardDateTextImputLayout;
        this.cardSecurityCode = cardSecurityCode;
        this.cardSecurityTextImputLayout = cardSecurityTextImputLayout;
        this.centerScreenPoint = centerScreenPoint;
        this.creditCardForm = creditCardForm;
        this.cvvImage = cvvImage;
        this.numberError = numberError;
        this.progress = progress;
        this.saveCardButton = saveCardButton;
        this.textAboutMyDataCard = textAboutMyDataCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and attachToParent false, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed whatever attachToParent says, because with true the inflater would
        // return parent and bind would cast and search the wrong view; a non-null parent still
        // provides layout params.
        View root = inflater.inflate(R.layout.fragment_new_card, parent, false);
        if (attachToParent) {
            // Only here is the root attached; attachToParent true with a null parent throws a
            // NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out to the throw below, and since id is set before every lookup
        // it holds the first missing id; if the first six views exist and cvvImage does not, id is
        // R.id.cvvImage and the last four lookups never run.
        missingId: {
            id = R.id.cardDate;
            EditTextWithoutSelection cardDate = ViewBindings.findChildViewById(rootView, id);
            if (cardDate == null) {
                break missingId;
            }

            id = R.id.cardDateTextImputLayout;
            TextInputLayout cardDateTextImputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardDateTextImputLayout == null) {
                break missingId;
            }

            id = R.id.cardSecurityCode;
            EditTextWithoutSelection cardSecurityCode = ViewBindings.findChildViewById(rootView, id);
            if (cardSecurityCode == null) {
                break missingId;
            }

            id = R.id.cardSecurityTextImputLayout;
            TextInputLayout cardSecurityTextImputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardSecurityTextImputLayout == null) {
                break missingId;
            }

            id = R.id.centerScreenPoint;
            View centerScreenPoint = ViewBindings.findChildViewById(rootView, id);
            if (centerScreenPoint == null) {
                break missingId;
            }

            id = R.id.credit_card_form;
            // A view with this id that is not a CreditCardForm makes the assignment throw a
            // ClassCastException; only a missing view leads to the break.
            CreditCardForm creditCardForm = ViewBindings.findChildViewById(rootView, id);
            if (creditCardForm == null) {
                break missingId;
            }

            id = R.id.cvvImage;
            AppCompatImageView cvvImage = ViewBindings.findChildViewById(rootView, id);
            if (cvvImage == null) {
                break missingId;
            }

            id = R.id.numberError;
            AppCompatTextView numberError = ViewBindings.findChildViewById(rootView, id);
            if (numberError == null) {
                break missingId;
            }

            id = R.id.progress;
            // R.id.progress is also looked up in FragmentOrderBinding, but the search stays
            // beneath this root, so the two layouts do not interfere.
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.save_card_button;
            AppCompatButton saveCardButton = ViewBindings.findChildViewById(rootView, id);
            if (saveCardButton == null) {
                break missingId;
            }

            id = R.id.text_about_my_data_card;
            TextView textAboutMyDataCard = ViewBindings.findChildViewById(rootView, id);
            if (textAboutMyDataCard == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null.
            return new FragmentNewCardBinding((LinearLayout) rootView, cardDate,
                    cardDateTextImputLayout, cardSecurityCode, cardSecurityTextImputLayout,
                    centerScreenPoint, creditCardForm, cvvImage, numberError, progress,
                    saveCardButton, textAboutMyDataCard);
        }
        // Converts the saved id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
