/*
 * Binds a screen layout with a ConstraintLayout root that holds a CardView header, two image
 * buttons, two title text views, a NestedScrollView and a LinearLayout. inflate builds the views
 * from the layout resource and forwards the root to bind. bind locates each child by id and stores
 * it in a public final field. Lookups follow the field order. The first absent id stops the search
 * and becomes a NullPointerException carrying that id's resource name, so a binding exists only
 * when all seven views do.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class NestedScrollWithToolbarBinding implements ViewBinding {
  /**
   * Not found by id. bind casts the root view it receives, which fails with ClassCastException
   * unless it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  /**
   * Declared as LinearLayout, so the view with id content must be one, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageButton menuBtn;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CardView toolbarHeader;

  @NonNull
  public final TextView toolbarTitleBig;

  @NonNull
  public final MaterialTextView toolbarTitleSmall;

  private NestedScrollWithToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull LinearLayout content,
      @NonNull AppCompatImageButton menuBtn, @NonNull NestedScrollView nestedScroll,
      @NonNull CardView toolbarHeader, @NonNull TextView toolbarTitleBig,
      @NonNull MaterialTextView toolbarTitleSmall) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.content = content;
    this.menuBtn = menuBtn;
    this.nestedScroll = nestedScroll;
    this.toolbarHeader = toolbarHeader;
    this.toolbarTitleBig = toolbarTitleBig;
    this.toolbarTitleSmall = toolbarTitleSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: the inflater always gets false. The root is attached by
    // addView only when asked, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.nested_scroll_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollWithToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so it names the view being searched when a break
    // happens. With menuBtn missing, backBtn and content have already passed and the message names
    // menuBtn.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      AppCompatImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      CardView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      id = R.id.toolbarTitleBig;
      TextView toolbarTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleBig == null) {
        break missingId;
      }

      id = R.id.toolbarTitleSmall;
      MaterialTextView toolbarTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleSmall == null) {
        break missingId;
      }

      return new NestedScrollWithToolbarBinding((ConstraintLayout) rootView, backBtn, content,
          menuBtn, nestedScroll, toolbarHeader, toolbarTitleBig, toolbarTitleSmall);
    }
    // Converts the numeric id into its resource name, so the message reads like package:id/menuBtn
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
