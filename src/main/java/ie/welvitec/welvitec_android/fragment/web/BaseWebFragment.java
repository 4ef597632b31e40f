/*
 * Abstract base for web screens. initActions binds the already-created view, stores its WebView in
 * mWebView, enables JavaScript and DOM storage, and installs a WebViewClient that shows the
 * progress bar when a page starts and hides it when it finishes. mWebView stays null until this
 * runs, so subclasses call super.initActions before loading a page.
 */
package ie.welvitec.welvitec_android.fragment.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.databinding.FragmentWebBinding;
import ie.welvitec.welvitec_android.fragment.BaseFragment;

/**
 * A screen showing a web page ({@code fragment_web}); subclasses load the page into {@link #mWebView}.
 * The progress bar shows while a page loads.
 */
public abstract class BaseWebFragment extends BaseFragment {

    protected WebView mWebView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initActions(Bundle savedInstanceState) {
        FragmentWebBinding binding = FragmentWebBinding.bind(requireView());
        mWebView = binding.webView;
        mWebView.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage and sessionStorage.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every page start, including each redirect step.
                binding.progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden again once a page finishes.
                binding.progress.setVisibility(View.GONE);
            }
        });
    }
}
