/*
 * Holds typed references to the views of the basket screen so callers can use them without their
 * own lookups. Instances come only from the static factories. inflate builds the view tree from
 * R.layout.fragment_basket and passes its root to bind. bind looks up all twenty-five child views
 * by id in a fixed order, then either returns a binding with every field set or throws on the
 * first id it cannot find. Each field is final and assigned once in the private constructor, so a
 * binding always refers to the one tree it was bound to, and getRoot returns that tree's top view
 * as a ConstraintLayout.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.view.button.DualSideTextButton;

public final class FragmentBasketBinding implements ViewBinding {
  /**
   * The top view of the bound tree. bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be that type or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled by bind from the view with the matching id, after a non-null
   * check. Callers read the fields directly; there are no getters.
   */
  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final DualSideTextButton basketOrder;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout deliverSlots;

  @NonNull
  public final AppCompatImageView deliverSlotsChevron;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view: setting its visibility applies
   * to the views it references.
   */
  @NonNull
  public final Group deliverSlotsGroup;

  @NonNull
  public final AppCompatImageView deliverSlotsIcon;

  @NonNull
  public final MaterialTextView deliverSlotsLabel;

  @NonNull
  public final MaterialTextView deliverSlotsText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout groupPaymentAndOrder;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final MaterialTextView headerSubtitle;

  @NonNull
  public final AppCompatImageView listHeaderIcon;

  @NonNull
  public final MaterialTextView listHeaderTitle;

  @NonNull
  public final ConstraintLayout paymentSelection;

  @NonNull
  public final MaterialTextView paymentType;

  @NonNull
  public final MaterialButton paymentTypeChange;

  @NonNull
  public final FrameLayout pickupTypesButtonsHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final FrameLayout tableServiceButtonContainer;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument for null
   * before calling this.
   */
  private FragmentBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView address, @NonNull DualSideTextButton basketOrder,
      @NonNull AppCompatImageView cardIcon, @NonNull LinearLayout content,
      @NonNull ConstraintLayout deliverSlots, @NonNull AppCompatImageView deliverSlotsChevron,
      @NonNull Group deliverSlotsGroup, @NonNull AppCompatImageView deliverSlotsIcon,
      @NonNull MaterialTextView deliverSlotsLabel, @NonNull MaterialTextView deliverSlotsText,
      @NonNull View dividerBottom, @NonNull LinearLayout groupPaymentAndOrder,
      @NonNull ConstraintLayout header, @NonNull View headerDivider,
      @NonNull AppCompatImageView headerIcon, @NonNull MaterialTextView headerSubtitle,
      @NonNull AppCompatImageView listHeaderIcon, @NonNull MaterialTextView listHeaderTitle,
      @NonNull ConstraintLayout paymentSelection, @NonNull MaterialTextView paymentType,
      @NonNull MaterialButton paymentTypeChange, @NonNull FrameLayout pickupTypesButtonsHolder,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollableContent,
      @NonNull FrameLayout tableServiceButtonContainer) {
    this.rootView = rootView;
    this.address = address;
    this.basketOrder = basketOrder;
    this.cardIcon = cardIcon;
    this.content = content;
    this.deliverSlots = deliverSlots;
    this.deliverSlotsChevron = deliverSlotsChevron;
    this.deliverSlotsGroup = deliverSlotsGroup;
    this.deliverSlotsIcon = deliverSlotsIcon;
    this.deliverSlotsLabel = deliverSlotsLabel;
    this.deliverSlotsText = deliverSlotsText;
    this.dividerBottom = dividerBottom;
    this.groupPaymentAndOrder = groupPaymentAndOrder;
    this.header = header;
    this.headerDivider = headerDivider;
    this.headerIcon = headerIcon;
    this.headerSubtitle = headerSubtitle;
    this.listHeaderIcon = listHeaderIcon;
    this.listHeaderTitle = listHeaderTitle;
    this.paymentSelection = paymentSelection;
    this.paymentType = paymentType;
    this.paymentTypeChange = paymentTypeChange;
    this.pickupTypesButtonsHolder = pickupTypesButtonsHolder;
    this.recyclerView = recyclerView;
    this.scrollableContent = scrollableContent;
    this.tableServiceButtonContainer = tableServiceButtonContainer;
  }

  /**
   * Returns the same view that bind received. Because the return type is ConstraintLayout rather
   * than View, callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere. This
   * is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attachment, even when a parent is given. The parent only lets
    // LayoutInflater create the root's layout params for that container. Attaching is done by hand
    // below, so bind gets the inflated root rather than the parent, which LayoutInflater would
    // return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view by id. The lookups do not depend on each other, so their order only
   * decides which missing id is reported when several are absent.
   */
  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. A full success returns from inside the block, so the code after
    // the block runs only when a view is missing.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. The result is cast to the declared type on assignment, so a view of
      // a different class under this id would throw ClassCastException here.
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.basket_order;
      DualSideTextButton basketOrder = ViewBindings.findChildViewById(rootView, id);
      if (basketOrder == null) {
        break missingId;
      }

      // Example: if address and basket_order are found but card_icon is absent, the break runs
      // with id equal to R.id.card_icon, and none of the later ids are tried.
      id = R.id.card_icon;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deliver_slots;
      ConstraintLayout deliverSlots = ViewBindings.findChildViewById(rootView, id);
      if (deliverSlots == null) {
        break missingId;
      }

      id = R.id.deliver_slots_chevron;
      AppCompatImageView deliverSlotsChevron = ViewBindings.findChildViewById(rootView, id);
      if (deliverSlotsChevron == null) {
        break missingId;
      }

      id = R.id.deliver_slots_group;
      Group deliverSlotsGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliverSlotsGroup == null) {
        break missingId;
      }

      id = R.id.deliver_slots_icon;
      AppCompatImageView deliverSlotsIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliverSlotsIcon == null) {
        break missingId;
      }

      id = R.id.deliver_slots_label;
      MaterialTextView deliverSlotsLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliverSlotsLabel == null) {
        break missingId;
      }

      id = R.id.deliver_slots_text;
      MaterialTextView deliverSlotsText = ViewBindings.findChildViewById(rootView, id);
      if (deliverSlotsText == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.group_payment_and_order;
      LinearLayout groupPaymentAndOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentAndOrder == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_icon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      MaterialTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.list_header_icon;
      AppCompatImageView listHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderIcon == null) {
        break missingId;
      }

      id = R.id.list_header_title;
      MaterialTextView listHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderTitle == null) {
        break missingId;
      }

      id = R.id.payment_selection;
      ConstraintLayout paymentSelection = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelection == null) {
        break missingId;
      }

      id = R.id.payment_type;
      MaterialTextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.payment_type_change;
      MaterialButton paymentTypeChange = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeChange == null) {
        break missingId;
      }

      id = R.id.pickup_types_buttons_holder;
      FrameLayout pickupTypesButtonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypesButtonsHolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      NestedScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.table_service_button_container;
      FrameLayout tableServiceButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableServiceButtonContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twenty-five lookups succeed. A root of
      // another type therefore passes every id check and then throws ClassCastException here.
      return new FragmentBasketBinding((ConstraintLayout) rootView, address, basketOrder, cardIcon,
          content, deliverSlots, deliverSlotsChevron, deliverSlotsGroup, deliverSlotsIcon,
          deliverSlotsLabel, deliverSlotsText, dividerBottom, groupPaymentAndOrder, header,
          headerDivider, headerIcon, headerSubtitle, listHeaderIcon, listHeaderTitle,
          paymentSelection, paymentType, paymentTypeChange, pickupTypesButtonsHolder, recyclerView,
          scrollableContent, tableServiceButtonContainer);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. In the
    // card_icon case, the message ends in id/card_icon instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, so the @NonNull promise on the fields
    // holds: a binding with a null view is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
