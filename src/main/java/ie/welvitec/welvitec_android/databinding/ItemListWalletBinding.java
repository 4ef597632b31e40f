/*
 * Binds layout item_list_wallet, a ConstraintLayout row with cardName, defaultLabel,
 * deleteCardButton and icCard. bind resolves these four in that order from the root, throws naming
 * the first absent one, and otherwise builds the binding. Both inflate overloads create the root,
 * add it to parent on request, and end in bind. Every field is final, so a binding stays tied to
 * the tree it was built from.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemListWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cardName;

  @NonNull
  public final MaterialTextView defaultLabel;

  @NonNull
  public final AppCompatImageButton deleteCardButton;

  /**
   * Typed AppCompatImageView here, while the wallet-add binding types its icCard as
   * MaterialTextView.
   */
  @NonNull
  public final AppCompatImageView icCard;

  private ItemListWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cardName, @NonNull MaterialTextView defaultLabel,
      @NonNull AppCompatImageButton deleteCardButton, @NonNull AppCompatImageView icCard) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.defaultLabel = defaultLabel;
    this.deleteCardButton = deleteCardButton;
    this.icCard = icCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, the inflater would return parent rather than the layout root. Passing
    // false keeps root as the new view, which is attached just below if asked.
    View root = inflater.inflate(R.layout.item_list_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWalletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // The four checks run in order. For example, if default_label and ic_card are both missing,
    // the block exits at default_label and ic_card is never tried.
    missingId: {
      id = R.id.card_name;
      MaterialTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.default_label;
      MaterialTextView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.delete_card_button;
      AppCompatImageButton deleteCardButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButton == null) {
        break missingId;
      }

      id = R.id.ic_card;
      AppCompatImageView icCard = ViewBindings.findChildViewById(rootView, id);
      if (icCard == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ItemListWalletBinding((ConstraintLayout) rootView, cardName, defaultLabel,
          deleteCardButton, icCard);
    }
    // id still holds the step that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
