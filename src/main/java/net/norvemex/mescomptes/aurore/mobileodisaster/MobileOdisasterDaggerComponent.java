/*
 * Assembles a MobileoDisasterViewModel from dependencies that a MainComponent exposes. The builder
 * must receive the MainComponent through setAppComponent before build, which hands it to the
 * component implementation. Each getViewModel call then builds a fresh graph: an EndPointResolver
 * goes into a MobileoDisasterUrlProvider, which the view model receives along with the IO
 * dispatcher. Nothing is cached, so two calls return distinct view models and providers.
 */
package net.norvemex.mescomptes.aurore.mobileodisaster;

import dagger.internal.Preconditions;
import fr.lorveto.aurore.mobileodisaster.domain.MobileoDisasterUrlProvider;
import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterViewModel;
import fr.lorveto.bellaren.EndPointResolver;
import net.norvemex.mescomptes.main.MainComponent;

public final class MobileOdisasterDaggerComponent {
  public static MobileOdisasterComponentBuilder builder() {
    // The null argument selects the marker-typed overload, which ignores it and runs the no-arg
    // constructor.
    return new MobileOdisasterComponentBuilder(null);
  }

  public static final class MobileOdisasterComponentBuilder {
    public MainComponent appComponent;

    public MobileOdisasterComponentBuilder() {
    }

    public MobileOdisasterComponentBuilder(MobileOdisasterModule marker) {
      this();
    }

    public MobileOdisasterComponentBuilder setAppComponent(MainComponent appComponent) {
      // Preconditions.checkNotNull throws a NullPointerException at once, so a null MainComponent
      // fails here rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MobileoDisasterComponent build() {
      // Throws IllegalStateException naming MainComponent if setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new MobileOdisasterComponentImpl(appComponent, null);
    }
  }

  public static final class MobileOdisasterComponentImpl implements MobileoDisasterComponent {
    public final MainComponent appComponent;

    public final MobileOdisasterComponentImpl selfComponent = this;

    public MobileOdisasterComponentImpl(MainComponent appComponent) {

      this.appComponent = appComponent;

    }

    public MobileOdisasterComponentImpl(MainComponent appComponent, MobileOdisasterNoArgs marker) {
      this(appComponent);
    }

    @Override
    public MobileoDisasterViewModel getViewModel() {
      // checkNotNullFromComponent throws a NullPointerException if the MainComponent returns null
      // for the dispatcher. getDomainUseCase is evaluated second, so the dispatcher check comes
      // first.
      return new MobileoDisasterViewModel(Preconditions.checkNotNullFromComponent(appComponent.getIoDispatcher()), getDomainUseCase());
    }

    public final EndPointResolver getBellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    public final MobileoDisasterUrlProvider getDomainUseCase() {
      // Arguments are evaluated left to right: session store, versioning, a new EndPointResolver,
      // then the APIM session source. Any null from the MainComponent aborts with a
      // NullPointerException.
      return new MobileoDisasterUrlProvider(Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(appComponent.getVersioning()), getBellaRenService(), Preconditions.checkNotNullFromComponent(appComponent.getSessionApimDataSource()));
    }
  }
}
