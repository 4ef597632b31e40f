/*
 * Binds the item_code_field layout, whose root is a LinearLayout, to typed fields: a check mark
 * image, an error text and four nested ItemNumberFieldBinding objects. The inflate methods build
 * the view tree and pass its root to bind. bind looks up each child by ID in a fixed order and
 * creates the binding only when all six are found. If any child is missing, it throws
 * NullPointerException naming the first absent ID, so it never returns a half-filled binding.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemCodeFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final MaterialTextView errorMessage;

  /**
   * Each of the four inputNumber fields holds a nested binding, not a raw view, so the views
   * inside each included row are reached through that binding's own fields.
   */
  @NonNull
  public final ItemNumberFieldBinding inputNumber;

  @NonNull
  public final ItemNumberFieldBinding inputNumber2;

  @NonNull
  public final ItemNumberFieldBinding inputNumber3;

  @NonNull
  public final ItemNumberFieldBinding inputNumber4;

  /**
   * Arguments are positional and the last four share one type, so swapping two of them would still
   * compile but would bind rows to the wrong fields.
   */
  private ItemCodeFieldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkMark, @NonNull MaterialTextView errorMessage,
      @NonNull ItemNumberFieldBinding inputNumber, @NonNull ItemNumberFieldBinding inputNumber2,
      @NonNull ItemNumberFieldBinding inputNumber3, @NonNull ItemNumberFieldBinding inputNumber4) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.errorMessage = errorMessage;
    this.inputNumber = inputNumber;
    this.inputNumber2 = inputNumber2;
    this.inputNumber3 = inputNumber3;
    this.inputNumber4 = inputNumber4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and inflate
    // returns the layout's own root rather than the parent. Attaching is done separately below, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.item_code_field, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if checkMark is found but errorMessage is not, the exception names the
      // errorMessage resource.
      id = R.id.checkMark;
      AppCompatImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.inputNumber;
      View inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the next ID is checked.
      ItemNumberFieldBinding binding_inputNumber = ItemNumberFieldBinding.bind(inputNumber);

      id = R.id.inputNumber2;
      View inputNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber2 == null) {
        break missingId;
      }
      ItemNumberFieldBinding binding_inputNumber2 = ItemNumberFieldBinding.bind(inputNumber2);

      id = R.id.inputNumber3;
      View inputNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber3 == null) {
        break missingId;
      }
      ItemNumberFieldBinding binding_inputNumber3 = ItemNumberFieldBinding.bind(inputNumber3);

      id = R.id.inputNumber4;
      View inputNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber4 == null) {
        break missingId;
      }
      ItemNumberFieldBinding binding_inputNumber4 = ItemNumberFieldBinding.bind(inputNumber4);

      // The cast assumes the root is a LinearLayout; any other view type throws
      // ClassCastException.
      return new ItemCodeFieldBinding((LinearLayout) rootView, checkMark, errorMessage,
          binding_inputNumber, binding_inputNumber2, binding_inputNumber3, binding_inputNumber4);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
