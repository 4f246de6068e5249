/*
 * Stores the given DeleteAttachmentHandler in the activity's attachmentPreviewController field;
 * the attachment preview component calls this last when it injects.
 */
package net.norvemex.mescomptes.demat.edoc.attachmentpreview;

import fr.lorveto.edoc.infrastructure.android.uploadattachment.DeleteAttachmentHandler;

public final class AttachmentPreviewInjector {

	public static void injectUploadAttachment(final AttachmentPreviewActivity instance,
			final DeleteAttachmentHandler attachmentPreviewController) {
		instance.attachmentPreviewController = attachmentPreviewController;
	}
}
