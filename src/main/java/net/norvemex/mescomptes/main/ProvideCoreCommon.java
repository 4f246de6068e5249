/*
 * Builds an ErrorProvider through AppModule.provideCommonManager from a Context and a
 * SessionStore. The two Provider fields are stored at construction and resolved only inside get(),
 * context first and then session. Both upstream bindings are therefore created only when an
 * ErrorProvider is requested. provide can also be called directly with ready objects, and a null
 * from the module throws.
 */
package net.norvemex.mescomptes.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class ProvideCoreCommon implements Factory<ErrorProvider> {
  public final AppModule component;

  public final Provider<Context> contextProvider;

  public final Provider<SessionStore> sessionProvider;

  public ProvideCoreCommon(AppModule component, Provider<Context> contextProvider,
      Provider<SessionStore> sessionProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ErrorProvider get() {
    return provide(component, contextProvider.get(), sessionProvider.get());
  }

  public static ErrorProvider provide(AppModule instance, Context context, SessionStore session) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonManager(context, session));
  }
}
