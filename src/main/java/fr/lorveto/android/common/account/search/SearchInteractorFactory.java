/*
 * Static provider that asks SearchModule for an OperationSearcher built over the category mapper.
 * Dagger's null check throws if the module returns null.
 */
package fr.lorveto.android.common.account.search;

import dagger.internal.Preconditions;
import fr.lorveto.comptes.repository.OperationCategoryMapper;
import fr.lorveto.rop.interactors.OperationSearcher;

public final class SearchInteractorFactory {
  public static OperationSearcher create(SearchModule module,
      OperationCategoryMapper operationCategoryMapper) {
    return Preconditions.checkNotNullFromProvides(module.provideSearchInteractor(operationCategoryMapper));
  }
}
