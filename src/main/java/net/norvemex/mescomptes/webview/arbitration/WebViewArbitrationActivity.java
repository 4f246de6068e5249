/*
 * Host activity for the arbitration flow. createIntent packs the IBAN, label, endpoint and
 * redirect intent into extras, and setupViewController builds the screen from those extras and
 * shows it.
 */
package net.norvemex.mescomptes.webview.arbitration;

import android.content.Context;
import android.content.Intent;

import fr.lorveto.android.common.webview.BaseWebViewController;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.webview.WebViewActivity;

public class WebViewArbitrationActivity extends WebViewActivity {

    /**
     * The extra names must match those read in ArbitrationWebViewActivity.create.
     */
    public static Intent createIntent(Context context, Intent redirectIntent, String crytedIban, String label) {
        Intent intent = new Intent(context, WebViewArbitrationActivity.class);
        intent.putExtra("EXTRA_CRYPTED_IBAN", crytedIban);
        intent.putExtra("EXTRA_LABEL", label);
        BaseWebViewController.putUrlExtras(intent, ServiceEndpoint.BPF_ARBITRATION_VALIDATION, redirectIntent);
        return intent;
    }

    @Override
    public void setupViewController() {
        // This activity is passed as both parent and callback. showPage runs only after injection
        // has finished inside create.
        viewController = ArbitrationWebViewActivity.create(this, getWindow().getDecorView(), getIntent(), this);
        viewController.showPage();
    }
}
