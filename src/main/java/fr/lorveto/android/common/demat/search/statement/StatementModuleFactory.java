/*
 * Static entry point that asks a StatementModule for the document-list listener, passing each
 * argument in the same order. The result then goes through Dagger's checkNotNullFromProvides. That
 * call throws if the module returned null, so the failure shows up when the listener is provided
 * rather than on first use.
 */
package fr.lorveto.android.common.demat.search.statement;

import android.content.res.Resources;

import fr.lorveto.android.common.demat.search.DocumentListView;
import fr.lorveto.android.common.demat.search.DocumentSearchListener;
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

public final class StatementModuleFactory {

  public static DocumentSearchListener createTextSearch(
      StatementModule module,
      Executor executor,
      DocumentListView view,
      DematInteractor interactor,
      Resources resources,
      DateFormatter formatter,
      DocumentViewModelMapper mapper,
      ErrorProvider errorProvider) {
    // The module shown always returns a new wrapper, so this check only fires for an overriding
    // module.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.createTextSearch(
            executor,
            view,
            interactor,
            resources,
            formatter,
            mapper,
            errorProvider));
  }
}
