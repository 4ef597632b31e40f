/*
 * Shows the contact page in the inherited web view under the Contact title. Unlike the FAQ and
 * terms pages, its URL starts from a fixed base host, not the developer-options server URL. The
 * white-label id is appended directly after the contact-page resource text.
 */
package ie.welvitec.welvitec_android.fragment.web;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.model.AppSettings;

/**
 * Shows the contact us page
 */
public class WebViewContactUs extends BaseWebFragment {

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        mToolbar.setTitle(getString(R.string.Contact));
    }

    @Override
    protected void initActions(Bundle savedInstanceState) {
        super.initActions(savedInstanceState);
        mToolbar.setTitle(getString(R.string.Contact));
        // The resource text must end where the id belongs, because the id is concatenated with no
        // separator.
        final String addition = getString(R.string.url_app_contactpage_wlid) + AppSettings.getInstance().getWhiteLabelId();
        // The host is fixed here, so a server URL changed in developer options does not affect
        // this page.
        String mainUrl = "https://api.ordering.example/";
        String url = mainUrl + addition;
        mWebView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        removeToolbarTitle();
        mToolbar.setTitle(R.string.Contact);
    }
}
