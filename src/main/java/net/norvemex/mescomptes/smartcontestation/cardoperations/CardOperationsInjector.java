package net.norvemex.mescomptes.smartcontestation.cardoperations;

import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsController;

public final class CardOperationsInjector {
	/**
	 * Writes the field directly, so OperationResult's controller field must stay non-private.
	 */
	public static void injectController(OperationResult controller, OperationsController operationsController) {
		controller.controller = operationsController;
	}
}
