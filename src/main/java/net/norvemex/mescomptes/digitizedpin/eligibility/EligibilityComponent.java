/*
 * Builds the digitized-PIN eligibility view model from values exposed by the main app component.
 * The builder takes the app component, adds a default EligibilityModule when none was assigned,
 * and hands both to EligibilityComponentImpl. getPresenter then builds the view model, which needs
 * an interactor, which in turn needs the repository made by createRepository. Nothing is cached,
 * so each getPresenter call builds a new view model, interactor and repository and reads the app
 * component again. setAppComponent must be called before build.
 */
package net.norvemex.mescomptes.digitizedpin.eligibility;

import dagger.internal.Preconditions;
import fr.lorveto.pin_digitized.eligibility.di.EligibilityDomainFactory;
import fr.lorveto.pin_digitized.eligibility.di.EligibilityModule;
import fr.lorveto.pin_digitized.eligibility.domain.EligibilityInteractor;
import fr.lorveto.pin_digitized.eligibility.domain.EligibilityRepository;
import fr.lorveto.pin_digitized.eligibility.presentation.DigitizedPinEligibilityViewModel;
import net.norvemex.mescomptes.main.MainComponent;

public final class EligibilityComponent {

  public static EligibilityComponentBuilder builder() {
    // Passing null selects the marker constructor, which only delegates to the no-argument one, so
    // the builder starts with both fields null.
    return new EligibilityComponentBuilder(null);
  }

  public static final class EligibilityComponentBuilder {

    /**
     * Has no setter; when it is still null, build assigns a new EligibilityModule.
     */
    public EligibilityModule eligibilityModule;

    public MainComponent appComponent;

    public EligibilityComponentBuilder() {
    }

    public EligibilityComponentBuilder(EligibilityBuilderMarker marker) {
      this();
    }

    public EligibilityComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EligibilityPresenterProvider build() {
      if (eligibilityModule == null) {
        this.eligibilityModule = new EligibilityModule();
      }
      // Throws IllegalStateException if setAppComponent was never called; the module default above
      // is applied first, so the module field is already set even when this check fails.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new EligibilityComponentImpl(eligibilityModule, appComponent, null);
    }
  }

  public static final class EligibilityComponentImpl implements EligibilityPresenterProvider {
    public final EligibilityComponentImpl eligibilityComponentImpl = this;

    public final EligibilityModule eligibilityModule;

    public final MainComponent appComponent;

    public EligibilityComponentImpl(EligibilityModule eligibilityModule,
        MainComponent appComponent) {

      this.appComponent = appComponent;
      this.eligibilityModule = eligibilityModule;
    }

    public EligibilityComponentImpl(EligibilityModule eligibilityModule,
        MainComponent appComponent, EligibilitySyntheticMarker marker) {
      this(eligibilityModule, appComponent);
    }

    @Override
    public DigitizedPinEligibilityViewModel getPresenter() {
      // Arguments are evaluated left to right, so the coroutine scope is checked before
      // createInteractor runs and analytics is checked last; a null from any checked getter throws
      // NullPointerException and no view model is returned.
      return new DigitizedPinEligibilityViewModel(Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), createInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    public final EligibilityRepository createRepository() {
      // isFeatureEnabled is passed as is, unlike the other app component values, which go through
      // Preconditions.checkNotNullFromComponent.
      return EligibilityDomainFactory.provideEligibilityDomain(eligibilityModule, appComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()));
    }

    public final EligibilityInteractor createInteractor() {
      // The repository is built before the credentials repository is read, so a null from the
      // repository's getters stops the call before getUserCredentialsRepository is reached.
      return new EligibilityInteractor(createRepository(), Preconditions.checkNotNullFromComponent(appComponent.getUserCredentialsRepository()));
    }
  }
}
