/*
 * Provides the ValueHolder for DocumentsAndStatementsView by passing the main-thread executor from
 * its provider to DocumentsAndStatementsModule.provideExecutorDecorator. The executor is fetched
 * again on every get call. create builds the factory from the module and the provider alone.
 */
package fr.lorveto.android.common.demat.documentsandstatements;

import dagger.internal.Factory;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class DocumentsAndStatementsViewDecoratorFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView>> {
  public final DocumentsAndStatementsModule module;

  public final Provider<MainThreadExecutor> executorProvider;

  public DocumentsAndStatementsViewDecoratorFactory(
      DocumentsAndStatementsModule module,
      Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView> get() {
    return proxyProvideExecutorDecorator(module, executorProvider.get());
  }

  public static DocumentsAndStatementsViewDecoratorFactory create(
      DocumentsAndStatementsModule module,
      Provider<MainThreadExecutor> executorProvider) {
    return new DocumentsAndStatementsViewDecoratorFactory(module, executorProvider);
  }

  /**
   * If provideExecutorDecorator returns null, this throws NullPointerException. Any caching of the
   * holder is left to the module or the graph.
   */
  public static com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView> proxyProvideExecutorDecorator(
      DocumentsAndStatementsModule instance, MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideExecutorDecorator(executor));
  }
}
