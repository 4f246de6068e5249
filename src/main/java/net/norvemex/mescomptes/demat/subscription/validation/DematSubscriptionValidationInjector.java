/*
 * A single static setter that stores the given ValidationActions in the validation activity's
 * controller field, without any check.
 */
package net.norvemex.mescomptes.demat.subscription.validation;

import fr.lorveto.demat.subscription.validation.infrastructure.ValidationActions;

public final class DematSubscriptionValidationInjector {
    public static void injectInfrastructure(
        DematSubscriptionValidationActivity instance, ValidationActions controller) {
        instance.controller = controller;
    }
}
