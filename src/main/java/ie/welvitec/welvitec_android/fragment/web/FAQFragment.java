/*
 * Shows the FAQ page in the inherited web view and titles the toolbar FAQ. The page URL joins the
 * server URL from developer options, the FAQ path resource and the white-label id, which is passed
 * as the wlid query parameter.
 */
package ie.welvitec.welvitec_android.fragment.web;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.model.AppSettings;

/**
 * Show FAQ information for menu specific white label
 */
public class FAQFragment extends BaseWebFragment {
    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        mToolbar.setTitle(getString(R.string.FAQ));
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        super.initActions(savedInstanceState);
        mWebView.loadUrl(AppSettings.getInstance()
                .getDeveloperOptions()
                .getServerUrl() + getString(R.string.url_app_faq) + "?wlid=" + AppSettings.getInstance().getWhiteLabelId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // After removeToolbarTitle runs, the FAQ title is set again so that each resume ends with
        // it shown.
        removeToolbarTitle();
        mToolbar.setTitle(R.string.FAQ);
    }
}
