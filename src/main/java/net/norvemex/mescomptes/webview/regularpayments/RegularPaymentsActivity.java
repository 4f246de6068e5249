/*
 * Web view screen for regular payments. create builds it from a Bundle of title, endpoint and IBAN
 * arguments, injects its dependencies and binds its views; loadContent hands the page URL to the
 * regular payments commands that injection set.
 */
package net.norvemex.mescomptes.webview.regularpayments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import fr.lorveto.android.common.webview.WebViewCallback;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewUrl;
import fr.lorveto.android.common.webview.regularpayments.RegularPaymentsProvider;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.webview.BaseWebView2;

public class RegularPaymentsActivity extends BaseWebView2 {

    public static BaseWebView2 create(
            View view, Bundle args,
            WebViewCallback callback, Context context) {
        // A missing EXTRA_TITLE gives -1, which yields an empty title without any string resource
        // lookup; any other value is read as a resource id.
        int titleIntExtra = args.getInt("EXTRA_TITLE", -1);
        String titleStrExtra = titleIntExtra != -1 ? context.getString(titleIntExtra) : "";
        // A missing key yields null, and a value of another Serializable type throws
        // ClassCastException at this cast.
        ServiceEndpoint serviceEndpoint = (ServiceEndpoint) args.getSerializable("EXTRA_URL");
        String cryptedIban = args.getString("EXTRA_CRYPTED_IBAN");
        // No Intent is passed, so the base class receives null.
        RegularPaymentsActivity ins = new RegularPaymentsActivity(view, titleStrExtra, serviceEndpoint, callback, null, context);
        // A new component is built for every screen, and injection runs before the ButterKnife
        // binding.
        DaggerRegularPaymentsComponent
                .builder()
                .mainComponent(AppComponentHolder.getComponent())
                .regularPaymentsModule(new RegularPaymentsProvider(cryptedIban))
                .build().inject(ins);
        ButterKnife.bind(ins, view);
        return ins;
    }

    public RegularPaymentsActivity(View view, String title, ServiceEndpoint url, WebViewCallback callback, Intent intent, Context context) {
        super(view, title, new WebViewUrl.UrlFromServiceCatalog(url), callback, intent, context);
    }

    @Override
    public void prepareView$mescomptes() {} // BaseWebViewController.prepareView is Kotlin-internal (name mangled)

    /**
     * Set by RegularPaymentsInjector during injection; it stays null on an instance made by the
     * constructor alone.
     */
    public WebViewCommands webViewHelper;

    @Override
    public void loadContent() {
        // Requires prior injection through create, otherwise webViewHelper is null here.
        webViewHelper.handleRequest(getUrl());
    }
}
