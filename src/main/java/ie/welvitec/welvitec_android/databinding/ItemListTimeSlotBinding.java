/*
 * Binds layout item_list_time_slot, a LinearLayout with timeSlotRadioButton and timeSlotText. Both
 * inflate overloads funnel into bind. bind resolves the two children in that order, then either
 * returns a binding holding them with the root or throws naming the first absent one.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class ItemListTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton timeSlotRadioButton;

  @NonNull
  public final MaterialTextView timeSlotText;

  private ItemListTimeSlotBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton timeSlotRadioButton, @NonNull MaterialTextView timeSlotText) {
    this.rootView = rootView;
    this.timeSlotRadioButton = timeSlotRadioButton;
    this.timeSlotText = timeSlotText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent and no attachment, so the layout root gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static ItemListTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTimeSlotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // If time_slot_radio_button is present but time_slot_text is not, the second check breaks out
    // with id = R.id.time_slot_text, and that name is reported.
    missingId: {
      id = R.id.time_slot_radio_button;
      MaterialRadioButton timeSlotRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotRadioButton == null) {
        break missingId;
      }

      id = R.id.time_slot_text;
      MaterialTextView timeSlotText = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for this cast.
      return new ItemListTimeSlotBinding((LinearLayout) rootView, timeSlotRadioButton,
          timeSlotText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, such as one ending in
    // id/time_slot_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
