/*
 * Supplies a ValueHolder of PrehomeView2 to a Dagger graph. get takes a MainThreadExecutor from
 * the injected provider and passes it to the static provideDecoratedExecutor, which builds the
 * holder through PrehomeModule.createViewDecorator.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class DecoratedExecutorFactory implements Factory<ValueHolder<PrehomeView2>> {
  public final Provider<MainThreadExecutor> appProvider;

  public DecoratedExecutorFactory(Provider<MainThreadExecutor> appProvider) {
    this.appProvider = appProvider;
  }

  public static DecoratedExecutorFactory create(Provider<MainThreadExecutor> appProvider) {
    return new DecoratedExecutorFactory(appProvider);
  }

  public static ValueHolder<PrehomeView2> provideDecoratedExecutor(MainThreadExecutor app) {
    // checkNotNullFromProvides throws if the module method returns null, so neither this method
    // nor get ever hands out null.
    return Preconditions.checkNotNullFromProvides(PrehomeModule.createViewDecorator(app));
  }

  @Override
  public ValueHolder<PrehomeView2> get() {
    return provideDecoratedExecutor(appProvider.get());
  }
}
