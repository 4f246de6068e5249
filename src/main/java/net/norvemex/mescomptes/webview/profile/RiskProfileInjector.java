/*
 * Writes the document gateway into the risk profile activity's controller field; the risk profile
 * component calls this during injection.
 */
package net.norvemex.mescomptes.webview.profile;

import fr.lorveto.profile.financial.infrastructure.FinancialDocumentGateway;

public final class RiskProfileInjector {

    public static void injectInfrastructureService(WebViewRiskProfileActivity instance, FinancialDocumentGateway infrastructureService) {
        instance.controller = infrastructureService;
    }
}
