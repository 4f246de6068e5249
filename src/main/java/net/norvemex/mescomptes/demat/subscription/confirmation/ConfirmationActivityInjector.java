/*
 * Assigns the confirmation activity's scope manager and controller fields directly, one static
 * setter per field, so callers can fill them after the activity is constructed.
 */
package net.norvemex.mescomptes.demat.subscription.confirmation;

import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.demat.subscription.confirmation.infrastructure.ConfirmationController;

public final class ConfirmationActivityInjector {

    public static void injectManager(DematSubscriptionConfirmationActivity instance, ScopeManager manager) {
        instance.scopeManager = manager;
    }

    public static void injectInfrastructure(DematSubscriptionConfirmationActivity instance, ConfirmationController controller) {
        instance.controller = controller;
    }

}
