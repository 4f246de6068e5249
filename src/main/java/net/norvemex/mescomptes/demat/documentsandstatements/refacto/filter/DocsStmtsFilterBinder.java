/*
 * Writes the supplied view model straight into the filter activity's viewModel field, replacing
 * any earlier value, with no null check.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto.filter;

import fr.lorveto.demat.docsstmts.filter.presentation.DocsStmtsFilterViewModel;

public final class DocsStmtsFilterBinder {

	public static void injectViewModel(DocsStmtsFilterActivity activity, DocsStmtsFilterViewModel viewModel) {
		activity.viewModel = viewModel;
	}
}
