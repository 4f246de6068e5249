package net.norvemex.mescomptes.smartcontestation.summary;

import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryController;

public final class SummaryInjector {
	/**
	 * Writes the field directly, so the fragment's controller field must stay non-private and keep
	 * its name.
	 */
	public static void injectController(SmartContestationSummaryFragment controller, SummaryController summaryController) {
		controller.controller = summaryController;
	}
}
