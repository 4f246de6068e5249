/*
 * Writes the given summary gateway straight into the recap fragment's controller field, which must
 * stay non-private for this.
 */
package net.norvemex.mescomptes.smartcontestation.summary;

import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryInteractorGateway;

public final class SummaryInjector {
	public static void injectController(SmartContestationStep4RecapitulatifFragment controller, SummaryInteractorGateway summaryController) {
		controller.controller = summaryController;
	}
}
