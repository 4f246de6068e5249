/*
 * Static setter that puts the financial document gateway into the webview activity's controller
 * field; the component calls it last during injection.
 */
package net.norvemex.mescomptes.aurore.europassistance;

import fr.lorveto.profile.financial.infrastructure.FinancialDocumentGateway;

public final class WebviewEuropAssistanceInjector {
    public static void setFinancialInfrastructure(WebviewEuropAssistanceActivity instance, FinancialDocumentGateway interactorProvider) {
        instance.controller = interactorProvider;
    }
}
