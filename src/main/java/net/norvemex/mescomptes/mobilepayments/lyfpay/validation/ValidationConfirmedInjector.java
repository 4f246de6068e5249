/*
 * Single static setter that assigns the consent confirmation wrapper to a
 * LyfPayValidationConfirmedActivity's controller field, replacing any earlier value and accepting
 * null.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.validation;

import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed.ConsentConfirmationInteractorWrapper;

public final class ValidationConfirmedInjector {

    public static void injectValidationConfirmedInfra(LyfPayValidationConfirmedActivity lyfPayValidationConfirmedActivity, ConsentConfirmationInteractorWrapper consentConfirmationInteractorWrapper) {
        lyfPayValidationConfirmedActivity.controller = consentConfirmationInteractorWrapper;
    }
}
