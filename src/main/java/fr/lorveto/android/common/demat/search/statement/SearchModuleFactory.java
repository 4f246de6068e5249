/*
 * Static entry point that gets the date-search listener from a SearchModule instance, passing
 * every argument through unchanged. The result goes through Dagger's checkNotNullFromProvides, so
 * a null return from the module fails at once with an exception instead of reaching the places it
 * is injected.
 */
package fr.lorveto.android.common.demat.search.statement;

import android.content.res.Resources;

import fr.lorveto.android.common.demat.search.ProductLabelFormatter;
import fr.lorveto.android.common.demat.search.SearchDateListener;
import fr.lorveto.android.common.demat.search.SearchView2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.DematInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

public final class SearchModuleFactory {

  public static SearchDateListener createSearch(
      SearchModule module,
      Executor executor,
      SearchView2 view,
      DematInteractor interactor,
      DateFormatter dateFormatter,
      Resources resources,
      ProductLabelFormatter productLabelFormatter,
      ErrorProvider errorProvider) {
    // SearchModule is not final, so an overriding subclass could return null; this check catches
    // that case.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.createSearch(
            executor,
            view,
            interactor,
            dateFormatter,
            resources,
            productLabelFormatter,
            errorProvider));
  }
}
