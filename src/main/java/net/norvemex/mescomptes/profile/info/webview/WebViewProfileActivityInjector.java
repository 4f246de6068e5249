/*
 * Writes a FinancialDocumentGateway into the activity's controller field as the last step of
 * injectWebViewProfileActivity, with no null check, replacing any earlier value.
 */
package net.norvemex.mescomptes.profile.info.webview;

import fr.lorveto.profile.financial.infrastructure.FinancialDocumentGateway;

public final class WebViewProfileActivityInjector {
    public static void injectFinancialInfrastructure(WebViewProfileActivity activity, FinancialDocumentGateway infrastructureProvider) {
        activity.controller = infrastructureProvider;
    }
}
