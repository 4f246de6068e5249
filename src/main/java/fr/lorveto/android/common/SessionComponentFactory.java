/*
 * Builds a SessionComponent on top of a CommonComponent. The builder requires a CommonComponent
 * and creates a default SessionProvider when none is set. SessionComponentImpl keeps one lazily
 * created ValueHolder<SessionView> for its whole life. Each getSessionGateway call builds a new
 * chain: a SessionView unwrapped from that holder, then a SessionPresenter, a
 * SessionLogoutInteractor that also uses the shared SessionRepository, a SessionGatewayImpl, and
 * finally a store from SessionServiceFactory using the common Executor.
 */
package fr.lorveto.android.common;

import dagger.internal.Preconditions;

import fr.lorveto.authentication.session.SessionDecoratorFactory;
import fr.lorveto.authentication.session.SessionExecutorFactory;
import fr.lorveto.authentication.session.SessionProvider;
import fr.lorveto.authentication.session.SessionServiceFactory;
import fr.lorveto.authentication.session.infrastructure.SessionGateway;
import fr.lorveto.authentication.session.infrastructure.SessionGatewayImpl;
import fr.lorveto.authentication.session.infrastructure.SessionPresenter;
import fr.lorveto.authentication.session.infrastructure.SessionView;
import fr.lorveto.authentication.session.interactor.SessionLogoutInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class SessionComponentFactory {
    public static SessionComponentBuilder builder() {
        return new SessionComponentBuilder();
    }

    public static final class SessionComponentBuilder {
        /**
         * Public and has no builder method; if it is left null, build() fills it with a new
         * SessionProvider.
         */
        public SessionProvider sessionProvider;
        public CommonComponent commonComponent;

        public SessionComponentBuilder() {}

        /**
         * It throws when commonComponent was never set; the default SessionProvider is assigned
         * back to the builder, so a second build() reuses it.
         */
        public SessionComponent build() {
            if (sessionProvider == null) {
                this.sessionProvider = new SessionProvider();
            }
            Preconditions.checkBuilderRequirement(commonComponent, CommonComponent.class);
            return new SessionComponentImpl(sessionProvider, commonComponent);
        }

        public SessionComponentBuilder commonComponent(CommonComponent commonComponent) {
            // A null argument throws immediately instead of failing later in build().
            this.commonComponent = Preconditions.checkNotNull(commonComponent);
            return this;
        }
    }

    public static final class SessionComponentImpl implements SessionComponent {
        /**
         * Wrapped in DoubleCheck during initialize, so the first get() creates the holder and
         * later calls return that same instance.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<SessionView>> sessionViewProvider;

        /**
         * Reads the MainThreadExecutor from the CommonComponent on each get() and passes it to the
         * session view holder's factory.
         */
        public javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider;

        public final CommonComponent commonComponent;

        public final SessionProvider sessionProvider;

        public final SessionComponentImpl component = this;

        public SessionComponentImpl(SessionProvider sessionProvider, CommonComponent commonComponent) {

            this.sessionProvider = sessionProvider;
            this.commonComponent = commonComponent;
            initialize(sessionProvider, commonComponent);
        }

        /**
         * The executor provider must be assigned before the holder provider, because
         * SessionExecutorFactory.create receives it as an argument.
         */
        public final void initialize(final SessionProvider sessionProvider, final CommonComponent commonComponent) {
            this.mainThreadExecutorProvider = new SessionInjectorProvider(commonComponent);
            this.sessionViewProvider = dagger.internal.DoubleCheck.provider(
                    SessionExecutorFactory.create(sessionProvider, mainThreadExecutorProvider));
        }

        @Override
        public com.elnovex.executordecorator.ValueHolder<SessionView> getSessionHolder() {
            return sessionViewProvider.get();
        }

        @Override
        public SessionGateway getSessionGateway() {
            // A new gateway chain is built on each call, while the session view inside it always
            // comes from the single memoized holder.
            return SessionServiceFactory.createSessionStore(sessionProvider, Preconditions.checkNotNullFromComponent(commonComponent.getExecutor()), createGateway());
        }

        /**
         * Builds the gateway from a newly created logout interactor.
         */
        public final SessionGatewayImpl createGateway() {
            return new SessionGatewayImpl(createLogoutInteractor());
        }

        public final SessionLogoutInteractor createLogoutInteractor() {
            // The repository comes from the CommonComponent, and a null value throws there instead
            // of reaching the interactor.
            return new SessionLogoutInteractor(Preconditions.checkNotNullFromComponent(commonComponent.getSessionRepository()), createPresenter());
        }

        public final SessionPresenter createPresenter() {
            return new SessionPresenter(createSessionView());
        }

        public final SessionView createSessionView() {
            // Unwraps the memoized holder, so each presenter built here wraps the view taken from
            // that same holder.
            return SessionDecoratorFactory.unwrapDecorated(sessionProvider, sessionViewProvider.get());
        }

        /**
         * Adapts CommonComponent.getMainThreadExecutor to javax.inject.Provider, checking the
         * result for null on every get().
         */
        public static final class SessionInjectorProvider implements javax.inject.Provider<MainThreadExecutor> {
            public final CommonComponent commonComponent;

            public SessionInjectorProvider(CommonComponent commonComponent) {
                this.commonComponent = commonComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(commonComponent.getMainThreadExecutor());
            }
        }
    }
}
