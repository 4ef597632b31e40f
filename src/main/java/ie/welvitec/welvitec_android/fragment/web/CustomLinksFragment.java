package ie.welvitec.welvitec_android.fragment.web;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

/**
 * Shows a white-label custom link of the drawer menu: the page at the {@code custom_url} argument,
 * titled with the {@code custom_name} argument (both put by {@code DrawerMenu}).
 */
public class CustomLinksFragment extends BaseWebFragment {

    private static final String ARG_CUSTOM_URL = "custom_url";
    private static final String ARG_CUSTOM_NAME = "custom_name";

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        mToolbar.setTitle(requireArguments().getString(ARG_CUSTOM_NAME));
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        super.initActions(savedInstanceState);
        // requireArguments throws when the fragment was created without arguments; the URL comes
        // only from custom_url.
        mWebView.loadUrl(requireArguments().getString(ARG_CUSTOM_URL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again after removeToolbarTitle, so the link's name is the title shown
        // each time this screen comes back.
        removeToolbarTitle();
        mToolbar.setTitle(requireArguments().getString(ARG_CUSTOM_NAME));
    }
}
