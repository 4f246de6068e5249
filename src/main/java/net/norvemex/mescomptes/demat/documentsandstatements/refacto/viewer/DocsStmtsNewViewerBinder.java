/*
 * Two static setters assign a view model and a FileUriProvider directly to the viewer activity's
 * fields. The provider is stored in the field named fileOpener. Each call overwrites the previous
 * value.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto.viewer;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.demat.docsstmts.viewer.presentation.DocsStmtsViewerViewModel;

public final class DocsStmtsNewViewerBinder {

	public static void injectViewModel(DocsStmtsNewViewerActivity activity, DocsStmtsViewerViewModel viewModel) {
		activity.docsStmtsViewerViewModel = viewModel;
	}

	public static void injectFileUriProvider(DocsStmtsNewViewerActivity activity, FileUriProvider fileUriProvider) {
		activity.fileOpener = fileUriProvider;
	}
}
