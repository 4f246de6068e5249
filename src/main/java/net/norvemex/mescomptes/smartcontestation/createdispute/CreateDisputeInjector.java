/*
 * Writes the given create-dispute controller straight into the activity's controller field, so
 * that field must stay non-private.
 */
package net.norvemex.mescomptes.smartcontestation.createdispute;

import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.CreateDisputeController;

public final class CreateDisputeInjector {
	public static void injectController(SmartContestationCreateDisputeActivity controller, CreateDisputeController createDisputeController) {
		controller.controller = createDisputeController;
	}
}
