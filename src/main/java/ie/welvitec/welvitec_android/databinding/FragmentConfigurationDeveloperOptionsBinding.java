/*
 * Wraps the fragment_configuration_developer_options layout in a typed holder for its ScrollView
 * root and eighteen child views: one label, eight radio buttons and nine switches. Callers get an
 * instance from either inflate overload, both of which end in bind, or pass an already inflated
 * view straight to bind. bind resolves every id before anything is built, so an instance exists
 * only when all views were found, and its final fields never change afterwards. The class sets no
 * listeners, checked states or text on the views; callers read and change them through the public
 * fields.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

public final class FragmentConfigurationDeveloperOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view bind received, cast once to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView contactTypeLabel;

  @NonNull
  public final SwitchCompat disableCaptcha;

  /**
   * The four rbAddress buttons are separate fields; this class does not group them or keep one
   * checked, it only holds the references.
   */
  @NonNull
  public final RadioButton rbAddressDefault;

  @NonNull
  public final RadioButton rbAddressList;

  @NonNull
  public final RadioButton rbAddressManualList;

  @NonNull
  public final RadioButton rbAddressMap;

  @NonNull
  public final RadioButton rbContactEmail;

  @NonNull
  public final RadioButton rbContactIntercom;

  @NonNull
  public final RadioButton rbContactNone;

  @NonNull
  public final RadioButton rbContactWeb;

  @NonNull
  public final SwitchCompat scCollectionEnabled;

  @NonNull
  public final SwitchCompat scDeliveryEnabled;

  @NonNull
  public final SwitchCompat scDisplayCollectionRestList;

  @NonNull
  public final SwitchCompat scDisplayDeliveryRestList;

  @NonNull
  public final SwitchCompat scGDPRCompliant;

  @NonNull
  public final SwitchCompat scSkipToCollectionList;

  @NonNull
  public final SwitchCompat scSkipToDeliveryList;

  @NonNull
  public final SwitchCompat useNewFragments;

  private FragmentConfigurationDeveloperOptionsBinding(@NonNull ScrollView rootView,
      @NonNull TextView contactTypeLabel, @NonNull SwitchCompat disableCaptcha,
      @NonNull RadioButton rbAddressDefault, @NonNull RadioButton rbAddressList,
      @NonNull RadioButton rbAddressManualList, @NonNull RadioButton rbAddressMap,
      @NonNull RadioButton rbContactEmail, @NonNull RadioButton rbContactIntercom,
      @NonNull RadioButton rbContactNone, @NonNull RadioButton rbContactWeb,
      @NonNull SwitchCompat scCollectionEnabled, @NonNull SwitchCompat scDeliveryEnabled,
      @NonNull SwitchCompat scDisplayCollectionRestList,
      @NonNull SwitchCompat scDisplayDeliveryRestList, @NonNull SwitchCompat scGDPRCompliant,
      @NonNull SwitchCompat scSkipToCollectionList, @NonNull SwitchCompat scSkipToDeliveryList,
      @NonNull SwitchCompat useNewFragments) {
    this.rootView = rootView;
    this.contactTypeLabel = contactTypeLabel;
    this.disableCaptcha = disableCaptcha;
    this.rbAddressDefault = rbAddressDefault;
    this.rbAddressList = rbAddressList;
    this.rbAddressManualList = rbAddressManualList;
    this.rbAddressMap = rbAddressMap;
    this.rbContactEmail = rbContactEmail;
    this.rbContactIntercom = rbContactIntercom;
    this.rbContactNone = rbContactNone;
    this.rbContactWeb = rbContactWeb;
    this.scCollectionEnabled = scCollectionEnabled;
    this.scDeliveryEnabled = scDeliveryEnabled;
    this.scDisplayCollectionRestList = scDisplayCollectionRestList;
    this.scDisplayDeliveryRestList = scDisplayDeliveryRestList;
    this.scGDPRCompliant = scGDPRCompliant;
    this.scSkipToCollectionList = scSkipToCollectionList;
    this.scSkipToDeliveryList = scSkipToDeliveryList;
    this.useNewFragments = useNewFragments;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigurationDeveloperOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no LayoutParams built from a
    // parent, and nothing is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigurationDeveloperOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root;
    // attaching stays false so the call returns the layout's own root rather than the parent, and
    // bind searches from that root.
    View root = inflater.inflate(R.layout.fragment_configuration_developer_options, parent, false);
    if (attachToParent) {
      // Attaching happens here instead; with attachToParent true and a null parent this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigurationDeveloperOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, so when several views are missing the
      // error names the first one in this order.
      id = R.id.contactTypeLabel;
      TextView contactTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeLabel == null) {
        break missingId;
      }

      id = R.id.disableCaptcha;
      SwitchCompat disableCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (disableCaptcha == null) {
        break missingId;
      }

      id = R.id.rbAddressDefault;
      RadioButton rbAddressDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbAddressDefault == null) {
        break missingId;
      }

      id = R.id.rbAddressList;
      RadioButton rbAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rbAddressList == null) {
        break missingId;
      }

      id = R.id.rbAddressManualList;
      RadioButton rbAddressManualList = ViewBindings.findChildViewById(rootView, id);
      if (rbAddressManualList == null) {
        break missingId;
      }

      id = R.id.rbAddressMap;
      RadioButton rbAddressMap = ViewBindings.findChildViewById(rootView, id);
      // Example: if only rbAddressMap is absent, the five lookups above succeed, id is left
      // holding R.id.rbAddressMap, the break skips every later lookup, and the exception message
      // names rbAddressMap.
      if (rbAddressMap == null) {
        break missingId;
      }

      id = R.id.rbContactEmail;
      RadioButton rbContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbContactEmail == null) {
        break missingId;
      }

      id = R.id.rbContactIntercom;
      RadioButton rbContactIntercom = ViewBindings.findChildViewById(rootView, id);
      if (rbContactIntercom == null) {
        break missingId;
      }

      id = R.id.rbContactNone;
      RadioButton rbContactNone = ViewBindings.findChildViewById(rootView, id);
      if (rbContactNone == null) {
        break missingId;
      }

      id = R.id.rbContactWeb;
      RadioButton rbContactWeb = ViewBindings.findChildViewById(rootView, id);
      if (rbContactWeb == null) {
        break missingId;
      }

      id = R.id.scCollectionEnabled;
      SwitchCompat scCollectionEnabled = ViewBindings.findChildViewById(rootView, id);
      if (scCollectionEnabled == null) {
        break missingId;
      }

      id = R.id.scDeliveryEnabled;
      SwitchCompat scDeliveryEnabled = ViewBindings.findChildViewById(rootView, id);
      if (scDeliveryEnabled == null) {
        break missingId;
      }

      id = R.id.scDisplayCollectionRestList;
      SwitchCompat scDisplayCollectionRestList = ViewBindings.findChildViewById(rootView, id);
      if (scDisplayCollectionRestList == null) {
        break missingId;
      }

      id = R.id.scDisplayDeliveryRestList;
      SwitchCompat scDisplayDeliveryRestList = ViewBindings.findChildViewById(rootView, id);
      if (scDisplayDeliveryRestList == null) {
        break missingId;
      }

      id = R.id.scGDPRCompliant;
      SwitchCompat scGDPRCompliant = ViewBindings.findChildViewById(rootView, id);
      if (scGDPRCompliant == null) {
        break missingId;
      }

      id = R.id.scSkipToCollectionList;
      SwitchCompat scSkipToCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (scSkipToCollectionList == null) {
        break missingId;
      }

      id = R.id.scSkipToDeliveryList;
      SwitchCompat scSkipToDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (scSkipToDeliveryList == null) {
        break missingId;
      }

      id = R.id.useNewFragments;
      SwitchCompat useNewFragments = ViewBindings.findChildViewById(rootView, id);
      if (useNewFragments == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a ScrollView; any other root type fails here
      // with a ClassCastException even when every child was found.
      return new FragmentConfigurationDeveloperOptionsBinding((ScrollView) rootView,
          contactTypeLabel, disableCaptcha, rbAddressDefault, rbAddressList, rbAddressManualList,
          rbAddressMap, rbContactEmail, rbContactIntercom, rbContactNone, rbContactWeb,
          scCollectionEnabled, scDeliveryEnabled, scDisplayCollectionRestList,
          scDisplayDeliveryRestList, scGDPRCompliant, scSkipToCollectionList, scSkipToDeliveryList,
          useNewFragments);
    }
    // Runs only after a break, turning the numeric id left in id into its readable resource name
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
