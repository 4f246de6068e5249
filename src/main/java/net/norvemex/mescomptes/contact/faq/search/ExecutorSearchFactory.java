/*
 * Dagger factory for the search-view ValueHolder. get reads the main-thread executor from its
 * provider and passes it to FaqSearchModule.provideViewDecorator, throwing NullPointerException if
 * that returns null. It caches nothing itself; the component wraps it in DoubleCheck, so get runs
 * once per component.
 */
package net.norvemex.mescomptes.contact.faq.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ExecutorSearchFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<FaqSearchView>> {
  public final Provider<MainThreadExecutor> sharedInfoProvider;

  public ExecutorSearchFactory(Provider<MainThreadExecutor> sharedInfoProvider) {
    this.sharedInfoProvider = sharedInfoProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<FaqSearchView> get() {
    return provideSearchPresenterDecorator(sharedInfoProvider.get());
  }

  public static ExecutorSearchFactory create(
      Provider<MainThreadExecutor> sharedInfoProvider) {
    return new ExecutorSearchFactory(sharedInfoProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<FaqSearchView> provideSearchPresenterDecorator(
      MainThreadExecutor sharedInfo) {
    return Preconditions.checkNotNullFromProvides(FaqSearchModule.provideViewDecorator(sharedInfo));
  }
}
