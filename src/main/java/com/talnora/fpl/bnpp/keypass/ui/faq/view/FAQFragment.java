/*
 * Shows a web page in a WebView with a progress bar over it. On each resume the fragment reads a
 * string from the profile listener's getDeviceId and, if the presenter has a view, passes it to
 * displayWebview as the URL. displayWebview installs a FaqWebViewClient, turns on JavaScript and
 * starts loading. The client shows the progress bar when a page starts and hides it when it
 * finishes or reports an error.
 */
package com.talnora.fpl.bnpp.keypass.ui.faq.view;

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

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.WebviewPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.WebviewView;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;

import timber.log.Timber;

/**
 * The type FAQ fragment.
 */
public class FAQFragment extends PresenterFragment<WebviewView> implements WebviewView {

    public static final String TAG = FAQFragment.class.getSimpleName();

    public WebviewPresenter presenter;

    @BindView(R.id.WEBVIEW)
    public WebView webview;
    @BindView(R.id.PROGRESS_BAR)
    public ProgressBar progressBar;

    public static FAQFragment newInstance(Bundle bundle) {
        FAQFragment faqFragment = new FAQFragment();
        faqFragment.setArguments(bundle);
        return faqFragment;
    }

    @Override
    public BasePresenter<WebviewView> createPresenter() {
        return presenter;
    }

    @Override
    public void displayWebview(String url) {
        // Skips loading when the fragment is not valid; any exception from setup or loadUrl is
        // logged and not rethrown.
        if (isValid()) {
            try {
                // A fresh client is installed on every call, that is on every resume.
                webview.setWebViewClient(new FaqWebViewClient());
                webview.getSettings().setJavaScriptEnabled(true);
                webview.loadUrl(url);
            } catch (Exception e) {
                Timber.e(e, "An error occured while loading the page");
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.FAQ;
    }

    @Override
    public int getTitle() {
        return R.string.FAQ_TITLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeypassManager.getInstance().getComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile listener must be set, since its getDeviceId result is used directly as the
        // page address.
        String url = KeypassManager.getInstance().getProfileListener().getDeviceId();
        // Nothing loads while the presenter has no view attached.
        WebviewView webviewView = presenter.view;
        if (webviewView != null) {
            webviewView.displayWebview(url);
        }
    }

    /**
     * Non-static so its callbacks can reach the fragment's progressBar field.
     */
    public final class FaqWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The field is null after the view binding is cleared, hence the check in each
            // callback.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Also fires for failed sub-resources, so one failing resource can hide the bar while
            // the main page is still loading.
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
            // The base implementation cancels the load, so the page stops and the bar is hidden.
            super.onReceivedSslError(view, handler, error);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
