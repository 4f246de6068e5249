package fr.lorveto.shared.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.a;

/**
 * Provides the module's threeten clock; a null result is rejected.
 */
public final class ClockFactory implements Factory<a> {
  public final AppModule appModule;

  public ClockFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static ClockFactory create(AppModule appModule) {
    return new ClockFactory(appModule);
  }

  public static a provideInstance(AppModule appModule) {
    return Preconditions.e(appModule.provideClock());
  }

  @Override
  public a get() {
    return provideInstance(appModule);
  }
}
