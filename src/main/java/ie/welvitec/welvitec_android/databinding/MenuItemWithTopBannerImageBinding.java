/*
 * Wraps one inflated menu-item layout whose top view is a CardView and exposes its four child
 * views as typed, non-null fields. Callers get an instance from inflate, which inflates the layout
 * and hands the root to bind, or from bind directly on a view inflated elsewhere. bind looks up
 * each child by id in a fixed order and builds the object only when all four are found. Otherwise
 * it throws, naming the first id that was absent.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class MenuItemWithTopBannerImageBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind casts the view it is given to CardView, so
     * a root of any other type fails with ClassCastException.
     */
    @NonNull private final CardView rootView;

    @NonNull
    public final TextView dishDescriptionImg;

    @NonNull
    public final ImageView dishImageImg;

    @NonNull
    public final TextView dishNameImg;

    @NonNull
    public final TextView valuePriceImg;

    private MenuItemWithTopBannerImageBinding(@NonNull CardView rootView,
            @NonNull TextView dishDescriptionImg, @NonNull ImageView dishImageImg,
            @NonNull TextView dishNameImg, @NonNull TextView valuePriceImg) {
        this.rootView = rootView;
        this.dishDescriptionImg = dishDescriptionImg;
        this.dishImageImg = dishImageImg;
        this.dishNameImg = dishNameImg;
        this.valuePriceImg = valuePriceImg;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemWithTopBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemWithTopBannerImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only lends the root its layout params here. Attaching happens in the
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.menu_item_with_top_banner_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemWithTopBannerImageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup and left unchanged on break, so after the block it holds
        // the id that failed. For example, if dishImage_img is absent, the message names
        // dishImage_img and dishName_img is never checked.
        missingId: {
            id = R.id.dishDescription_img;
            TextView dishDescriptionImg = ViewBindings.findChildViewById(rootView, id);
            if (dishDescriptionImg == null) {
                break missingId;
            }

            id = R.id.dishImage_img;
            ImageView dishImageImg = ViewBindings.findChildViewById(rootView, id);
            if (dishImageImg == null) {
                break missingId;
            }

            id = R.id.dishName_img;
            TextView dishNameImg = ViewBindings.findChildViewById(rootView, id);
            if (dishNameImg == null) {
                break missingId;
            }

            id = R.id.valuePrice_img;
            TextView valuePriceImg = ViewBindings.findChildViewById(rootView, id);
            if (valuePriceImg == null) {
                break missingId;
            }

            return new MenuItemWithTopBannerImageBinding((CardView) rootView, dishDescriptionImg,
                    dishImageImg, dishNameImg, valuePriceImg);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/name, so
        // the exception text shows a readable id instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
