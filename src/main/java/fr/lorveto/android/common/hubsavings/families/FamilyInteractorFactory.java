/*
 * Builds a SavingsFamiliesInteractor: each get resolves seven providers, one per collaborator, and
 * passes the results with the module to provide, which calls the module's createFamilyInteractor
 * and rejects a null result. The seven are passed in the order the constructor takes them, from
 * AccountOwnerSelector through FamilySavingsInteractor. The factory only wires and forwards; it
 * keeps no interactor or collaborator between calls.
 */
package fr.lorveto.android.common.hubsavings.families;

import dagger.internal.Factory;
import fr.lorveto.core.interactors.hubsavings.families.AccountOwnerPresenter;
import fr.lorveto.core.interactors.hubsavings.families.AccountOwnerSelector;
import fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor;
import fr.lorveto.core.interactors.hubsavings.families.AggregationStateListener;
import fr.lorveto.core.interactors.hubsavings.families.FamilySavingsInteractor;
import fr.lorveto.core.interactors.hubsavings.families.HubSavingsLoader;
import fr.lorveto.core.interactors.hubsavings.families.SavingsDataView;
import fr.lorveto.core.interactors.hubsavings.families.SavingsFamiliesInteractor;
import javax.inject.Provider;

public final class FamilyInteractorFactory implements Factory<SavingsFamiliesInteractor> {
  /**
   * Passed through to provide unchanged; the module, not this class, decides how the collaborators
   * are combined.
   */
  private final FamilyModule module;
  /**
   * Each Provider here is asked once per get call; whether it returns a shared or a new instance
   * is up to that provider.
   */
  private final Provider<AccountOwnerSelector> accountOwnerSelectorProvider;
  private final Provider<AggregationInteractor> aggregationInteractorProvider;
  private final Provider<HubSavingsLoader> savingsLoaderProvider;
  private final Provider<SavingsDataView> dataViewProvider;
  private final Provider<AccountOwnerPresenter> ownerPresenterProvider;
  private final Provider<AggregationStateListener> stateListenerProvider;
  private final Provider<FamilySavingsInteractor> savingsInteractorProvider;

  public FamilyInteractorFactory(
      FamilyModule module,
      Provider<AccountOwnerSelector> accountOwnerSelectorProvider,
      Provider<AggregationInteractor> aggregationInteractorProvider,
      Provider<HubSavingsLoader> savingsLoaderProvider,
      Provider<SavingsDataView> dataViewProvider,
      Provider<AccountOwnerPresenter> ownerPresenterProvider,
      Provider<AggregationStateListener> stateListenerProvider,
      Provider<FamilySavingsInteractor> savingsInteractorProvider) {
    this.module = module;
    this.accountOwnerSelectorProvider = accountOwnerSelectorProvider;
    this.aggregationInteractorProvider = aggregationInteractorProvider;
    this.savingsLoaderProvider = savingsLoaderProvider;
    this.dataViewProvider = dataViewProvider;
    this.ownerPresenterProvider = ownerPresenterProvider;
    this.stateListenerProvider = stateListenerProvider;
    this.savingsInteractorProvider = savingsInteractorProvider;
  }

  @Override
  public SavingsFamiliesInteractor get() {
    // Arguments are evaluated left to right, so a provider that throws stops the ones after it
    // from being asked and no interactor is built.
    return provide(
        module,
        accountOwnerSelectorProvider.get(),
        aggregationInteractorProvider.get(),
        savingsLoaderProvider.get(),
        dataViewProvider.get(),
        ownerPresenterProvider.get(),
        stateListenerProvider.get(),
        savingsInteractorProvider.get());
  }

  /**
   * Static and takes already resolved instances, so it can be called without any Provider; it adds
   * nothing beyond the module call and the null check.
   */
  public static SavingsFamiliesInteractor provide(
      FamilyModule module,
      AccountOwnerSelector ownerSelector,
      AggregationInteractor aggregationInteractor,
      HubSavingsLoader savingsAccountsLoader,
      SavingsDataView dataView,
      AccountOwnerPresenter ownerPresenter,
      AggregationStateListener aggregationStateListener,
      FamilySavingsInteractor familySavingsInteractor) {
    // A null from createFamilyInteractor throws NullPointerException through
    // checkNotNullFromProvides instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.createFamilyInteractor(
            ownerSelector,
            aggregationInteractor,
            savingsAccountsLoader,
            dataView,
            ownerPresenter,
            aggregationStateListener,
            familySavingsInteractor));
  }
}
