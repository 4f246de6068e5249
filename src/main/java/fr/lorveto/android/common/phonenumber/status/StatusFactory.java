/*
 * Dagger factory that turns the status sink holder into the StatusSink other classes use, through
 * PillViewDecorators.unwrapView. The static provideStatus does the same for a given holder, and
 * both reject a null result through checkNotNullFromProvides.
 */
package fr.lorveto.android.common.phonenumber.status;

import javax.inject.Provider;

public final class StatusFactory implements dagger.internal.Factory<StatusSink> {
  private final Provider<com.elnovex.executordecorator.ValueHolder<StatusSink>> sourceProvider;

  /**
   * Private; instances come only from create.
   */
  private StatusFactory(Provider<com.elnovex.executordecorator.ValueHolder<StatusSink>> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public StatusSink get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PillViewDecorators.unwrapView(sourceProvider.get()));
  }

  public static dagger.internal.Factory<StatusSink> create(Provider<com.elnovex.executordecorator.ValueHolder<StatusSink>> sourceProvider) {
    return new StatusFactory(sourceProvider);
  }

  public static StatusSink provideStatus(com.elnovex.executordecorator.ValueHolder<StatusSink> source) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PillViewDecorators.unwrapView(source));
  }
}
