/*
 * Builds the object graph for PaylibActivityDelegate from a CommonComponent. The builder fills in
 * default modules and requires the dependencies. The implementation creates one memoized host
 * holder per component and injects it both directly and, unwrapped, into a new task. Most other
 * collaborators come straight from CommonComponent, with null results rejected.
 */
package fr.lorveto.android.common.paylib;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.CommonComponent;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class PaylibComponent {

    private static final class PaylibComponentImpl implements PaylibInjector {
        private final PaylibComponentImpl self = this;
        private final PaylibDataModule dataModule;
        private final CommonComponent dependencies;
        private final PaylibProvidesModule providesModule;

        private PaylibComponentImpl(PaylibDataModule dataModuleParam, PaylibProvidesModule providesModuleParam, CommonComponent dependenciesParam) {
            dataModule = dataModuleParam;
            dependencies = dependenciesParam;
            providesModule = providesModuleParam;
            initialize(dataModuleParam, providesModuleParam, dependenciesParam);
        }

        /**
         * DoubleCheck memoizes the factory, so every hostProvider.get() in this component returns
         * the same decorator. That shared instance is what connects register() with the task's
         * navigate call.
         */
        private void initialize(final PaylibDataModule dataModuleParam, final PaylibProvidesModule providesModuleParam, final CommonComponent dependenciesParam) {
            sharedServiceProvider = new SharedServiceProvider(dependenciesParam);
            hostProvider = dagger.internal.DoubleCheck.provider(DecoratedHostFactory.create(providesModuleParam, sharedServiceProvider));
        }

        /**
         * The holder and the host passed to the task are the same decorator object, so the order
         * of these setters does not affect routing.
         */
        private PaylibActivityDelegate injectDelegate(PaylibActivityDelegate instance) {
            PaylibDelegateInjector.setHostProvider(instance, hostProvider.get());
            PaylibDelegateInjector.setTask(instance, createTask());
            // checkNotNullFromComponent throws if CommonComponent returns null for a binding, so
            // injection fails immediately instead of leaving a null field.
            PaylibDelegateInjector.setManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getManager()));
            PaylibDelegateInjector.setPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getPreferences()));
            PaylibDelegateInjector.setClock(instance, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getClock()));
            PaylibDelegateInjector.setSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSessionStore()));
            PaylibDelegateInjector.setCache(instance, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getResettableCache()));
            PaylibDelegateInjector.setFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlipper()));
            PaylibDelegateInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            return instance;
        }

        private PaylibComponentImpl(PaylibDataModule dataModuleParam, PaylibProvidesModule providesModuleParam, CommonComponent dependenciesParam, PaylibComponentStub stub) {
            this(dataModuleParam, providesModuleParam, dependenciesParam);
        }

        @Override
        public void inject(PaylibActivityDelegate target) {
            injectDelegate(target);
        }

        /**
         * Builds a new task on each call from the executor and service of CommonComponent and the
         * unwrapped host.
         */
        private PaylibTask createTask() {
            return PaylibTaskFactory.provideTask(dataModule, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getService()), createHost());
        }

        private PaylibNavigationHost createHost() {
            // unwrapHost returns getDecorated(), which is the decorator itself.
            return PaylibHostFactory.provideHost(providesModule, hostProvider.get());
        }

        /**
         * Assigned in initialize, which the constructor calls, so both providers are set before
         * any injection.
         */
        private javax.inject.Provider<MainThreadExecutor> sharedServiceProvider;
        private javax.inject.Provider<ValueHolder<PaylibNavigationHost>> hostProvider;

        /**
         * Asks CommonComponent for the main-thread executor on every get(); no value is cached
         * here.
         */
        private static final class SharedServiceProvider implements javax.inject.Provider<MainThreadExecutor> {
            private final CommonComponent dependencies;

            SharedServiceProvider(CommonComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MainThreadExecutor get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getMainThreadExecutor());
            }
        }
    }

    public static final class PaylibComponentBuilder {
        private PaylibDataModule dataModule;
        private PaylibProvidesModule providesModule;
        private CommonComponent dependencies;

        private PaylibComponentBuilder() {
        }

        /**
         * Missing modules are replaced by fresh default instances. checkBuilderRequirement throws
         * if setDependencies was never called.
         */
        public PaylibInjector build() {
            if (dataModule == null) {
                dataModule = new PaylibDataModule();
            }
            if (providesModule == null) {
                providesModule = new PaylibProvidesModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(dependencies, CommonComponent.class);
            return new PaylibComponentImpl(dataModule, providesModule, dependencies, null);
        }

        private PaylibComponentBuilder(PaylibModuleStub stub) {
            this();
        }

        public PaylibComponentBuilder setDependencies(CommonComponent dependencies) {
            // A null dependency is rejected here rather than at build time.
            this.dependencies = dagger.internal.Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    public static PaylibComponentBuilder builder() {
        return new PaylibComponentBuilder(null);
    }
}
