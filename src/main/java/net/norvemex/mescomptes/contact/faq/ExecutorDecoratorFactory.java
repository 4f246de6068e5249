/*
 * Dagger-style factory for the FAQ view holder. get() takes a MainThreadExecutor from the injected
 * provider and passes it to FaqFactory.createViewDecorator. FaqComponentImpl wraps this factory in
 * DoubleCheck, so there the holder is built only once.
 */
package net.norvemex.mescomptes.contact.faq;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<FaqView>> {
  @Override
  public com.elnovex.executordecorator.ValueHolder<FaqView> get() {
    return proxyDecorate(sharedProvider.get());
  }

  public static ExecutorDecoratorFactory create(Provider<MainThreadExecutor> sharedProvider) {
    return new ExecutorDecoratorFactory(sharedProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<FaqView> proxyDecorate(MainThreadExecutor arg0) {
    // checkNotNullFromProvides turns a null result into a NullPointerException, so callers never
    // receive a null holder.
    return Preconditions.checkNotNullFromProvides(FaqFactory.createViewDecorator(arg0));
  }

  public final Provider<MainThreadExecutor> sharedProvider;

  public ExecutorDecoratorFactory(Provider<MainThreadExecutor> sharedProvider) {
    this.sharedProvider = sharedProvider;
  }
}
