/*
 * Shows a web view for a service-catalog endpoint and loads it through video-expert commands.
 * createFromIntent reads a title resource, the endpoint, a redirect intent and one string
 * parameter from the intent, constructs the controller, then injects it through
 * VideoExpertComponent with that string inside the video-expert module. loadContent passes the
 * resolved URL to the injected webViewClient, so only instances that went through injection can
 * load.
 */
package net.norvemex.mescomptes.webview.videoExpert;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import fr.lorveto.android.common.webview.WebViewCallback;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewUrl;
import fr.lorveto.android.common.webview.videoExpert.VideoExpertProvider;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.webview.BaseWebView2;

public class VideoExpertActivity extends BaseWebView2 {
    public WebViewCommands webViewClient;

    public static VideoExpertActivity createFromIntent(AppCompatActivity activity, View content, Intent intent,
                                                       WebViewCallback listener) {
        // -1 means no resource id was passed; the title is then empty instead of being looked up
        // with getString.
        int titleRes = intent.getIntExtra("EXTRA_TITLE", -1);
        String title = titleRes != -1 ? activity.getString(titleRes) : "";

        // A missing extra yields null; an extra of another Serializable type throws
        // ClassCastException.
        ServiceEndpoint endpoint = (ServiceEndpoint)intent.getSerializableExtra("EXTRA_URL");
        Intent nextIntent = intent.getParcelableExtra("EXTRA_REDIRECT_INTENT");

        String apikey = intent.getStringExtra("PARAM#222");

        VideoExpertActivity target = new VideoExpertActivity(content, title, endpoint, listener, nextIntent, activity);

        // Injection completes before returning, so webViewClient is set by the time a caller can
        // trigger loadContent; every call builds a new component.
        VideoExpertComponent
                .builder()
                .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
                .setVideoExpertModule(new VideoExpertProvider(apikey))
                .build()
                .inject(target);

        return target;
    }

    public VideoExpertActivity(View contentView, String title, ServiceEndpoint endpoint,
                        WebViewCallback listener, Intent nextIntent, Context context) {
        super(contentView, title, new WebViewUrl.UrlFromServiceCatalog(endpoint), listener, nextIntent, context);
    }

    @Override
    public void prepareView$mescomptes() { // BaseWebViewController.prepareView is Kotlin-internal (name mangled)
    }

    @Override
    public void loadContent() {
        // Throws NullPointerException if this instance was constructed directly and never
        // injected.
        webViewClient.handleRequest(getUrl());
    }

}
