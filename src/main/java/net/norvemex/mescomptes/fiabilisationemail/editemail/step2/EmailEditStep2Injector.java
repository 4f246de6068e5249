/*
 * Fills three fields of the second email-edit step fragment: the ActivationGateway lands in
 * controller, the NewCodeController in emailNewCodeController and the Step2ValidationController in
 * validationController. Each method is a single assignment, so they can run in any order and a
 * repeated call replaces the earlier value.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail.step2;

import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationGateway;
import fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure.Step2ValidationController;
import fr.lorveto.fiabilisationemail.newcode.infrastructure.NewCodeController;

public final class EmailEditStep2Injector {
    public static void injectActivationService(EmailStep2Fragment targetInstance, ActivationGateway activationController) {
        targetInstance.controller = activationController;
    }

    public static void injectNewCodeService(EmailStep2Fragment targetInstance, NewCodeController newCodeController) {
        targetInstance.emailNewCodeController = newCodeController;
    }

    public static void injectValidationService(EmailStep2Fragment targetInstance, Step2ValidationController validationController) {
        targetInstance.validationController = validationController;
    }
}
