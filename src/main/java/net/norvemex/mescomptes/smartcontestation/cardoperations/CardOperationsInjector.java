package net.norvemex.mescomptes.smartcontestation.cardoperations;

import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsController;

public final class CardOperationsInjector {
	/**
	 * Writes the field directly, so SmartContestationErrorFragment's controller field must stay non-private.
	 */
	public static void injectController(SmartContestationErrorFragment controller, OperationsController operationsController) {
		controller.controller = operationsController;
	}
}
