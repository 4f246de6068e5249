/*
 * Dagger factory that reads three String providers and hands their values, in order, to
 * AppModule.provideCheckScan, returning the resulting JalriLorConfig. get reads every provider
 * again on each call, while provide can be called directly with values already in hand.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.JalriLorConfig;
import javax.inject.Provider;

/**
 * Builds a JalriLorConfig from three String dependencies through AppModule.provideCheckScan.
 */
public final class CheckScanFactory implements Factory<JalriLorConfig> {
  public final AppModule module;

  /**
   * The three String providers share one type, so only their position sets which goes where: they
   * map in order to s, s1 and s2, and swapping them in create would still compile but change the
   * config.
   */
  public final Provider<String> stringProvider;

  public final Provider<String> stringProvider1;

  public final Provider<String> stringProvider2;

  public CheckScanFactory(
      AppModule appModule, Provider<String> stringProvider, Provider<String> stringProvider1, Provider<String> stringProvider2) {
    this.module = appModule;
    this.stringProvider = stringProvider;
    this.stringProvider1 = stringProvider1;
    this.stringProvider2 = stringProvider2;
  }

  @Override
  public JalriLorConfig get() {
    return CheckScanFactory.provide(
        this.module, this.stringProvider.get(), this.stringProvider1.get(), this.stringProvider2.get());
  }

  public static CheckScanFactory create(
      AppModule appModule, Provider<String> stringProvider, Provider<String> stringProvider1, Provider<String> stringProvider2) {
    return new CheckScanFactory(appModule, stringProvider, stringProvider1, stringProvider2);
  }

  public static JalriLorConfig provide(AppModule appModule, String s, String s1, String s2) {
    return Preconditions.checkNotNullFromProvides(appModule.provideCheckScan(s, s1, s2));
  }
}
