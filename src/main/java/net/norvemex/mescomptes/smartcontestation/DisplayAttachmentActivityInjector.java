/*
 * Writes the given presenter straight into the display activity's controller field, so that field
 * must stay reachable from this package.
 */
package net.norvemex.mescomptes.smartcontestation;

import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentDisplayPresenter;

public final class DisplayAttachmentActivityInjector {
	public static void injectController(SmartContestationDisplayAttachmentActivity controller, AttachmentDisplayPresenter displayAttachmentController) {
		controller.controller = displayAttachmentController;
	}
}
