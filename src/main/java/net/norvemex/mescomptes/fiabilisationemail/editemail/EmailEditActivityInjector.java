/*
 * Sets the two controllers of the email-edit activity. injectLoadService fills controller with the
 * load-step controller, and injectValidationService fills controllerStep1Validation with the
 * step-one validation controller. Each writes a single field, so neither call depends on the
 * other.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail;

import fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure.EmailLoadStepController;
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationController;

public final class EmailEditActivityInjector {
    public static void injectLoadService(EmailEditActivity targetInstance, EmailLoadStepController loadStepController) {
        targetInstance.controller = loadStepController;
    }

    public static void injectValidationService(EmailEditActivity targetInstance, Step1ValidationController step1ValidationController) {
        targetInstance.controllerStep1Validation = step1ValidationController;
    }
}
