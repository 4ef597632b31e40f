/*
 * Gives callers ready references to the group_type_cuisine_and_rate layout: an ImageView, a
 * RatingBar and a TextView inside a LinearLayout root. The root is also exposed a second time as
 * linearLayoutimage. Both inflate methods finish in bind, which looks up the three child views in
 * order and casts the root for the fourth reference. bind returns a binding only when every lookup
 * succeeds; otherwise it throws and names the first missing id.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class GroupTypeCuisineAndRateBinding implements ViewBinding {

@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView imgRestaurantCuisineType;

/**
 * The same object as rootView, so it can never be reported as missing.
 */
@NonNull
public final LinearLayout linearLayoutimage;

@NonNull
public final RatingBar ratingBar;

@NonNull
public final TextView txtCountUserRateRestaurant;

/**
 * Private; only bind builds it once all three lookups have passed.
 */
private GroupTypeCuisineAndRateBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView imgRestaurantCuisineType, @NonNull LinearLayout linearLayoutimage,
        @NonNull RatingBar ratingBar, @NonNull TextView txtCountUserRateRestaurant) {
    this.rootView = rootView;
    this.imgRestaurantCuisineType = imgRestaurantCuisineType;
    this.linearLayoutimage = linearLayoutimage;
    this.ratingBar = ratingBar;
    this.txtCountUserRateRestaurant = txtCountUserRateRestaurant;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static GroupTypeCuisineAndRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static GroupTypeCuisineAndRateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.group_type_cuisine_and_rate, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static GroupTypeCuisineAndRateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
        id = R.id.img_restaurant_cuisine_type;
        ImageView imgRestaurantCuisineType = ViewBindings.findChildViewById(rootView, id);
        if (imgRestaurantCuisineType == null) {
            break missingId;
        }

        // Taken from the root by cast, with no id lookup, so it cannot trigger the break; a
        // non-LinearLayout root throws ClassCastException here.
        LinearLayout linearLayoutimage = (LinearLayout) rootView;

        id = R.id.ratingBar;
        RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
        if (ratingBar == null) {
            break missingId;
        }

        // For example, if the image and rating bar are found but this text view is not, id stays
        // R.id.txt_count_user_rate_restaurant and the message names it.
        id = R.id.txt_count_user_rate_restaurant;
        TextView txtCountUserRateRestaurant = ViewBindings.findChildViewById(rootView, id);
        if (txtCountUserRateRestaurant == null) {
            break missingId;
        }

        return new GroupTypeCuisineAndRateBinding((LinearLayout) rootView,
                imgRestaurantCuisineType, linearLayoutimage, ratingBar, txtCountUserRateRestaurant);
    }
    // Reached only by a break; names whichever of the three looked-up views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
