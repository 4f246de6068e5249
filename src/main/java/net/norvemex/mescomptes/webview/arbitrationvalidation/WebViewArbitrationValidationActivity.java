/*
 * Screen that shows the arbitration validation web page: createIntent aims it at a fixed service
 * endpoint, and setupViewController builds the presenter from the launching intent and shows the
 * page.
 */
package net.norvemex.mescomptes.webview.arbitrationvalidation;

import android.content.Context;
import android.content.Intent;

import fr.lorveto.android.common.webview.BaseWebViewController;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.webview.WebViewActivity;

public class WebViewArbitrationValidationActivity extends WebViewActivity {

    /**
     * Packs the fixed arbitration endpoint and the caller's redirect intent into the launch intent
     * through BaseWebViewController.putUrlExtras.
     */
    public static Intent createIntent(final Context context, final Intent redirectIntent) {
        Intent intent = new Intent(context, WebViewArbitrationValidationActivity.class);
        BaseWebViewController.putUrlExtras(intent, ServiceEndpoint.BPF_ARBITRATION_VALIDATION, redirectIntent);

        return intent;
    }

    @Override
    public void setupViewController() {
        // The activity itself is the callback; viewController must be assigned before showPage is
        // called on it.
        viewController = ArbitrationValidationPresenter.create(this, getWindow().getDecorView(), getIntent(), this);
        viewController.showPage();
    }
}
