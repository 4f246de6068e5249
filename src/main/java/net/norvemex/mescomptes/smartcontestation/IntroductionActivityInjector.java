package net.norvemex.mescomptes.smartcontestation;

import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessController;

public final class IntroductionActivityInjector {
	/**
	 * Writes the field directly, so the activity's startProcessController field must stay
	 * non-private and keep its name.
	 */
	public static void injectStartProcessController(SmartContestationIntroductionActivity controller, StartProcessController startProcessController) {
		controller.startProcessController = startProcessController;
	}
}
