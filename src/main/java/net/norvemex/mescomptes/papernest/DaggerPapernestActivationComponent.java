/*
 * Assembles the papernest activation screen's controller in Dagger's style. The private Builder,
 * exposed only as PapernestActivationComponent.Builder, needs the activation view holder and the
 * main component. inject builds the whole chain each time it is called: three repositories from
 * the main component's data source factory, cache manager and error reporter, then an
 * ActivationInteractor that also takes the session store. The presenter sits over infrastructure
 * made from the view holder, and an ActivationInteractorAdapter wraps the result.
 */
package net.norvemex.mescomptes.papernest;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.checkpfmrepository.update.PfmUpdateRepositoryProvider;
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository;
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository;
import fr.lorveto.papernest.activation.ActivationConfig;
import fr.lorveto.papernest.activation.ActivationDetailRepositoryFactory;
import fr.lorveto.papernest.activation.ActivationInfrastructureFactory;
import fr.lorveto.papernest.activation.ActivationSecondaryTextFactory;
import fr.lorveto.papernest.activation.ActivationTextFactory;
import fr.lorveto.papernest.activation.ActivationViewHolder;
import fr.lorveto.papernest.activation.PreferencesMarketingDetailFactory;
import fr.lorveto.papernest.activation.infrastructure.ActivationInteractorAdapter;
import fr.lorveto.papernest.activation.infrastructure.ActivationPresenter;
import fr.lorveto.papernest.activation.interactor.ActivationInteractor;

import net.norvemex.mescomptes.main.MainComponent;

/**
 * The papernest activation screen's graph: the activation controller over the consent write
 * repository, the PFM update repository and the client information repository, all built on the
 * main component's network objects. The papernest consent is written with the brand code and the
 * collection point of the running application.
 */
public final class DaggerPapernestActivationComponent {

  /**
   * Private constructor: the class only serves its static builder().
   */
  private DaggerPapernestActivationComponent() {
  }

  public static PapernestActivationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Private, so callers know it only through the PapernestActivationComponent.Builder interface
   * that builder() returns.
   */
  private static final class Builder implements PapernestActivationComponent.Builder {
    private MainComponent mainComponent;
    private ActivationViewHolder activationViewHolder;

    @Override
    public Builder activationDataModule(ActivationViewHolder activationViewHolder) {
      this.activationViewHolder = Preconditions.checkNotNull(activationViewHolder);
      return this;
    }

    @Override
    public Builder mainModule(MainComponent module) {
      this.mainComponent = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PapernestActivationComponent build() {
      // The view holder is checked before the main component, so when both are missing the error
      // names ActivationViewHolder.
      Preconditions.checkBuilderRequirement(activationViewHolder, ActivationViewHolder.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new PapernestActivationComponentImpl(mainComponent, activationViewHolder);
    }
  }

  private static final class PapernestActivationComponentImpl implements PapernestActivationComponent {
    private final MainComponent mainComponent;
    private final ActivationViewHolder activationViewHolder;
    /**
     * One config per component, shared by both text factories in
     * preferencesMarketingWriteRepository on every injection.
     */
    private final ActivationConfig activationConfig = new ActivationConfig();

    PapernestActivationComponentImpl(MainComponent mainComponent, ActivationViewHolder activationViewHolder) {
      this.mainComponent = mainComponent;
      this.activationViewHolder = activationViewHolder;
    }

    /**
     * Reads the feature flag at each call and passes it to the repository factory with the network
     * objects. It also passes the two texts, each built from the shared config and the app's
     * versioning.
     */
    private PreferencesMarketingWriteRepository preferencesMarketingWriteRepository() {
      return ActivationDetailRepositoryFactory.create(new PreferencesMarketingDetailFactory(),
          mainComponent.isFeatureEnabled(),
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
          ActivationSecondaryTextFactory.create(activationConfig, Preconditions.checkNotNullFromComponent(mainComponent.getVersioning())),
          ActivationTextFactory.create(activationConfig, Preconditions.checkNotNullFromComponent(mainComponent.getVersioning())));
    }

    /**
     * Creates a new provider and repository each call, from the data source factory, error
     * reporter and cache manager in that order.
     */
    private PfmUpdateRepository pfmUpdateRepository() {
      return new PfmUpdateRepositoryProvider().createRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
    }

    /**
     * Asks a new AuthRepositoryProvider for the client information repository. Its arguments run
     * cache manager before error reporter, unlike the PFM repository above.
     */
    private AuthenticationRepository authenticationRepository() {
      return new AuthRepositoryProvider().createInfoClientRepository(
          Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
          Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    /**
     * Calls the three repository builders in turn, so each injection gets new repositories as well
     * as a new interactor and presenter.
     */
    private ActivationInteractorAdapter activationInteractorAdapter() {
      return new ActivationInteractorAdapter(new ActivationInteractor(
          Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
          preferencesMarketingWriteRepository(),
          pfmUpdateRepository(),
          authenticationRepository(),
          new ActivationPresenter(ActivationInfrastructureFactory.create(activationViewHolder))));
    }

    @Override
    public void inject(PapernestActivationActivity activity) {
      // Assigns the field directly, so the activity's controller field must be visible from this
      // package.
      activity.controller = activationInteractorAdapter();
    }
  }
}
