/*
 * Gives callers ready references to the views of the fragment_voucher_code layout: a
 * TextInputLayout, an AppCompatButton, a ProgressBar and an AppCompatEditText under a LinearLayout
 * root. The inflate overloads produce the root and pass it to bind, which looks up the four views
 * in order. bind either returns a fully populated binding or throws naming the first missing id.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

public final class FragmentVoucherCodeBinding implements ViewBinding {

/**
 * Exposed through getRoot as a LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextInputLayout buildingTextInputLayout;

@NonNull
public final AppCompatButton confirmVoucher;

@NonNull
public final ProgressBar progress;

@NonNull
public final AppCompatEditText voucherCode;

/**
 * Private; instances are created only by bind after all four lookups succeed.
 */
private FragmentVoucherCodeBinding(@NonNull LinearLayout rootView,
        @NonNull TextInputLayout buildingTextInputLayout,
        @NonNull AppCompatButton confirmVoucher, @NonNull ProgressBar progress,
        @NonNull AppCompatEditText voucherCode) {
    this.rootView = rootView;
    this.buildingTextInputLayout = buildingTextInputLayout;
    this.confirmVoucher = confirmVoucher;
    this.progress = progress;
    this.voucherCode = voucherCode;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.fragment_voucher_code, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentVoucherCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
        id = R.id.buildingTextInputLayout;
        TextInputLayout buildingTextInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (buildingTextInputLayout == null) {
            break missingId;
        }

        id = R.id.confirmVoucher;
        AppCompatButton confirmVoucher = ViewBindings.findChildViewById(rootView, id);
        if (confirmVoucher == null) {
            break missingId;
        }

        // If both the button and the progress bar were missing, only the button would be reported,
        // since the checks stop at the first failure.
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            break missingId;
        }

        id = R.id.voucherCode;
        AppCompatEditText voucherCode = ViewBindings.findChildViewById(rootView, id);
        if (voucherCode == null) {
            break missingId;
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new FragmentVoucherCodeBinding((LinearLayout) rootView, buildingTextInputLayout,
                confirmVoucher, progress, voucherCode);
    }
    // Only reached by a break; converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
