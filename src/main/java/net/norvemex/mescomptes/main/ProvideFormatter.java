/*
 * Builds a MaskedNumberFormatter through AppModule.provideFormatter from a Context. The Context
 * Provider is stored at construction and asked for its value inside get(), so each formatter
 * request also triggers a Context lookup. create wraps the constructor. provide takes a ready
 * Context and throws if the module returns null.
 */
package net.norvemex.mescomptes.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import javax.inject.Provider;

public final class ProvideFormatter implements Factory<MaskedNumberFormatter> {
  public final AppModule component;

  public final Provider<Context> contextProvider;

  public ProvideFormatter(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public MaskedNumberFormatter get() {
    return provide(component, contextProvider.get());
  }

  public static ProvideFormatter create(AppModule component, Provider<Context> contextProvider) {
    return new ProvideFormatter(component, contextProvider);
  }

  public static MaskedNumberFormatter provide(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFormatter(context));
  }
}
