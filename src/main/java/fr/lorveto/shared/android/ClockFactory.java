/*
 * Dagger factory for the threetenbp Clock from AppModule.provideClock(). get() asks the module on
 * each call and keeps no instance. checkNotNullFromProvides fails if the module returns null.
 */
package fr.lorveto.shared.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class ClockFactory implements Factory<Clock> {
  public final AppModule appModule;

  public ClockFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static ClockFactory create(AppModule appModule) {
    return new ClockFactory(appModule);
  }

  public static Clock provideInstance(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideClock());
  }

  @Override
  public Clock get() {
    return provideInstance(appModule);
  }
}
