/*
 * Builds the presentation side of a comparator consent screen: a ComparatorInsurelyViewModel
 * driven by an InsurelyConsentInteractor. The builder defaults four modules and requires a
 * MainComponent; the implementation then reads shared services from it on demand. The interactor
 * joins a feature flipper, an endpoint resolver, a write repository, a read repository and the
 * session store. Both repositories are configured from MainComponent services plus two URL strings
 * derived from versioning data. Nothing is cached, so each getPresentation call rebuilds the whole
 * graph.
 */
package net.norvemex.mescomptes.aurore.comparateur;

import dagger.internal.Preconditions;

import fr.lorveto.aurore.comparator.data.ApplicationCodeMapper;
import fr.lorveto.aurore.comparator.data.VersioningStringFactory;
import fr.lorveto.aurore.comparator.data.ComparatorStringFactory;
import fr.lorveto.aurore.comparator.data.ParcoursMetierNameMapper;
import fr.lorveto.aurore.comparator.data.ReadRepositoryFactory;
import fr.lorveto.aurore.comparator.data.PreferenceDashboardRepositoryFactory;
import fr.lorveto.aurore.comparator.data.WriteRepositoryFactory;
import fr.lorveto.aurore.comparator.data.PreferenceDetailRepositoryFactory;
import fr.lorveto.aurore.comparator.presentation.ComparatorInsurelyViewModel;

import net.norvemex.mescomptes.main.MainComponent;

public final class AuroreComparatorComponent {

  public static AuroreComparatorComponentBuilder builder() {
    return new AuroreComparatorComponentBuilder();
  }

  public static final class AuroreComparatorComponentBuilder {
    public ApplicationCodeMapper comparatorModule;

    public ParcoursMetierNameMapper urlModule;

    public ReadRepositoryFactory repositoryModule;

    public WriteRepositoryFactory dataModule;

    public MainComponent mainModule;

    public AuroreComparatorComponentBuilder() {
    }

    /**
     * Any module left null is replaced with a new default and stored back. A missing mainModule
     * then makes build throw IllegalStateException.
     */
    public ComparatorPresentationProvider build() {
      if (comparatorModule == null) {
        this.comparatorModule = new ApplicationCodeMapper();
      }
      if (urlModule == null) {
        this.urlModule = new ParcoursMetierNameMapper();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new ReadRepositoryFactory();
      }
      if (dataModule == null) {
        this.dataModule = new WriteRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
      return new AuroreComparatorComponentImpl(comparatorModule, urlModule, repositoryModule, dataModule, mainModule);
    }

    /**
     * Null is rejected here with NullPointerException; this is the only setter, and the other
     * modules are set through public fields.
     */
    public AuroreComparatorComponentBuilder mainModule(MainComponent mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }

  public static final class AuroreComparatorComponentImpl implements ComparatorPresentationProvider {
    public final AuroreComparatorComponentImpl instance = this;

    public final MainComponent mainModule;

    public final ApplicationCodeMapper comparatorModule;

    public final ParcoursMetierNameMapper urlModule;

    public final ReadRepositoryFactory repositoryModule;

    public final WriteRepositoryFactory dataModule;

    public AuroreComparatorComponentImpl(ApplicationCodeMapper comparatorModule, ParcoursMetierNameMapper urlModule, ReadRepositoryFactory repositoryModule, WriteRepositoryFactory dataModule, MainComponent mainModule) {
      this.mainModule = mainModule;
      this.comparatorModule = comparatorModule;
      this.urlModule = urlModule;
      this.dataModule = dataModule;
      this.repositoryModule = repositoryModule;
    }

    /**
     * Returns a new view model per call, built with the shared coroutine scope and a freshly
     * assembled interactor.
     */
    @Override
    public ComparatorInsurelyViewModel getPresentation() {
      return new ComparatorInsurelyViewModel(Preconditions.checkNotNullFromComponent(mainModule.getCoroutineScope()), provideComparatorInteractor());
    }

    /**
     * The base URL comes from the comparator module applied to the versioning data, and it is
     * recomputed whenever a repository is built.
     */
    public final String provideBaseUrl() {
      return VersioningStringFactory.provideInstance(comparatorModule, Preconditions.checkNotNullFromComponent(mainModule.getVersioning()));
    }

    /**
     * Uses the same versioning input as the base URL, but passes it through the url module to
     * produce the fallback.
     */
    public final String provideFallbackUrl() {
      return ComparatorStringFactory.provideInstance(urlModule, Preconditions.checkNotNullFromComponent(mainModule.getVersioning()));
    }

    /**
     * The feature-enabled flag is passed without a null check right after the module. The read
     * repository also receives a new PreferenceMarketingMapper, which the write repository does
     * not get.
     */
    public final fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository provideComparatorRepository() {
      return PreferenceDashboardRepositoryFactory.provideInstance(repositoryModule, mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getApimDataSource()), provideBaseUrl(), provideFallbackUrl(), new fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper());
    }

    public final fr.lorveto.bellaren.EndPointResolver provideBellaRenRepository() {
      return new fr.lorveto.bellaren.EndPointResolver(Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()));
    }

    /**
     * Mirrors the read repository's arguments, minus the mapper. As a result, one getPresentation
     * call derives the base and fallback URLs twice, once for each repository.
     */
    public final fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository provideDetailRepository() {
      return PreferenceDetailRepositoryFactory.provideInstance(dataModule, mainModule.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getApimDataSource()), provideBaseUrl(), provideFallbackUrl());
    }

    /**
     * Constructor order is feature flipper, endpoint resolver, write repository, read repository,
     * session store. The two repositories have different types, so swapping them would not
     * compile.
     */
    public final fr.lorveto.aurore.comparator.domain.InsurelyConsentInteractor provideComparatorInteractor() {
      return new fr.lorveto.aurore.comparator.domain.InsurelyConsentInteractor(Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()), provideBellaRenRepository(), provideDetailRepository(), provideComparatorRepository(), Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
    }
  }
}
