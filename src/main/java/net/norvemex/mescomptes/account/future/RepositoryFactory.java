/*
 * Supplies the RopRepository by passing the two given repositories to the module's
 * provideRepository, and throws a NullPointerException if the module returns null instead of
 * injecting it.
 */
package net.norvemex.mescomptes.account.future;

import dagger.internal.Factory;

import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightRopRepository;
import fr.lorveto.rop.repository.RopRepository;
import fr.lorveto.roprepository.BnppRopRepository;

public final class RepositoryFactory {
  public static RopRepository provideRepository(FutureOperationsModule module,
      BnppRopRepository first, BudgetInsightRopRepository second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepository(first, second));
  }
}
