/*
 * Shows a URL in a full-height dialog WebView, either loading it directly or loading it through a
 * document viewer. onCreate reads the URL and header text from the fragment arguments.
 * onCreateView inflates the layout, and initUI wires the buttons, configures the WebView and
 * starts Task. Task reads the response headers off the main thread and sets the shared isHtml
 * flag; onPostExecute then picks the final URL and hands it to updateUI. Both buttons dismiss the
 * dialog, and onDismiss forwards the event to the optional listener.
 */
package com.brataza.cci.mobile.module.ordermask.ui.widget;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class CCIOrderMaskWebViewFragment extends DialogFragment {
    /**
     * These are argument keys read by onCreate: callers put the header text under HEADER and the
     * address under URL in the Bundle given to newInstance.
     */
    public static final String HEADER = "HEADER";
    public static final String TAG = "CCIOrderMaskWebViewFragment";
    public static final String URL = "GENERIC_WEB_CONTENTURL";
    public View.OnClickListener clickListener;
    public String header;
    public Handler handler;
    /**
     * Only Task sets this, when the first Content-Type value contains text/html. Nothing clears
     * it, and it stays false when the header request fails.
     */
    public boolean isHtml;
    public DialogInterface.OnDismissListener onDissmissListener;
    public String url;
    public WebView webView;

    public CCIOrderMaskWebViewFragment() {
        this.header = "";
        this.url = "";
        this.clickListener = new NavigationListener();
        this.handler = new Handler();
        this.isHtml = false;
    }

    /**
     * The fragment needs these arguments, since onCreate and onActivityCreated call getArguments()
     * without a null check; a missing key leaves url or header null.
     */
    public static CCIOrderMaskWebViewFragment newInstance(Bundle args) {
        CCIOrderMaskWebViewFragment fragment = new CCIOrderMaskWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initUI(View view) {
        this.webView = (WebView) view.findViewById(R.id.modal_view_container);
        CCITextView headerTextView = (CCITextView) view.findViewById(R.id.webview_header);
        Button okButton = (Button) view.findViewById(R.id.pdfViewer_ok);
        ImageView closeButton = (ImageView) view.findViewById(R.id.pfdViewer_close);
        okButton.setOnClickListener(this.clickListener);
        closeButton.setOnClickListener(this.clickListener);
        headerTextView.setText(this.header);
        this.webView.setWebViewClient(new MyWebViewClient());
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // Started last so the WebView and its client exist before onPostExecute calls updateUI.
        // The url used is the one onCreate read, because onCreateView runs after onCreate.
        new Task().execute(new String[]{this.url});
    }

    private void updateUI(String url) {
        if (this.webView != null) {
            this.webView.loadUrl(url);
        }
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.url = getArguments().getString(URL);
        this.header = getArguments().getString(HEADER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the read initUI uses; the repeated read in onActivityCreated comes after the
        // page load has already started.
        this.url = getArguments().getString(URL);
        this.header = getArguments().getString(HEADER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cci_ordermask_modal_view_container_activity, container, false);
        // Window features must be requested before the dialog's content is set, so this stays
        // before the view is returned.
        getDialog().getWindow().requestFeature(1);
        initUI(view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.onDissmissListener != null) {
            this.onDissmissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        double tmp;
        super.onStart();
        // Phones use the full display width and tablets use 3/3.5 of it, so a 1400-pixel display
        // gives 4200 / 3.5 = 1200 pixels. The height is always the full display height.
        int newWidth = UiUtility.getDisplayWidth();
        if (CCConfig.isTablet()) {
            tmp = UiUtility.getDisplayWidth() * 3;
            Double.isNaN(tmp);
            newWidth = (int) (tmp / 3.5d);
        }
        getDialog().getWindow().setLayout(newWidth, UiUtility.getDisplayHeight());
    }

    public void setOnDissmissListener(DialogInterface.OnDismissListener onDissmissListener) {
        this.onDissmissListener = onDissmissListener;
    }

    /**
     * onCreate overwrites this with the URL argument, and initUI reads the field once, so a later
     * change does not reload the page.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public class MyWebViewClient extends WebViewClient {
        private MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every link inside this WebView instead of handing it to
            // another app.
            return false;
        }
    }

    public class Task extends AsyncTask<String, Void, String> {
        private Task() {
        }

        @Override
        public String doInBackground(String... params) {
            String url = params[0];
            try {
                // getHeaderFields makes the request, and only the first Content-Type value is
                // checked, so "text/html; charset=UTF-8" marks the page as HTML while a PDF type
                // does not.
                URLConnection connection = new URL(url).openConnection();
                try {
                    Map<String, List<String>> response = connection.getHeaderFields();
                    if (response != null) {
                        List<String> contentType = response.get("Content-Type");
                        if (contentType != null && contentType.size() > 0 && contentType.get(0).contains("text/html")) {
                            CCIOrderMaskWebViewFragment.this.isHtml = true;
                        }
                    }
                } finally {
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
            } catch (Exception e) {
                // Any failure, including a malformed address, is only logged; isHtml keeps its
                // value and the original URL is still returned.
                Logger.e(CCIOrderMaskWebViewFragment.TAG, "error", e);
            }
            return url;
        }

        @Override
        public void onPostExecute(String url) {
            // Non-HTML documents are shown through the Google Docs viewer.
            if (!CCIOrderMaskWebViewFragment.this.isHtml) {
                // Uri.encode escapes the whole address, including its ":", "/" and "?", so it
                // travels as a single query parameter value.
                url = new StringBuilder("https://docs.google.com/gview?embedded=true&url=").append(Uri.encode(url)).toString();
            }
            CCIOrderMaskWebViewFragment.this.updateUI(url);
        }
    }

    public class NavigationListener implements View.OnClickListener {
        private NavigationListener() {
        }

        @Override
        public void onClick(View v) {
            // Both the OK and the close buttons dismiss the dialog, which also runs onDismiss and
            // the registered listener.
            if (v.getId() == R.id.pdfViewer_ok) {
                CCIOrderMaskWebViewFragment.this.dismiss();
            } else if (v.getId() == R.id.pfdViewer_close) {
                CCIOrderMaskWebViewFragment.this.dismiss();
            }
        }
    }
}
