/*
 * Dagger factory needing nothing beyond CommonModule: each get() calls provideBellaRenHelper and
 * returns the StringToBigDecimalConverter it yields, failing with NullPointerException on null.
 * Nothing is stored, so every call reaches the module.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bellaren.network.helpers.StringToBigDecimalConverter;

public final class HelpersFactory implements Factory<StringToBigDecimalConverter> {
  public final CommonModule module;

  public HelpersFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public StringToBigDecimalConverter get() {
    return proxyProvideHelpers(module);
  }

  public static HelpersFactory create(CommonModule module) {
    return new HelpersFactory(module);
  }

  public static StringToBigDecimalConverter proxyProvideHelpers(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBellaRenHelper());
  }
}
