/*
 * Writes the given start-process trigger straight into the introduction activity's controller
 * field, which must stay non-private for this.
 */
package net.norvemex.mescomptes.smartcontestation;

import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessTrigger;

public final class IntroductionActivityInjector {
	public static void injectStartProcessController(SmartContestationIntroductionActivity controller, StartProcessTrigger startProcessController) {
		controller.controller = startProcessController;
	}
}
