/*
 * Four static setters write the document-by-type screen's controllers straight into the activity's
 * fields, after the inherited fields are set. The setter names differ from the fields they fill:
 * the uploader goes to documentByTypeController, the IPE infrastructure to
 * getSolicitationController, the retriever to transmitDocumentController and the deleter to
 * uploadAttachmentController. None checks for null.
 */
package net.norvemex.mescomptes.demat.edoc.documentbytype;

import fr.lorveto.edoc.infrastructure.android.uploadattachment.DocumentByTypeHandler;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.TransmitDocumentHandler;
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentUseCases;
import fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler;

public final class DocumentByTypeInjector {

	public static void injectAttachmentUploader(final DocumentByTypeActivity instance,
			final DocumentByTypeHandler attachmentUploader) {
		instance.documentByTypeController = attachmentUploader;
	}

	public static void injectIpeInfrastructure(final DocumentByTypeActivity instance,
			final DefaultScreenOriginHandler ipeInfrastructure) {
		instance.getSolicitationController = ipeInfrastructure;
	}

	public static void injectAttachmentRetriever(final DocumentByTypeActivity instance,
			final TransmitDocumentHandler attachmentRetriever) {
		instance.transmitDocumentController = attachmentRetriever;
	}

	public static void injectAttachmentDeleter(final DocumentByTypeActivity instance,
			final UploadAttachmentUseCases attachmentDeleter) {
		instance.uploadAttachmentController = attachmentDeleter;
	}
}
