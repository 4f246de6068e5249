/*
 * Builds the advice-note web view screen from an Intent's extras and fills its dependencies
 * through the generated Dagger component. create reads the title, endpoint, redirect intent and a
 * string parameter, constructs the screen, then attaches it, which also sets presenter.
 * loadContent later hands the page URL to that presenter.
 */
package net.norvemex.mescomptes.webview.advicenote;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import fr.lorveto.android.common.webview.WebViewCallback;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewUrl;
import fr.lorveto.android.common.webview.advicenote.CaapProvider;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.webview.BaseWebView2;

public class AdviceNoteWebViewActivity extends BaseWebView2 {

    /**
     * Set only by AdviceNotePresenterInjector during attach. It is null until then, so loadContent
     * must not run before create returns.
     */
    public WebViewCommands presenter;

    public static AdviceNoteWebViewActivity create(
            AppCompatActivity parent,
            View containerView,
            Intent intent,
            WebViewCallback callback) {

        // The title is a string resource id, and -1 marks it as absent. Example: with no
        // EXTRA_TITLE, titleId is -1 and title is ""; a valid id is resolved through
        // parent.getString.
        int titleId = intent.getIntExtra("EXTRA_TITLE", -1);
        String title = titleId != -1 ? parent.getString(titleId) : "";
        ServiceEndpoint endpoint =
                                (ServiceEndpoint) intent.getSerializableExtra("EXTRA_URL");
        Intent redirectIntent =
                                (Intent) intent.getParcelableExtra("EXTRA_REDIRECT_INTENT");
        // Passed to CaapProvider, which becomes the component's advice-note module; no null check
        // is made here.
        String param = intent.getStringExtra("PARAM#220");

        AdviceNoteWebViewActivity webViewActivity = new AdviceNoteWebViewActivity(containerView, title, endpoint, callback, redirectIntent, parent);

        // Injection runs on this same instance before it is returned, so callers never receive the
        // screen without its fields set.
        DaggerAdviceNoteComponent.builder()
                .mainComponent(AppComponentHolder.getComponent())
                .adviceNoteModule(new CaapProvider(param))
                .build()
                .attach(webViewActivity);

        return webViewActivity;
    }

    public AdviceNoteWebViewActivity(View containerView, String title,
            ServiceEndpoint endpoint, WebViewCallback callback,
            Intent redirectIntent, Context context) {
        super(containerView, title, new WebViewUrl.UrlFromServiceCatalog(endpoint), callback, redirectIntent, context);
    }

    @Override
    public void prepareView$mescomptes() { // BaseWebViewController.prepareView is Kotlin-internal (name mangled)

    }

    @Override
    public void loadContent() {
        // Uses the advice-note presenter from AdviceNoteFactory, not the generic commands the
        // component also injects.
        presenter.handleRequest(getUrl());
    }
}
