/*
 * Dagger factory for the search view holder. get() pulls a MainThreadExecutor from its provider
 * and hands it to SearchModule.provideSearchViewExecutor, which wraps it in an ExecutorSearchView.
 * The static method does the same with an executor the caller already holds, and a null result
 * throws.
 */
package fr.lorveto.android.common.account.search;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class SearchViewExecutorFactory implements Factory<ValueHolder<SearchView2>> {
  public final SearchModule module;

  public final Provider<MainThreadExecutor> executorProvider;

  public SearchViewExecutorFactory(SearchModule module, Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  public static SearchViewExecutorFactory create(SearchModule module,
      Provider<MainThreadExecutor> executorProvider) {
    return new SearchViewExecutorFactory(module, executorProvider);
  }

  public static ValueHolder<SearchView2> provideSearchViewExecutor(SearchModule module,
      MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(module.provideSearchViewExecutor(executor));
  }

  @Override
  public ValueHolder<SearchView2> get() {
    // Nothing is cached here, so each call asks the module again, and the module's method returns
    // a new wrapper.
    return provideSearchViewExecutor(module, executorProvider.get());
  }
}
