/*
 * Assigns a StatementFilterViewModel to the activity's filterViewModel field. This lets the
 * dependency graph fill it after the activity is constructed.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.statement.filter;

import fr.lorveto.android.common.demat.documentsandstatements.statement.filter.StatementFilterViewModel;

public final class DocsStmtsStatementFilterBinder {

  public static void injectFilterViewModel(DocsStmtsStatementFilterActivity activity, StatementFilterViewModel viewModel) {
    activity.filterViewModel = viewModel;
  }
}
