/*
 * Writes the given attachment controller straight into the upload fragment's controller field, so
 * that field must stay non-private.
 */
package net.norvemex.mescomptes.smartcontestation.attachment;

import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentController;

public final class AttachmentFieldInjector {
	public static void injectController(SmartContestationUploadAttachmentFragment controller, AttachmentController uploadAttachmentController) {
		controller.controller = uploadAttachmentController;
	}
}
