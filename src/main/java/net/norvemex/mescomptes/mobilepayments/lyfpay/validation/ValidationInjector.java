/*
 * Single static setter that places a ValidationInteractorWrapper into a LyfPayValidationActivity's
 * controller field, with no null check.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.validation;

import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationInteractorWrapper;

public final class ValidationInjector {

    public static void injectValidationInfra(LyfPayValidationActivity lyfPayValidationActivity, ValidationInteractorWrapper validationInteractorWrapper) {
        lyfPayValidationActivity.controller = validationInteractorWrapper;
    }
}
