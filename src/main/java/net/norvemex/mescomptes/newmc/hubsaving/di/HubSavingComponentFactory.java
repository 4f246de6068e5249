/*
 * Supplies the savings synthesis view model from a MainComponent and two module objects. The
 * builder fills a null synthesis or opportunity module with a new default instance and requires a
 * MainComponent. getSynthesisViewModel builds a synthesis repository, wraps it in a
 * ClientInformationProvider, and pairs it with a HubSavingSynthesisMapper and the component's
 * coroutine scope. Every call builds new objects.
 */
package net.norvemex.mescomptes.newmc.hubsaving.di;

import dagger.internal.Preconditions;

import fr.lorveto.hubsaving.opportunity.di.OpportunityInjectionModule;
import fr.lorveto.hubsaving.synthesis.data.HubSavingSynthesisRepository;
import fr.lorveto.hubsaving.synthesis.data.SynthesisMapper;
import fr.lorveto.hubsaving.synthesis.di.HubSavingSynthesisModule;
import fr.lorveto.hubsaving.synthesis.di.SynthesisRepositoryFactory;
import fr.lorveto.hubsaving.synthesis.domain.ClientInformationProvider;
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisMapper;
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisViewModel;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

import net.norvemex.mescomptes.main.MainComponent;

public final class HubSavingComponentFactory {
  public static HubSavingComponentBuilder newBuilder() {
    return new HubSavingComponentBuilder(null);
  }

  public static final class HubSavingComponentBuilder {
    public HubSavingSynthesisModule synthesisModule;

    public OpportunityInjectionModule opportunityModule;

    public MainComponent module;

    public HubSavingComponentBuilder() {
    }

    public HubSavingComponentBuilder(HubSavingDiMarker marker) {
      this();
    }

    public HubSavingComponentBuilder setModule(MainComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null-check defaults come first, and the MainComponent requirement is checked last.
     */
    public SynthesisDependencies build() {
      if (synthesisModule == null) {
        this.synthesisModule = new HubSavingSynthesisModule();
      }
      if (opportunityModule == null) {
        this.opportunityModule = new OpportunityInjectionModule();
      }
      Preconditions.checkBuilderRequirement(module, MainComponent.class);
      return new HubSavingComponentImpl(synthesisModule, opportunityModule, module, null);
    }
  }

  /**
   * The opportunity module is kept but is not used by any method of this class.
   */
  public static final class HubSavingComponentImpl implements SynthesisDependencies {
    public final HubSavingSynthesisModule synthesisModule;

    public final MainComponent module;

    public final OpportunityInjectionModule opportunityModule;

    public final HubSavingComponentImpl self = this;

    public HubSavingComponentImpl(HubSavingSynthesisModule synthesisModuleParam,
        OpportunityInjectionModule opportunityModuleParam, MainComponent mainComponent) {

      this.synthesisModule = synthesisModuleParam;
      this.module = mainComponent;
      this.opportunityModule = opportunityModuleParam;
    }

    public HubSavingComponentImpl(HubSavingSynthesisModule synthesisModuleParam,
        OpportunityInjectionModule opportunityModuleParam, MainComponent mainComponent,
        HubSavingDiHolder holder) {
      this(synthesisModuleParam, opportunityModuleParam, mainComponent);
    }

    /**
     * The feature flag is read once, when the repository is built, and is not checked through
     * Preconditions.checkNotNullFromComponent.
     */
    public final HubSavingSynthesisRepository createSynthesisRepository() {
      // Five component services are null-checked, and a fresh SynthesisMapper is created for each
      // repository.
      return SynthesisRepositoryFactory.provideSynthesisRepository(
          synthesisModule, Preconditions.checkNotNullFromComponent(module.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(module.getVersioningPath()), Preconditions.checkNotNullFromComponent(module.getApimDataSource()), Preconditions.checkNotNullFromComponent(module.getCacheManager()), Preconditions.checkNotNullFromComponent(module.getErrorReporter()), module.isFeatureEnabled(), new SynthesisMapper());
    }

    /**
     * Each provider owns the repository built for it by createSynthesisRepository.
     */
    public final ClientInformationProvider createSynthesisInteractor() {
      return new ClientInformationProvider(createSynthesisRepository());
    }

    /**
     * Builds a HubSavingSynthesisMapper from the design-system utilities, a new CurrencyFormatter
     * and the app resources, and the view model takes it as its mapper argument.
     */
    public final HubSavingSynthesisMapper createOpportunityViewModel() {
      return new HubSavingSynthesisMapper(Preconditions.checkNotNullFromComponent(module.getDesignSystemUtils()), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(module.getResources()));
    }

    @Override
    public HubSavingSynthesisViewModel getSynthesisViewModel() {
      // Arguments are evaluated left to right, so a null from a component getter inside the
      // repository chain throws before the coroutine scope is checked.
      return new HubSavingSynthesisViewModel(createSynthesisInteractor(), createOpportunityViewModel(), Preconditions.checkNotNullFromComponent(module.getCoroutineScope()));
    }
  }
}
