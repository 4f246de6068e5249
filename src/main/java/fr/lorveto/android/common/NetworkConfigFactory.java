/*
 * Factory that supplies an EndpointResolver.EndpointListener, which the module builds through
 * provideErrorCallback from developer callbacks, a Context and the SessionStore. get resolves
 * those three providers on each call and forwards them to the static provideNetworkConfig.
 */
package fr.lorveto.android.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.shared.android.network.EndpointResolver.EndpointListener;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkConfigFactory implements Factory<EndpointListener> {
  public final CommonModule module;

  public final Provider<DeveloperCallbacks> developerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SessionStore> sessionProvider;

  public NetworkConfigFactory(CommonModule module, Provider<DeveloperCallbacks> developerProvider,
      Provider<Context> contextProvider, Provider<SessionStore> sessionProvider) {
    this.module = module;
    this.developerProvider = developerProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public EndpointListener get() {
    // Nothing is cached in this factory, so whether callers share one listener depends on the
    // module and on how the binding is scoped.
    return provideNetworkConfig(module, developerProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static NetworkConfigFactory create(CommonModule module,
      Provider<DeveloperCallbacks> developerProvider, Provider<Context> contextProvider,
      Provider<SessionStore> sessionProvider) {
    return new NetworkConfigFactory(module, developerProvider, contextProvider, sessionProvider);
  }

  public static EndpointListener provideNetworkConfig(CommonModule instance,
      DeveloperCallbacks developerCallbacks, Context context, SessionStore sessionStore) {
    // The module method is named as an error callback while the declared type is an endpoint
    // listener; the only processing done here is the null check, which throws if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorCallback(developerCallbacks, context, sessionStore));
  }
}
