/*
 * Shows an address taken from the fragment's arguments in a WebView with a header text and a
 * cancel button that triggers the activity's back handling. When the view is created, the header
 * shows a loading text and an AsyncTask sends HEAD requests, following 301, 302 and 303 redirects,
 * to learn the content type. HTML is loaded directly, and anything else is wrapped in a Google
 * Docs viewer address. The header then shows each finished page's title, and shows the loading
 * text again during link navigation.
 */
package com.brataza.cci.mobile.module.snapshot.data;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.md.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("SetJavaScriptEnabled")
public class CCCommonWebViewFragment extends Fragment {


    public static final String URL = "GENERIC_WEB_CONTENTURL";
    public WebView webView;
    public TextView headerTextview;
    public String headerText;
    public Button cancel;
    public ProgressBar progressBar;

    public String strLoadingText;
    public String url = "";
    public final View.OnClickListener clickListener = new NavigationListener();
    public Handler handler = new Handler();
    /**
     * Only ever set to true, in doInBackground on a worker thread; onPostExecute reads it
     * afterwards on the main thread.
     */
    public boolean isHtml = false;

    public static CCCommonWebViewFragment newInstance(Bundle extras) {
        final CCCommonWebViewFragment fragment = new CCCommonWebViewFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the argument again after the view is built, replacing any value given to setUrl
        // before this point; the request in initUI has already used the value read in onCreate.
        // Both reads need the fragment to have arguments, which newInstance sets.
        url = getArguments().getString(URL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString(URL);

    }

    private void initUI(View view) {
        this.webView = (WebView) view.findViewById(R.id.cc_common_webview_webView);
        this.cancel = (Button) view.findViewById(R.id.cc_common_webview_header_cancel_btn);
        this.progressBar = (ProgressBar) view.findViewById(R.id.cc_common_webview_header_progressBar);
        this.headerTextview = (TextView) view.findViewById(R.id.cc_common_webview_header_text);

        progressBar.setVisibility(View.GONE);

        cancel.setOnClickListener(clickListener);
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        // JavaScript and DOM storage are on for loaded pages, while local file access stays off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        strLoadingText = getResources().getString(R.string.cci_loading);
        showLoadingHeader();
        // A new lookup runs each time the view is created, and the header keeps the loading text
        // until a page finishes.
        new Task().execute(url);

    }


    // Issues a HEAD request, following redirects, to find the content type of the URL
    private String getContentType(String url) throws IOException {
        String contentType = "";
        URL obj = new URL(url);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
        try {
            con.setRequestMethod("HEAD");
            int statusCode = con.getResponseCode();
            if (!isRedirect(statusCode)) {
                // HttpURLConnection gives null when no content type is known; the contains call in
                // doInBackground then throws, the catch logs it and the page is treated as
                // non-HTML.
                contentType = con.getContentType();
            } else {
                // Each hop is a new HEAD request. A relative Location such as "/doc" has no
                // protocol, so new URL throws and the error reaches doInBackground.
                contentType = getContentType(con.getHeaderField("Location"));
            }
        } finally {
            con.disconnect();
        }
        return contentType;
    }

    private boolean isRedirect(int statusCode) {
        // Only 301, 302 and 303 are followed, so for any other status, such as 307 or 404, the
        // content type of that response itself is used.
        if (statusCode != HttpURLConnection.HTTP_OK) {
            if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || statusCode == HttpURLConnection.HTTP_MOVED_PERM
                    || statusCode == HttpURLConnection.HTTP_SEE_OTHER)
                return true;
        }
        return false;
    }

    public class Task extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... params) {
            String url = params[0];
            try {
                if (!url.contains("http")) {
                    url = "http://" + url;
                }
                String contentType = getContentType(url);
                if (contentType.contains("text/html")) {
                    isHtml = true;
                }
            } catch (Exception e) {
                LogProvider.logger.e(Task.class.getName(), "Exception", e);
            }
            // Returned even after an error, so a page is still attempted, through the viewer path
            // since isHtml stays false.
            return url;
        }

        @Override
        public void onPostExecute(String url) {

            // Non-HTML content is shown through the Google Docs viewer
            String pdfURI = url;
            if (!isHtml) {
                // Uri.encode escapes the target so its own ':', '/' and '?' characters stay inside
                // the url parameter.
                pdfURI = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
            }

            updateUI(pdfURI);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.cci_snapshot_common_webview_layout, container, false);
        initUI(view);
        return view;
    }

    public void setHeaderText(String text) {
        // Kept so updateUI can reapply it; if the header view does not exist yet, only the stored
        // value changes.
        headerText = text;
        updateHeaderText(text);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    private void showLoadingHeader() {
        setHeaderText(strLoadingText);
    }

    private void updateHeaderText(String text) {
        if (headerTextview != null) {
            headerTextview.setText(text);
        }

    }

    private void updateUI(String url) {

        if (webView != null) {
            webView.loadUrl(url);
        }

        updateHeaderText(headerText);
    }


    public class NavigationListener implements View.OnClickListener {
        private NavigationListener() {
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.cc_common_webview_header_cancel_btn) {
                getActivity().onBackPressed();
            }


        }

    }

    public class MyWebViewClient extends WebViewClient {
        private MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Replaces the loading text with the title of the finished page.
            setHeaderText(webView.getTitle());
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link navigation shows the loading text again, and returning false lets this
            // WebView load the address itself.
            showLoadingHeader();
            return false;
        }
    }

}
