/*
 * Dagger factory for AggregationProfileInteractor. It holds a ProfileInteractorFactory that does
 * the building, plus one Provider for each of the eleven dependencies the interactor needs. get
 * resolves all eleven Providers and passes their values, with that instance, to the static
 * provide. provide calls createProfileInteractor and throws NullPointerException if it returns
 * null. create only wraps the constructor, so a factory can exist before any dependency is
 * resolved.
 */
package fr.lorveto.aggregation.infrastructure.android.profile;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider;
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor;
import fr.lorveto.aggregation.repository.AddAccountRepository;
import fr.lorveto.aggregation.repository.CleanUserDataRepository;
import fr.lorveto.aggregation.repository.DeleteAccountRepository;
import fr.lorveto.aggregation.repository.DeleteBankRepository;
import fr.lorveto.aggregation.repository.HiddenAccountsRepository;
import fr.lorveto.aggregation.repository.UpdatePasswordRepository;
import fr.lorveto.aggregation.repository.cgu.CguRefresher;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider;
import fr.lorveto.shared.session.SessionStore;

public final class ProfileInteractorFactory2 implements dagger.internal.Factory<AggregationProfileInteractor> {
  /**
   * Not a Provider: the same object is used on every get, and its createProfileInteractor builds
   * the interactor.
   */
  public final ProfileInteractorFactory instance;
  public final Provider<HiddenAccountsRepository> hiddenAccountsRepositoryProvider;
  public final Provider<UpdatePasswordRepository> updatePasswordRepositoryProvider;
  public final Provider<AggregationCguRepository> aggregationCguRepositoryProvider;
  public final Provider<SessionStore> sessionStoreProvider;
  public final Provider<CleanUserDataRepository> cleanUserDataRepositoryProvider;
  /**
   * Its type is DeleteBankRepository, and its value is passed to createProfileInteractor as the
   * argument of that type.
   */
  public final Provider<DeleteBankRepository> aggregationInternalBankRepositoryProvider;
  public final Provider<DeleteAccountRepository> deleteAccountRepositoryProvider;
  public final Provider<AddAccountRepository> addAccountRepositoryProvider;
  public final Provider<CguRefresher> cguRefresherProvider;
  public final Provider<ApimTokenProvider> apimTokenProvider;
  public final Provider<BudgetInsightTokenProvider> budgetInsightTokenProvider;

  /**
   * Stores the Providers without calling any of them, so building this factory does no work;
   * resolution waits until get.
   */
  public ProfileInteractorFactory2(ProfileInteractorFactory instance, Provider<HiddenAccountsRepository> hiddenAccountsRepositoryProvider, Provider<UpdatePasswordRepository> updatePasswordRepositoryProvider, Provider<AggregationCguRepository> aggregationCguRepositoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<CleanUserDataRepository> cleanUserDataRepositoryProvider, Provider<DeleteBankRepository> aggregationInternalBankRepositoryProvider, Provider<DeleteAccountRepository> deleteAccountRepositoryProvider, Provider<AddAccountRepository> addAccountRepositoryProvider, Provider<CguRefresher> cguRefresherProvider, Provider<ApimTokenProvider> apimTokenProvider, Provider<BudgetInsightTokenProvider> budgetInsightTokenProvider) {
    this.instance = instance;
    this.hiddenAccountsRepositoryProvider = hiddenAccountsRepositoryProvider;
    this.updatePasswordRepositoryProvider = updatePasswordRepositoryProvider;
    this.aggregationCguRepositoryProvider = aggregationCguRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.cleanUserDataRepositoryProvider = cleanUserDataRepositoryProvider;
    this.aggregationInternalBankRepositoryProvider = aggregationInternalBankRepositoryProvider;
    this.deleteAccountRepositoryProvider = deleteAccountRepositoryProvider;
    this.addAccountRepositoryProvider = addAccountRepositoryProvider;
    this.cguRefresherProvider = cguRefresherProvider;
    this.apimTokenProvider = apimTokenProvider;
    this.budgetInsightTokenProvider = budgetInsightTokenProvider;
  }

  @Override
  public AggregationProfileInteractor get() {
    // Each call asks every Provider again, left to right as Java evaluates arguments. Whether that
    // yields new or shared objects is decided by the Providers, not here. If one Provider throws,
    // the ones after it are never asked and no interactor is built.
    return provide(instance, hiddenAccountsRepositoryProvider.get(), updatePasswordRepositoryProvider.get(), aggregationCguRepositoryProvider.get(), sessionStoreProvider.get(), cleanUserDataRepositoryProvider.get(), aggregationInternalBankRepositoryProvider.get(), deleteAccountRepositoryProvider.get(), addAccountRepositoryProvider.get(), cguRefresherProvider.get(), apimTokenProvider.get(), budgetInsightTokenProvider.get());
  }

  /**
   * Has the same effect as the constructor. It does not check the Providers, so a null Provider
   * only fails later, with NullPointerException, when get calls it.
   */
  public static ProfileInteractorFactory2 create(ProfileInteractorFactory instance, Provider<HiddenAccountsRepository> hiddenAccountsRepositoryProvider, Provider<UpdatePasswordRepository> updatePasswordRepositoryProvider, Provider<AggregationCguRepository> aggregationCguRepositoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<CleanUserDataRepository> cleanUserDataRepositoryProvider, Provider<DeleteBankRepository> aggregationInternalBankRepositoryProvider, Provider<DeleteAccountRepository> deleteAccountRepositoryProvider, Provider<AddAccountRepository> addAccountRepositoryProvider, Provider<CguRefresher> cguRefresherProvider, Provider<ApimTokenProvider> apimTokenProvider, Provider<BudgetInsightTokenProvider> budgetInsightTokenProvider) {
    return new ProfileInteractorFactory2(instance, hiddenAccountsRepositoryProvider, updatePasswordRepositoryProvider, aggregationCguRepositoryProvider, sessionStoreProvider, cleanUserDataRepositoryProvider, aggregationInternalBankRepositoryProvider, deleteAccountRepositoryProvider, addAccountRepositoryProvider, cguRefresherProvider, apimTokenProvider, budgetInsightTokenProvider);
  }

  /**
   * Can be called without a factory instance when the dependencies are already resolved. The
   * eleven dependency types all differ, so passing two of them in swapped positions fails to
   * compile instead of silently mixing them up. Only instance has no Provider behind it.
   */
  public static AggregationProfileInteractor provide(
      ProfileInteractorFactory instance, HiddenAccountsRepository hiddenAccountsRepository,
      UpdatePasswordRepository updatePasswordRepository,
      AggregationCguRepository aggregationCguRepository, SessionStore sessionStore,
      CleanUserDataRepository cleanUserDataRepository,
      DeleteBankRepository aggregationInternalBankRepository,
      DeleteAccountRepository deleteAccountRepository,
      AddAccountRepository addAccountRepository, CguRefresher cguRefresher,
      ApimTokenProvider apimTokenProvider, BudgetInsightTokenProvider budgetInsightTokenProvider) {
    // The arguments reach createProfileInteractor in the order they arrive here. A null return
    // raises NullPointerException rather than handing null on.
    return Preconditions.checkNotNullFromProvides(instance.createProfileInteractor(hiddenAccountsRepository, updatePasswordRepository, aggregationCguRepository, sessionStore, cleanUserDataRepository, aggregationInternalBankRepository, deleteAccountRepository, addAccountRepository, cguRefresher, apimTokenProvider, budgetInsightTokenProvider));
  }
}
