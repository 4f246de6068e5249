/*
 * Writes the given follow-up controller straight into the activity's controller field, which must
 * stay non-private for this.
 */
package net.norvemex.mescomptes.smartcontestation.followup;

import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupController;

public final class FollowUpInjector {
	public static void injectController(SmartContestationStepFollowUpActivity controller, FollowupController followUpController) {
		controller.controller = followUpController;
	}
}
