/*
 * Creates the exceptional-communication web view from a launch intent and hands its content
 * loading to an injected controller. create reads the title resource, endpoint, redirect intent
 * and comex id from the intent extras and constructs the view. It then builds a fresh component
 * around the comex id and injects it, so the controller is set only after the constructor returns.
 */
package net.norvemex.mescomptes.webview.exceptionalcommunication;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import fr.lorveto.android.common.webview.WebViewCallback;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewUrl;
import fr.lorveto.android.common.webview.exceptionalcommunication.ExceptionalCommunicationProvider;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.webview.BaseWebView2;

public class ExceptionalCommunicationWebView extends BaseWebView2 {

    public WebViewCommands controller;

    public static ExceptionalCommunicationWebView create(AppCompatActivity activity, View webView, Intent intent, WebViewCallback callback) {
        String title;
        // A missing EXTRA_TITLE yields -1, which selects the empty title; any other value is
        // treated as a string resource id.
        final int titleId = intent.getIntExtra("EXTRA_TITLE", -1);
        if (titleId != -1) {
            title = activity.getString(titleId);
        } else {
            title = "";
        }
        final ServiceEndpoint url = (ServiceEndpoint) intent.getSerializableExtra("EXTRA_URL");

        final Intent redirectIntent = intent.getParcelableExtra("EXTRA_REDIRECT_INTENT");

        // Null when the extra is absent, and passed unchanged into the
        // ExceptionalCommunicationProvider.
        final String comexId = intent.getStringExtra("EXTRA_COMEX_ID");

        final ExceptionalCommunicationWebView view = new ExceptionalCommunicationWebView(webView, title, url, callback,
                redirectIntent, activity);

        ExceptionalCommunicationComponent.newBuilder()
                .setAppComponent(AppComponentHolder.INSTANCE.getComponent())
                .setActivityModule(new ExceptionalCommunicationProvider(comexId))
                .build().inject(view);

        return view;
    }

    public ExceptionalCommunicationWebView(View view, String title, ServiceEndpoint url, WebViewCallback listener,
                                           Intent redirectIntent, Context context) {
        super(view, title, new WebViewUrl.UrlFromServiceCatalog(url), listener, redirectIntent, context);
    }

    /**
     * Because super is not called, the inherited preparation does not run for this view.
     */
    @Override
    public void prepareView$mescomptes() { // BaseWebViewController.prepareView is Kotlin-internal (name mangled)
        // Nothing to do
    }

    @Override
    public void loadContent() {
        // Relies on create having injected the controller; a view built with the constructor alone
        // would throw NullPointerException here.
        controller.handleRequest(getUrl());
    }
}
