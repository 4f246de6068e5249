/*
 * Assembles the logout view's dependencies. The builder requires a MainComponent and falls back to
 * a new LogoutModule when none is set. Construction then links providers: a main-thread executor
 * provider feeds a memoized holder provider, which feeds a memoized callback provider. Each
 * onLogoutEvent injects the view with a new Logout handler and the shared holder, plus analytics
 * and session from MainComponent.
 */
package net.norvemex.mescomptes.logout;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.logout.Logout;
import fr.lorveto.android.common.logout.LogoutCallback;
import fr.lorveto.android.common.logout.LogoutFactory;
import fr.lorveto.android.common.logout.LogoutListenerFactory;
import fr.lorveto.android.common.logout.LogoutListenerProviderFactory;
import fr.lorveto.android.common.logout.LogoutModule;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

import net.norvemex.mescomptes.main.MainComponent;

public final class LogoutComponent {

    public static final class LogoutComponentImpl implements LogoutListener {
        /**
         * The two DoubleCheck-wrapped providers are scoped to this component instance: the first
         * get creates the value, and later calls return that same object.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<LogoutCallback>> executorProvider;
        public Provider<MainThreadExecutor> sharedProvider;
        public Provider<LogoutCallback> logoutProvider;
        public final LogoutComponentImpl self;
        public final LogoutModule logoutModule;
        public final MainComponent mainComponent;

        /**
         * Defers reading the main-thread executor until get is called, and repeats the null check
         * on each call rather than once at construction.
         */
        public static final class SharedProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor());
            }
        }

        public LogoutComponentImpl(LogoutModule logoutModule, MainComponent mainComponent) {
            this.self = this;
            this.logoutModule = logoutModule;
            this.mainComponent = mainComponent;
            initialize(logoutModule, mainComponent);
        }

        public LogoutComponentImpl(LogoutModule logoutModule, MainComponent mainComponent, LogoutHolder holder) {
            this(logoutModule, mainComponent);
        }

        /**
         * Order matters: sharedProvider must be assigned before executorProvider is built from it,
         * and executorProvider before logoutProvider. Each create call receives the field's value
         * at that moment, so any other order would pass null.
         */
        public final void initialize(final LogoutModule logoutModule, final MainComponent mainComponent) {
            this.sharedProvider = new SharedProvider(mainComponent);
            this.executorProvider = DoubleCheck.provider(LogoutListenerProviderFactory.create(logoutModule, this.sharedProvider));
            this.logoutProvider = DoubleCheck.provider(LogoutListenerFactory.create(logoutModule, this.executorProvider));
        }

        @Override
        public void onLogoutEvent(LogoutView instance) {
            injectLogout(instance);
        }

        public final LogoutView injectLogout(LogoutView instance) {
            LogoutFieldInjector.injectLogoutHandler(instance, createLogoutHandler());
            // Because executorProvider is memoized, every view injected by this component receives
            // the same holder instance.
            LogoutFieldInjector.injectExecutor(instance, this.executorProvider.get());
            LogoutFieldInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            LogoutFieldInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
            return instance;
        }

        /**
         * Creates a new Logout on every injection from the module, four MainComponent values and
         * the single memoized callback from logoutProvider.
         */
        public final Logout createLogoutHandler() {
            return LogoutFactory.provide(this.logoutModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(this.mainComponent.getLogoutInteractor()), this.logoutProvider.get(), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
        }
    }

    public static final class LogoutComponentBuilder {
        public LogoutModule logoutModule;
        public MainComponent mainComponent;

        public LogoutComponentBuilder() {
        }

        public LogoutComponentBuilder(LogoutMarker marker) {
            this();
        }

        public LogoutComponentBuilder setLogoutModule(LogoutModule logoutModule) {
            this.logoutModule = Preconditions.checkNotNull(logoutModule);
            return this;
        }

        public LogoutComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Unlike the confirmation builder, this one treats the module as optional and substitutes
         * a new LogoutModule when it is missing; a missing MainComponent still throws
         * IllegalStateException.
         */
        public LogoutListener build() {
            if (this.logoutModule == null) {
                this.logoutModule = new LogoutModule();
            }
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            // Passes null for the holder; the three-argument constructor hands off to the
            // two-argument one, which runs initialize.
            return new LogoutComponentImpl(logoutModule, mainComponent, null);
        }
    }

    public static LogoutComponentBuilder builder() {
        return new LogoutComponentBuilder(null);
    }
}
