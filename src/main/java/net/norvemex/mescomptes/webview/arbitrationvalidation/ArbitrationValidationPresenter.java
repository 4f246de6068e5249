/*
 * Web view presenter for the arbitration validation page that routes page loads through a
 * dedicated arbitration delegate. create reads the title, endpoint and redirect intent from the
 * launching intent, builds the presenter and injects it through ArbitrationValidationComponent,
 * after which loadContent can hand the URL to that delegate.
 */
package net.norvemex.mescomptes.webview.arbitrationvalidation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import fr.lorveto.android.common.webview.WebViewCallback;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewUrl;
import fr.lorveto.android.common.webview.arbitrationvalidation.ArbitrationValidationModule;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.webview.BaseWebView2;

public class ArbitrationValidationPresenter extends BaseWebView2 {

    /**
     * Set by ArbitrationValidationFieldInjector during injection and null until then, so
     * loadContent must not run before create has injected the presenter.
     */
    public WebViewCommands arbitrationDelegate;

    public static ArbitrationValidationPresenter create(AppCompatActivity activity, View view, Intent intent, WebViewCallback webViewListener) {
        // A missing title extra gives -1, read as no title: with no EXTRA_TITLE the title is an
        // empty string, while a resource id is resolved through the activity.
        int title = intent.getIntExtra("EXTRA_TITLE", -1);
        String titleString = "";
        if (title != -1) {
            titleString = activity.getString(title);
        }
        // A missing endpoint extra gives null, which is passed on unchanged to the URL wrapper;
        // the redirect intent may likewise be null.
        ServiceEndpoint endpoint = (ServiceEndpoint) intent.getSerializableExtra("EXTRA_URL");
        Intent redirectIntent = intent.getParcelableExtra("EXTRA_REDIRECT_INTENT");

        ArbitrationValidationPresenter presenter = new ArbitrationValidationPresenter(view, titleString, endpoint, webViewListener, redirectIntent, activity);

        // A new module is passed explicitly though build would create one anyway; injection
        // finishes before the presenter is returned, so arbitrationDelegate is set.
        ArbitrationValidationComponent.builder()
                .setAppComponent(AppComponentHolder.getComponent())
                .setArbitrationModule(new ArbitrationValidationModule())
                .build()
                .inject(presenter);
        return presenter;
    }

    public ArbitrationValidationPresenter(View decorView, String title, ServiceEndpoint endPoint, WebViewCallback WebViewCallback, Intent redirectIntent, Context context) {
        super(decorView, title, new WebViewUrl.UrlFromServiceCatalog( endPoint), WebViewCallback, redirectIntent, context);
    }

    /**
     * Overrides the base hook with an empty body, so no extra view preparation happens here.
     */
    @Override
    public void prepareView$mescomptes() {
    }

    /**
     * Uses the arbitration delegate rather than the generic commands set by
     * WebViewMembersInjector.setCommands.
     */
    @Override
    public void loadContent() {
        arbitrationDelegate.handleRequest(getUrl());
    }
}
