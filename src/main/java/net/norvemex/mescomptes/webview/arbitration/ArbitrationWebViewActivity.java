/*
 * Builds the arbitration web view screen from Intent extras and fills its dependencies through
 * DaggerArbitrationComponent; the IBAN and label extras are the ones
 * WebViewArbitrationActivity.createIntent writes. The encrypted IBAN goes into an
 * ArbitrationModule, and the presenter built from it is stored in presenter. The screen supplies
 * an ArbitrationWebViewClient as its URL handler, and loadContent passes the page URL to that same
 * presenter.
 */
package net.norvemex.mescomptes.webview.arbitration;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import fr.lorveto.android.common.webview.WebViewCallback;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewUrl;
import fr.lorveto.android.common.webview.WebViewUrlHandler;
import fr.lorveto.android.common.webview.arbitration.ArbitrationModule;
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.conseilbpf.arbitration.webview.ArbitrationWebViewClient;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.webview.BaseWebView2;

import org.jetbrains.annotations.NotNull;

public class ArbitrationWebViewActivity extends BaseWebView2 {

    /**
     * Null until injectInto runs. Both buildClientState and loadContent read it, so neither may
     * run before create returns.
     */
    public WebViewCommands presenter;

    public static ArbitrationWebViewActivity create(
            AppCompatActivity parent,
            View decorView,
            Intent intent,
            WebViewCallback callback) {

        ServiceEndpoint endpoint = (ServiceEndpoint) intent.getSerializableExtra("EXTRA_URL");
        Intent redirectIntent = intent.getParcelableExtra("EXTRA_REDIRECT_INTENT");
        // No null check is made: a missing extra reaches ArbitrationModule as null.
        String crytedIban = intent.getStringExtra("EXTRA_CRYPTED_IBAN");
        String label = intent.getStringExtra("EXTRA_LABEL");
        // Example: with no EXTRA_LABEL the title is ""; with a label of "Savings" it is "Savings".
        String title = label != null ? label : "";

        ArbitrationWebViewActivity webViewActivity = new ArbitrationWebViewActivity(decorView, title, endpoint, callback, redirectIntent, parent);

        // Injection runs on the same instance before it is returned, so callers never receive the
        // screen without its presenter.
        DaggerArbitrationComponent.builder()
                .mainComponent(AppComponentHolder.getComponent())
                .arbitrationModule(new ArbitrationModule(crytedIban))
                .build()
                .injectInto(webViewActivity);

        return webViewActivity;
    }

    @NotNull
    @Override
    public WebViewUrlHandler buildClientState(@NotNull WebViewUrlViewModel urlViewModel) {
        // Passes presenter to the client, so this must be called after injectInto. The first
        // argument is fixed to false, while the HTTPS flag and finish URLs come from urlViewModel.
        return new ArbitrationWebViewClient(false,
                urlViewModel.isHTTPS(),
                urlViewModel.getFinishUrls(),
                getContext(),
                getViewCallback(),
                getRedirectIntent(),
                presenter,
                deviceManager,
                userAgentBuilder,
                cookieManager,
                getUrl());
    }

    public ArbitrationWebViewActivity(View containerView, String title, ServiceEndpoint endpoint,
            WebViewCallback callback, Intent redirectIntent, Context context) {
        super(containerView, title, new WebViewUrl.UrlFromServiceCatalog(endpoint), callback, redirectIntent, context);
    }

    @Override
    public void prepareView$mescomptes() { // BaseWebViewController.prepareView is Kotlin-internal (name mangled)

    }

    @Override
    public void loadContent() {
        // Delegates to the arbitration presenter, not to the generic commands the component also
        // injects.
        presenter.handleRequest(getUrl());
    }
}
