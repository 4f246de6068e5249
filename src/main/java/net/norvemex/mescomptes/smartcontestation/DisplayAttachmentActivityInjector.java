package net.norvemex.mescomptes.smartcontestation;

import fr.lorveto.smartcontestation.attachment.infrastructure.DisplayAttachmentController;

public final class DisplayAttachmentActivityInjector {
	/**
	 * Writes the field directly, so the activity's controller field must stay non-private.
	 */
	public static void injectController(SmartContestationDisplayAttachmentActivity controller, DisplayAttachmentController displayAttachmentController) {
		controller.controller = displayAttachmentController;
	}
}
