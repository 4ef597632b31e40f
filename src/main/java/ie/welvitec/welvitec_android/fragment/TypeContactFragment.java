/*
 * A contact screen with two actions: the phone row starts a call to the contact number from the
 * app config, and the form row opens ContactUsFragment with no arguments. Both listeners are set
 * in initActions on a binding made from requireView(), so the view must already exist when the
 * base class calls it.
 */
package ie.welvitec.welvitec_android.fragment;

import android.os.Bundle;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.databinding.FragmentTypeContactBinding;
import ie.welvitec.welvitec_android.model.AppSettings;
import ie.welvitec.welvitec_android.util.Utils;

/**
 * Contact us, when the white label has a phone number: call it, or write a message (ContactUsFragment).
 */
public class TypeContactFragment extends BaseFragment {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_type_contact;
    }

    @Override
    protected void setToolbarTitle() {
        super.setToolbarTitle();
        // Set after super.setToolbarTitle(), so this title replaces whatever the base class put
        // there.
        mToolbar.setTitle(R.string.Contact);
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        super.initActions(savedInstanceState);
        FragmentTypeContactBinding binding = FragmentTypeContactBinding.bind(requireView());
        // The number is read from AppSettings when the row is tapped, not when the listener is
        // set.
        binding.contactPhone.setOnClickListener(v -> Utils.startCallFromPhoneNumber(requireContext(),
                AppSettings.getInstance().getAppConfig().getContactPhoneNumber()));
        binding.contactForm.setOnClickListener(v -> mNavigationHandler.openFragment(ContactUsFragment.class, null));
    }
}
