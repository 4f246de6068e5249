/*
 * Supplies PostLoginInteractor instances to Dagger by pulling one value from each of seven
 * providers and handing them, with the LoginModule, to
 * LoginModule.provideAuthenticationInteractor. The factory instance keeps the providers and
 * resolves them only in get(). The static provideInteractor holds the actual module call, so code
 * that already has the resolved values can build an interactor without going through the
 * providers. Nothing is cached here, so each get() builds a new interactor from whatever the
 * providers return at that moment.
 */
package fr.lorveto.android.common.authentication.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.interactor.PostLoginInteractor;
import fr.lorveto.authentication.interactor.SessionInfosInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider;
import fr.lorveto.shared.entity.UserChangeListener;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class AuthenticationInteractorFactory implements Factory<PostLoginInteractor> {
    /**
     * The module does the real construction; this factory only gathers its inputs and forwards
     * them.
     */
    public final LoginModule module;
    public final Provider<SessionStore> sessionProvider;
    public final Provider<AccountsInteractor2> accountsInteractorProvider;
    /**
     * Supplies the WeatherPrefInteractor that is passed to the module in the loginInteractor
     * position.
     */
    public final Provider<WeatherPrefInteractor> loginInteractorProvider;
    public final Provider<UserChangeListener> userProvider;
    public final Provider<SessionInfosInteractor> authInteractorProvider;
    public final Provider<RecommendationInteractor> recommendationsProvider;
    public final Provider<ApimTokenProvider> apimProvider;

    /**
     * Only stores the module and providers; no provider is resolved until get(), so creating the
     * factory builds no dependency.
     */
    public AuthenticationInteractorFactory(LoginModule module, Provider<SessionStore> sessionProvider, Provider<AccountsInteractor2> accountsInteractorProvider, Provider<WeatherPrefInteractor> loginInteractorProvider, Provider<UserChangeListener> userProvider, Provider<SessionInfosInteractor> authInteractorProvider, Provider<RecommendationInteractor> recommendationsProvider, Provider<ApimTokenProvider> apimProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.accountsInteractorProvider = accountsInteractorProvider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.userProvider = userProvider;
        this.authInteractorProvider = authInteractorProvider;
        this.recommendationsProvider = recommendationsProvider;
        this.apimProvider = apimProvider;
    }

    /**
     * Static counterpart of the constructor, used when the object graph is wired.
     */
    public static AuthenticationInteractorFactory create(LoginModule module, Provider<SessionStore> sessionProvider, Provider<AccountsInteractor2> accountsInteractorProvider, Provider<WeatherPrefInteractor> loginInteractorProvider, Provider<UserChangeListener> userProvider, Provider<SessionInfosInteractor> authInteractorProvider, Provider<RecommendationInteractor> recommendationsProvider, Provider<ApimTokenProvider> apimProvider) {
        return new AuthenticationInteractorFactory(module, sessionProvider, accountsInteractorProvider, loginInteractorProvider, userProvider, authInteractorProvider, recommendationsProvider, apimProvider);
    }

    /**
     * Kept separate from get() so the same module call can be made with values that are already
     * resolved.
     */
    public static PostLoginInteractor provideInteractor(LoginModule module, SessionStore sessionManager, AccountsInteractor2 accountsInteractor, WeatherPrefInteractor loginInteractor, UserChangeListener userChangeListener, SessionInfosInteractor authInteractor, RecommendationInteractor recommendations, ApimTokenProvider apimTokenProvider) {
        // Preconditions.checkNotNullFromProvides rejects a null result from the module, so a module returning null fails
        // here rather than later at use.
        return Preconditions.checkNotNullFromProvides(module.provideAuthenticationInteractor(sessionManager, accountsInteractor, loginInteractor, userChangeListener, authInteractor, recommendations, apimTokenProvider));
    }

    @Override
    public PostLoginInteractor get() {
        // Calls each provider's get() once per request, in parameter order, so any provider with
        // side effects on get() runs every time an interactor is asked for.
        return provideInteractor(this.module, this.sessionProvider.get(), this.accountsInteractorProvider.get(), this.loginInteractorProvider.get(), this.userProvider.get(), this.authInteractorProvider.get(), this.recommendationsProvider.get(), this.apimProvider.get());
    }
}
