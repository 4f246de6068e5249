/*
 * Wires PhoneNumberNewCodeFragment from a MainComponent and three module objects, in the style of
 * a Dagger component. The builder supplies default modules, requires the main component, and
 * constructs NewCodeComponentImpl. That constructor stores its inputs and runs initialize to set
 * up two providers. inject first applies the main component's own fragment injection, then sets a
 * view and a presenter holder built through the create* methods. Only the presenter holder is
 * cached per component; the other create* methods repeat their constructor or factory calls on
 * every invocation, and each getter wrapped in checkNotNullFromComponent throws
 * NullPointerException if it returns null.
 */
package net.norvemex.mescomptes.phonenumber.newcode;

import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberMapper;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.phonenumber.newcode.NewCodeLoaderFactory;
import fr.lorveto.android.common.phonenumber.newcode.NewCodePresenterFactory;
import fr.lorveto.android.common.phonenumber.newcode.NewCodeProviderFactory;
import fr.lorveto.android.common.phonenumber.newcode.NewCodeUnwrapFactory;
import fr.lorveto.android.common.phonenumber.newcode.PhoneNumberFragmentView;
import fr.lorveto.android.common.phonenumber.newcode.NewCodeModule;
import fr.lorveto.android.common.phonenumber.newcode.PhoneNumberPresenter;
import fr.lorveto.android.common.phonenumber.newcode.PhoneNumberView;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.main.MainComponent;

public final class NewCodeComponent {

    /**
     * Calls the marker constructor with null, which only runs the no-argument one, so a new
     * builder starts with every field null.
     */
    static public NewCodeComponentBuilder builder() {
        return new NewCodeComponentBuilder(null);
    }

    /**
     * Implements NewCodeInjector; the constructor runs initialize, so both providers are set
     * before any injection can happen.
     */
    public static final class NewCodeComponentImpl implements NewCodeInjector {

        /**
         * Must be assigned before presenterProvider, which is built on top of it.
         */
        public Provider<MainThreadExecutor> newCodeSharedInfoProvider;
        /**
         * Shared holder: the fragment's decorator gets it directly, and the viewer's presenter
         * gets what NewCodeUnwrapFactory derives from it.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<PhoneNumberView>> presenterProvider;
        public final MainComponent mainComponent;
        public final NewCodeComponentImpl selfComponent;
        public final NewCodeModule phoneNumberModule;
        public final PhoneCodeRepositoryFactory repositoryModule;
        public final PhoneNumberRepositoryFactory2 networkModule;

        /**
         * Fields are stored before initialize runs; initialize reads its parameters, while the
         * create* methods read these fields later during injection.
         */
        public NewCodeComponentImpl(NewCodeModule phoneNumberModule,
                                    PhoneCodeRepositoryFactory repositoryModule,
                                    PhoneNumberRepositoryFactory2 networkModule, MainComponent
                                            mainComponent) {
            this.selfComponent = this;
            this.mainComponent = mainComponent;
            this.phoneNumberModule = phoneNumberModule;
            this.repositoryModule = repositoryModule;
            this.networkModule = networkModule;
            initialize(phoneNumberModule, repositoryModule, networkModule, mainComponent);
        }

