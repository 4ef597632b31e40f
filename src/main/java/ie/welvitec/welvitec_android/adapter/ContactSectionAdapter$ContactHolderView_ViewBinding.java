/*
 * Binds the contact row holder's four view fields by id lookups in the row layout, and clears them
 * again on unbind. The ButterKnife lookups fail if a required view is missing.
 */
package ie.welvitec.welvitec_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ie.welvitec.welvitec_android.R;

public class ContactSectionAdapter$ContactHolderView_ViewBinding implements Unbinder {
  private ContactSectionAdapter.ContactHolderView target;

  public ContactSectionAdapter$ContactHolderView_ViewBinding(
      ContactSectionAdapter.ContactHolderView target, View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mPhoneType = Utils.findRequiredViewAsType(source, R.id.phoneType, "field 'mPhoneType'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.userPhoneNumber, "field 'mPhoneNumber'", TextView.class);
    target.mSelectedIcon = Utils.findRequiredView(source, R.id.selectedCotnact, "field 'mSelectedIcon'");
  }

  @Override
  public void unbind() {
    ContactSectionAdapter.ContactHolderView target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mPhoneType = null;
    target.mPhoneNumber = null;
    target.mSelectedIcon = null;
  }
}
