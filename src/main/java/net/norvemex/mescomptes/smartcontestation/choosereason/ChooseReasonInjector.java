/*
 * Writes the given choose-reason controller straight into the fragment's controller field, so that
 * field must stay non-private.
 */
package net.norvemex.mescomptes.smartcontestation.choosereason;

import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonController;

public final class ChooseReasonInjector {
	public static void injectController(SmartContestationStep3ChooseReasonFragment controller, ChooseReasonController chooseReasonController) {
		controller.controller = chooseReasonController;
	}
}
