/*
 * Builds the graph behind StatementsAndDocumentsReceptionConsentViewModel. The builder creates
 * default repository factories where none were set and requires a MainComponent.
 * CdematComponentImpl caches nothing, so each getPresenter call rebuilds the view model, its
 * DematInteractor and every repository under it. createInteractor collects the feature flipper, an
 * EndPointResolver, the deactivation repository, the contract list repository and two
 * ContractSelector objects from different packages, one of which wraps the consent init
 * repository.
 */
package net.norvemex.mescomptes.demat.cdemat;

import dagger.internal.Preconditions;

import fr.lorveto.demat.cdemat.CdematRemoteRepositoryFactory;
import fr.lorveto.demat.cdemat.CdematRepositoryFactory;
import fr.lorveto.demat.cdemat.ConsentInitRepositoryFactory;
import fr.lorveto.demat.cdemat.DematRepositoryFactory;
import fr.lorveto.demat.cdemat.interactor.ContractSelector;
import fr.lorveto.demat.cdemat.interactor.DematInteractor;
import fr.lorveto.demat.cdemat.presentation.StatementsAndDocumentsReceptionConsentViewModel;
import fr.lorveto.demat.cdemat.repository.ConsentInitRepository;
import fr.lorveto.demat.cdemat.repository.ContractListRepository;
import fr.lorveto.demat.deactivation.DeactivationInteractorFactory;
import fr.lorveto.demat.deactivation.interactor.DeactivateRepository;
import fr.lorveto.bellaren.EndPointResolver;
import net.norvemex.mescomptes.main.MainComponent;

public final class CdematComponentFactory {
  @SuppressWarnings("unchecked")
  public static CdematComponentBuilder builder() {
    return new CdematComponentBuilder();
  }

  /**
   * Has no initialize step or providers, unlike DematComponentImpl; every dependency is created
   * when it is needed.
   */
  public static final class CdematComponentImpl implements PresenterProvider {
    public final CdematComponentImpl self = this;

    public final ConsentInitRepositoryFactory consentInitRepositoryFactory;

    public final DematRepositoryFactory dematRepositoryFactory;

    public final MainComponent mainComponent;

    public CdematComponentImpl(ConsentInitRepositoryFactory consentInitRepositoryFactoryParam,
        DematRepositoryFactory dematRepositoryFactoryParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.dematRepositoryFactory = dematRepositoryFactoryParam;
      this.consentInitRepositoryFactory = consentInitRepositoryFactoryParam;

    }

    @Override
    public StatementsAndDocumentsReceptionConsentViewModel getPresenter() {
      // Returns a new view model on each call; the coroutine scope comes from mainComponent and
      // must not be null.
      return new StatementsAndDocumentsReceptionConsentViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()), createInteractor());
    }

    public final DematInteractor createInteractor() {
      // Two different ContractSelector types are passed. The fully qualified repository-package
      // one is built with no arguments, and the imported interactor-package one comes from
      // createPresenterInteractor. The arguments are positional, so their order must match the
      // DematInteractor constructor.
      return new DematInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), createBellaRenService(), createDeactivationInteractor(), createCdematRepository(), new fr.lorveto.demat.cdemat.repository.ContractSelector(), createPresenterInteractor());
    }

    public final ContractSelector createPresenterInteractor() {
      // Wraps a new consent init repository built by createRepositoryFromModule.
      return new ContractSelector(createRepositoryFromModule());
    }

    public final ConsentInitRepository createRepositoryFromModule() {
      // isFeatureEnabled is the only MainComponent value here that is not passed through
      // checkNotNullFromComponent. The argument list matches createCdematRepository except for the
      // factory in the first position.
      return CdematRemoteRepositoryFactory.create(consentInitRepositoryFactory, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionApimDataSource()));
    }

    public final ContractListRepository createCdematRepository() {
      // Uses dematRepositoryFactory from the builder; the same MainComponent values are read again
      // rather than shared with the other repositories.
      return CdematRepositoryFactory.create(dematRepositoryFactory, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionApimDataSource()));
    }

    public final DeactivateRepository createDeactivationInteractor() {
      // Takes no builder factory but adds the session store, which the two repository factories
      // above do not receive.
      return DeactivationInteractorFactory.create(Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionApimDataSource()));
    }

    public final EndPointResolver createBellaRenService() {
      // Built directly from the data source factory and MainComponent's endpoint resolver; a new
      // instance is created on every createInteractor call.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }
  }

  public static final class CdematComponentBuilder {
    public ConsentInitRepositoryFactory consentInitRepositoryFactory;

    public DematRepositoryFactory dematRepositoryFactory;

    public MainComponent mainComponent;

    public CdematComponentBuilder() {
    }

    /**
     * Null factories get no-arg defaults. A missing mainComponent makes checkBuilderRequirement
     * throw IllegalStateException.
     */
    public PresenterProvider build() {
      if (consentInitRepositoryFactory == null) {
        this.consentInitRepositoryFactory = new ConsentInitRepositoryFactory();
      }
      if (dematRepositoryFactory == null) {
        this.dematRepositoryFactory = new DematRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new net.norvemex.mescomptes.demat.cdemat.CdematComponentFactory.CdematComponentImpl(consentInitRepositoryFactory, dematRepositoryFactory, mainComponent);
    }

    public CdematComponentBuilder setMainComponent(MainComponent mainComponent) {
      // Rejects null when it is set rather than deferring the failure to build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
