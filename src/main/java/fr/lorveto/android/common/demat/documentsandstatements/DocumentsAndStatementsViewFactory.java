/*
 * Turns a ValueHolder of DocumentsAndStatementsView into the view itself by passing the holder
 * from decoratorProvider to DocumentsAndStatementsModule.provideView. Each get fetches the holder
 * again, so whether two requests share one holder depends on that provider's scope.
 */
package fr.lorveto.android.common.demat.documentsandstatements;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentsAndStatementsViewFactory implements Factory<DocumentsAndStatementsView> {
  private final DocumentsAndStatementsModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView>>
      decoratorProvider;

  public DocumentsAndStatementsViewFactory(
      DocumentsAndStatementsModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView>>
          decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public DocumentsAndStatementsView get() {
    return proxyProvideView(module, decoratorProvider.get());
  }

  /**
   * If provideView returns null, this throws NullPointerException.
   */
  public static DocumentsAndStatementsView proxyProvideView(
      DocumentsAndStatementsModule instance,
      com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(decorator));
  }
}
