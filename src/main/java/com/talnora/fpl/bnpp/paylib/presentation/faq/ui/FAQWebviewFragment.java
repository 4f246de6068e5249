/*
 * Shows one web page whose URL travels in the fragment's arguments. newInstance stores the URL,
 * and onViewCreated configures the web view and loads it. The inner client toggles a progress bar
 * on page events. The presenter is injected in onCreate and returned by createPresenter, as in the
 * FAQ list fragment.
 */
package com.talnora.fpl.bnpp.paylib.presentation.faq.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FaqPlaceholderPresenter;

/**
 * Displays a FAQ page in a web view
 */
public class FAQWebviewFragment extends BasePresenterFragment<BaseView> {
    public static final String TAG = FAQWebviewFragment.class.getSimpleName();
    public static final String ARG_URL = "ARG_URL";

    public FaqPlaceholderPresenter presenter;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.faq_webview)
    public WebView webview;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.faq_webview_progress_bar)
    public ProgressBar progressBar;

    /**
     * The URL goes into the arguments Bundle rather than a field, so the fragment framework keeps
     * it when it recreates the fragment; a null url is stored as is.
     */
    public static FAQWebviewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);

        FAQWebviewFragment fragment = new FAQWebviewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_faq_webview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a component, presenter stays null and createPresenter returns null.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return presenter;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_faq), false, 1);
        // The client must be set before loadUrl, so the first page start already shows the
        // progress bar.
        webview.setWebViewClient(new ProgressWebViewClient());
        // JavaScript and DOM storage are turned on for every page this view loads.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // Reads the URL stored by newInstance; this requires the fragment to have been built
        // through newInstance, since getArguments is otherwise null.
        webview.loadUrl(getArguments().getString(ARG_URL));
    }


    /**
     * Shows the bar while a page loads and hides it on finish or on any of the three error
     * callbacks. The null checks cover callbacks that arrive after unbind has cleared progressBar.
     */
    public class ProgressWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling from super is kept, and the bar is hidden whatever that
            // handling does.
            super.onReceivedSslError(view, handler, error);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
