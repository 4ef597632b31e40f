/*
 * Gives typed access to the tool_bar_title layout, a LinearLayout root with a titleBar TextView.
 * The root itself also serves as titleGroup, so getRoot and titleGroup return the same object and
 * bind searches only for titleBar.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class ToolBarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final LinearLayout titleGroup;

  private ToolBarTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleBar,
      @NonNull LinearLayout titleGroup) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below when asked, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.tool_bar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // titleBar is the only id searched, so the exception can name only titleBar.
    missingId: {
      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // No lookup is needed here since titleGroup is the root; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout titleGroup = (LinearLayout) rootView;

      return new ToolBarTitleBinding((LinearLayout) rootView, titleBar, titleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
