/*
 * Wires a ContactFragment. The Builder needs a ContactMenuViewWrapper and a MainComponent, and
 * uses a default AuthRepositoryProvider when none is given. Its build() returns
 * ContactComponentImpl, whose onFragmentReady performs the injection: analytics fields first, then
 * password, Celebrus and batch fields, then the contact menu controller. That controller sits on a
 * ContactMenuInteractor built from the session store, an aggregation repository, the feature
 * flipper, an appointment-feature interactor and a presenter over the wrapper's view. Each
 * accessor builds new objects on every call, and MainComponent values are null-checked as they are
 * read, apart from the four values after the environment in batchContext().
 */
package net.norvemex.mescomptes.contact;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.AnalyticsInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuController;
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuPresenter;
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuViewWrapper;
import net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor;
import net.norvemex.mescomptes.contact.menu.interactor.ContactMenuInteractor;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerContactComponent {

    /**
     * Create a builder for the {@link ContactFragmentListener}.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class ContactComponentImpl implements ContactFragmentListener {
        public final ContactComponentImpl self = this;
        public final MainComponent mainComponent;
        public final AuthRepositoryProvider authenticationModule;
        public final ContactMenuViewWrapper menuModule;

        public ContactComponentImpl(final ContactMenuViewWrapper menuModule, final AuthRepositoryProvider authenticationModule, final MainComponent component) {
            this.mainComponent = component;
            this.authenticationModule = authenticationModule;
            this.menuModule = menuModule;
        }

        /**
         * Injection happens only when this callback runs. The fragment returned by
         * injectContactFragment is ignored here because the same instance was modified in place.
         */
        @Override
        public void onFragmentReady(final ContactFragment fragment) {
            injectContactFragment(fragment);
        }

        /**
         * Fields are filled in three groups: the AnalyticsInjector fields, then the
         * MainActivityInjector fields, then the menu controller. A null from any checked
         * MainComponent getter throws NullPointerException partway through, leaving the fields
         * already written in place.
         */
        public final ContactFragment injectContactFragment(final ContactFragment fragment) {
            AnalyticsInjector.injectManagers(fragment, Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment, Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor()));

            MainActivityInjector.injectVerifyPassword(fragment, Preconditions.checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment, Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
            // batchContext() creates a new BatchManager for each injection rather than sharing
            // one.
            MainActivityInjector.injectBatchClient(fragment, this.batchContext());

            // menuDataSource() builds the whole menu chain at this point, including the presenter
            // over the wrapper's current view.
            ContactMembersInjector.injectContactMenuController(fragment, this.menuDataSource());


            return fragment;
        }

        /**
         * Combines the authentication module chosen by the Builder with three MainComponent
         * values: the data source factory, the cache manager and the error reporter. If no module
         * was supplied, the Builder's own default instance is used.
         */
        public final AuthenticationRepository authenticationRepository() {
            return AggregationRepositoryFactory.provideAggregationRepository(
                    this.authenticationModule,
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter())
            );
        }

        /**
         * Only the environment is null-checked. The app code and the three remaining settings are
         * passed on exactly as MainComponent returns them.
         */
        public final BatchManager batchContext() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getEnvironment()),
                    this.mainComponent.getAppCode(),
                    this.mainComponent.getMaxCacheSize(),
                    this.mainComponent.getRetryCount(),
                    this.mainComponent.getMaxRetries());
        }

        /**
         * Also calls menuInteractor() and menuSource(), so the feature flipper and session store
         * are each read twice per use case: once here and once for the appointment interactor.
         */
        public final ContactMenuInteractor menuUseCase() {
            return new ContactMenuInteractor(
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()),
                    this.authenticationRepository(),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()),
                    this.menuInteractor(),
                    this.menuSource()
            );
        }

        /**
         * A separate interactor that combines the feature flipper with the session store; it is
         * created fresh for each menu use case.
         */
        public final CheckAppointmentFeatureInteractor menuInteractor() {
            return new CheckAppointmentFeatureInteractor(
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore())
            );
        }

        /**
         * Takes the view from the wrapper when this runs, which is during injection and not when
         * the component is built.
         */
        public final ContactMenuPresenter menuSource() {
            return new ContactMenuPresenter(menuModule.getView());
        }

        /**
         * Top of the menu chain. It creates a controller over menuUseCase(), which creates the
         * appointment interactor and the presenter, all new on each call.
         */
        public final ContactMenuController menuDataSource() {
            return new ContactMenuController(this.menuUseCase());
        }
    }

    /**
     * A Builder for Contact Injector Component.
     */
    public static final class Builder {
        public ContactMenuViewWrapper menuModule;
        public AuthRepositoryProvider authenticationModule;
        public MainComponent mainComponent;

        public Builder() {
        }

        /**
         * @return the generated the {@link ContactFragmentListener}.
         */
        public ContactFragmentListener build() {
            // The menu wrapper and MainComponent are mandatory, and a missing one throws
            // IllegalStateException. The authentication module is optional and becomes a new
            // AuthRepositoryProvider when unset. This Builder has no setter for it, so only its
            // public field can supply another.
            Preconditions.checkBuilderRequirement(this.menuModule, ContactMenuViewWrapper.class);
            if (this.authenticationModule == null) {
                this.authenticationModule = new AuthRepositoryProvider();
            }
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);

            return new ContactComponentImpl(menuModule, authenticationModule, mainComponent);
        }

        /**
         * Method invoked by the generated code to add an {@link ContactMenuViewWrapper} dependency.
         *
         * @param menuModule object to inject.
         * @return the builder to build or use for further modules/components integration.
         */
        public Builder setMenuModule(final ContactMenuViewWrapper menuModule) {
            // Rejects null with NullPointerException; a later call replaces the earlier wrapper.
            this.menuModule = Preconditions.checkNotNull(menuModule);
            return this;
        }

        /**
         * Method invoked by the generated code to add an {@link MainComponent} dependency.
         *
         * @param component object to inject.
         * @return the builder to build or use for further modules/components integration.
         */
        public Builder setMainComponent(final MainComponent component) {
            // Rejects null with NullPointerException; the requirement is checked again in build().
            this.mainComponent = Preconditions.checkNotNull(component);

            return this;
        }


    }
}
