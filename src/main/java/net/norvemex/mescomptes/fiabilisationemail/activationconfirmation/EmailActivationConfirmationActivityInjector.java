/*
 * Fills two fields of the email-activation confirmation activity: the review prompt goes into
 * appReviewWrapper and the confirmation controller into controller. Each setter writes only its
 * own field, so they may run in either order.
 */
package net.norvemex.mescomptes.fiabilisationemail.activationconfirmation;

import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationController;

public final class EmailActivationConfirmationActivityInjector {
    public static void injectReviewManager(EmailActivationConfirmationActivity targetInstance, ReviewPrompt reviewManager) {
        targetInstance.appReviewWrapper = reviewManager;
    }

    public static void injectService(EmailActivationConfirmationActivity targetInstance, ConfirmationController service) {
        targetInstance.controller = service;
    }
}
