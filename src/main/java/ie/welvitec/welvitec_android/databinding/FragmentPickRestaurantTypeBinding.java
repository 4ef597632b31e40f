/*
 * Exposes the eleven views of the fragment_pick_restaurant_type layout as typed final fields on
 * one object rooted at a ConstraintLayout. The one-argument inflate forwards to the three-argument
 * one, which inflates without attaching, adds the root to the parent only on request and then
 * calls bind. bind searches beneath the root for each id in field order. It stops at the first
 * absent id and throws a NullPointerException naming it; otherwise it builds the binding with
 * every field set.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class FragmentPickRestaurantTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bicycleIcon;

    @NonNull
    public final MaterialButton btnPrimary;

    @NonNull
    public final MaterialButton btnSecondary;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final MaterialTextView cityDeliveryAddress;

    @NonNull
    public final ShapeableImageView clContainer;

    @NonNull
    public final ConstraintLayout deliveryAddressLayout;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final MaterialTextView localDeliveryAddress;

    @NonNull
    public final MaterialTextView materialTextView;

    private FragmentPickRestaurantTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bicycleIcon, @NonNull MaterialButton btnPrimary,
            @NonNull MaterialButton btnSecondary, @NonNull LinearLayout buttonsLayout,
            @NonNull MaterialTextView cityDeliveryAddress,
            @NonNull ShapeableImageView clContainer,
            @NonNull ConstraintLayout deliveryAddressLayout, @NonNull MaterialDivider divider,
            @NonNull ImageView editIcon, @NonNull MaterialTextView localDeliveryAddress,
            @NonNull MaterialTextView materialTextView) {
        this.rootView = rootView;
        this.bicycleIcon = bicycleIcon;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.buttonsLayout = buttonsLayout;
        this.cityDeliveryAddress = cityDeliveryAddress;
        this.clContainer = clContainer;
        this.deliveryAddressLayout = deliveryAddressLayout;
        this.divider = divider;
        this.editIcon = editIcon;
        this.localDeliveryAddress = localDeliveryAddress;
        this.materialTextView = materialTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickRestaurantTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and attachToParent false, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPickRestaurantTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is requested, because the inflater would otherwise
        // return parent and bind would then work on parent instead of the layout root; a given
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_pick_restaurant_type, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPickRestaurantTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is assigned before its lookup, so a break carries the failing id out of the
        // block; with the first four views present and cityDeliveryAddress missing, id ends as
        // R.id.cityDeliveryAddress and the last six lookups are skipped.
        missingId: {
            id = R.id.bicycleIcon;
            ImageView bicycleIcon = ViewBindings.findChildViewById(rootView, id);
            if (bicycleIcon == null) {
                break missingId;
            }

            id = R.id.btnPrimary;
            MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.btnSecondary;
            MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.cityDeliveryAddress;
            MaterialTextView cityDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (cityDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.clContainer;
            ShapeableImageView clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.deliveryAddressLayout;
            ConstraintLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddressLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            // The result is assigned to a MaterialDivider local, so a view of another type under
            // R.id.divider throws a ClassCastException instead of taking the missing-view path.
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.editIcon;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.localDeliveryAddress;
            MaterialTextView localDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (localDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.materialTextView;
            MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null; the cast throws a
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentPickRestaurantTypeBinding((ConstraintLayout) rootView, bicycleIcon,
                    btnPrimary, btnSecondary, buttonsLayout, cityDeliveryAddress, clContainer,
                    deliveryAddressLayout, divider, editIcon, localDeliveryAddress,
                    materialTextView);
        }
        // Reached only through a break; converts the saved id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