        // The last argument only selects this constructor and is always null.
        public NewCodeComponentImpl(NewCodeModule phoneNumberModule,
                                    PhoneCodeRepositoryFactory repositoryModule,
                                    PhoneNumberRepositoryFactory2 networkModule, MainComponent
                                            mainComponent, NewCodeFactory marker) {
            // Delegating means both constructors end in the same initialize call.
            this(phoneNumberModule, repositoryModule, networkModule, mainComponent);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(NewCodeModule phoneNumberModule,
                                     PhoneCodeRepositoryFactory repositoryModule,
                                     PhoneNumberRepositoryFactory2 networkModule,
                                     MainComponent mainComponent) {
            // Holds only the main component; the executor is looked up again on each get.
            this.newCodeSharedInfoProvider = new NewCodeSharedInfoProvider(mainComponent);
            // Wrapping through DoubleCheck.provider makes the presenter provider return one
            // instance for the life of this component; without it every get would build a new
            // presenter.
            this.presenterProvider =
                    dagger.internal.DoubleCheck.provider(NewCodeProviderFactory.create(phoneNumberModule, newCodeSharedInfoProvider));
        }

        /**
         * The base fragment's members come from the main component (injectPasswordVerifyingActivity),
         * then the new-code ones; the fragment is returned so calls can be chained.
         */
        public final PhoneNumberNewCodeFragment injectNewCode(PhoneNumberNewCodeFragment instance) {
            mainComponent.injectPasswordVerifyingActivity(instance);
            // Building the viewer reaches presenterProvider.get() through
            // createPhoneNumberPresenter and createNewCodeInteractor, so the first injection
            // creates the cached holder here.
            NewCodeInjectionHelper.setView(instance, createNewCodeViewer());
            // This get returns the holder reached on the previous line, so the fragment and the
            // viewer share one instance.
            NewCodeInjectionHelper.setPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(PhoneNumberNewCodeFragment phoneNumberNewCodeFragment) {
            injectNewCode(phoneNumberNewCodeFragment);
        }

        /**
         * Only the environment goes through the non-null check; the other four main-component
         * values are passed as returned. Each call makes a new BatchManager.
         */
        public final BatchManager createBatchService() {
            return new BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Built anew per call, in argument order session repository, phone number repository, then
         * flow; nothing here is cached.
         */
        public final PhoneNumberInteractor createInteractor() {
            return new PhoneNumberInteractor(
                    createRemoteDataSource(),
                    createPhoneNumberRepository(),
                    createLocalDataSource());
        }

        public final PhoneNumberFragmentView createNewCodeViewer() {
            return NewCodeLoaderFactory.provideLoader(
                    phoneNumberModule, createPhoneNumberPresenter());
        }

        /**
         * Java evaluates arguments left to right, so a null executor throws before either
         * interactor is built, while a null error provider throws only after both are.
         */
        public final PhoneNumberPresenter createPhoneNumberPresenter() {
            return NewCodePresenterFactory.createPresenter(
                    phoneNumberModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    createNewCodeInteractor(),
                    createInteractor(),
                    new PhoneNumberMapper(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
        }

        /**
         * Passes the module and the cached holder to NewCodeUnwrapFactory; every call after the
         * first get receives the same holder.
         */
        public final PhoneNumberView createNewCodeInteractor() {
            return NewCodeUnwrapFactory.unwrapPresenter(
                    phoneNumberModule, presenterProvider.get());
        }

        public final PhoneNumberRepository createPhoneNumberRepository() {
            return PhoneNumberRepositoryFactory.createPhoneNumberRepository(
                    repositoryModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * The four main-component values are null-checked in argument order, and a fresh status
         * mapper is requested on each call.
         */
        public final PhoneNumberSessionRepository createRemoteDataSource() {
            return PhoneNumberApiFactory.createSessionRepository(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    PhoneNumberTransformerFactory.createStatusMapper(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Uses networkModule with the same data source factory, cache manager and error reporter
         * lookups as createRemoteDataSource.
         */
        public final PhoneNumberFlow createLocalDataSource() {
            return PhoneNumberServiceFactory.createPhoneNumberFlow(
                    networkModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Provider adapter over the main component's main-thread executor; it caches nothing
         * itself.
         */
        public static final class NewCodeSharedInfoProvider implements Provider<MainThreadExecutor> {

            public final MainComponent mainComponent;

            public NewCodeSharedInfoProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // A null executor from the main component surfaces here as a NullPointerException,
                // at get time rather than when the provider is built.
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Module fields are public and can be assigned directly before build; only mainComponent has a
     * setter.
     */
    public static final class NewCodeComponentBuilder {

        public NewCodeModule phoneNumberModule;
        public PhoneCodeRepositoryFactory repositoryModule;
        public PhoneNumberRepositoryFactory2 networkModule;

        public MainComponent mainComponent;

        public NewCodeComponentBuilder() {
        }

        /**
         * Defaults are written back into the fields, so calling build twice yields two components
         * with separate cached presenter holders but the same module objects.
         */
        public NewCodeInjector build() {
            if (phoneNumberModule == null) {
                phoneNumberModule = new NewCodeModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new PhoneCodeRepositoryFactory();
            }
            if (networkModule == null) {
                networkModule = new PhoneNumberRepositoryFactory2();
            }
            // Dagger's checkBuilderRequirement throws IllegalStateException when mainComponent was
            // never set.
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new NewCodeComponentImpl(phoneNumberModule, repositoryModule, networkModule, mainComponent, null);
        }

        // The argument only selects this constructor and is always null.
        public NewCodeComponentBuilder(NewCodeModule marker) {
            this();
        }

        /**
         * Passes the value through Preconditions.checkNotNull before storing it; returns this so calls
         * can be chained.
         */
        public NewCodeComponentBuilder mainComponent(MainComponent mainComponent) {
            // A null argument throws NullPointerException here, so build's own check only fails
            // when this setter was never called.
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }

}
