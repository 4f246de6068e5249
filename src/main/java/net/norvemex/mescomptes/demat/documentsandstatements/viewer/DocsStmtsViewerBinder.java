/*
 * Works like the refacto viewer binder, but it uses the older DocsStmtsViewerViewModel type. It
 * stores the FileUriProvider in the activity's field named helper.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.viewer;

import fr.lorveto.android.common.demat.documentsandstatements.viewer.DocsStmtsViewerViewModel;
import fr.lorveto.android.common.helpers.FileUriProvider;

public final class DocsStmtsViewerBinder {

	public static void injectViewModel(DocsStmtsViewerActivity activity, DocsStmtsViewerViewModel viewModel) {
		activity.docsStmtsViewerViewModel = viewModel;
	}

	public static void injectFileUriProvider(DocsStmtsViewerActivity activity, FileUriProvider fileUriProvider) {
		activity.helper = fileUriProvider;
	}
}
