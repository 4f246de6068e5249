/*
 * Supplies the AccountUpdateRepository by letting
 * AggregationModule.chooseModifyAccountNameRepository pick using a boolean flag, an account
 * repository and a ModifyAccountNameRepository. get resolves both candidate repositories on every
 * call, whichever one the module returns, so each get builds or fetches both.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightAccountRepository;
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepository;
import fr.lorveto.comptes.repository.AccountUpdateRepository;

import javax.inject.Provider;

public final class ComptesRepositoryFactory implements Factory<AccountUpdateRepository> {
  public final AggregationModule repositoryModule;

  /**
   * The flag arrives boxed. get unboxes it when it calls provideAccountUpdateRepository, so a
   * provider that returns null throws a NullPointerException there.
   */
  public final Provider<Boolean> enabled;

  public final Provider<BudgetInsightAccountRepository> accountRepository;

  public final Provider<ModifyAccountNameRepository> modifyAccountNameRepository;

  public ComptesRepositoryFactory(AggregationModule repositoryModule, Provider<Boolean> enabled,
      Provider<BudgetInsightAccountRepository> accountRepository,
      Provider<ModifyAccountNameRepository> modifyAccountNameRepository) {
    this.repositoryModule = repositoryModule;
    this.enabled = enabled;
    this.accountRepository = accountRepository;
    this.modifyAccountNameRepository = modifyAccountNameRepository;
  }

  @Override
  public AccountUpdateRepository get() {
    // The order is the flag, then the account repository, then the name repository; all three are
    // fetched before the module chooses.
    return provideAccountUpdateRepository(repositoryModule, enabled.get(), accountRepository.get(), modifyAccountNameRepository.get());
  }

  public static ComptesRepositoryFactory create(AggregationModule repositoryModule,
      Provider<Boolean> enabled, Provider<BudgetInsightAccountRepository> accountRepository,
      Provider<ModifyAccountNameRepository> modifyAccountNameRepository) {
    return new ComptesRepositoryFactory(repositoryModule, enabled, accountRepository, modifyAccountNameRepository);
  }

  public static AccountUpdateRepository provideAccountUpdateRepository(AggregationModule instance,
      boolean enabled, BudgetInsightAccountRepository accountRepository,
      ModifyAccountNameRepository modifyAccountNameRepository) {
    // Whichever candidate the module returns must be non-null, or checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(instance.chooseModifyAccountNameRepository(enabled, accountRepository, modifyAccountNameRepository));
  }
}
