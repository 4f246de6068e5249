/*
 * Dagger factory for the PdfView wrapper. get obtains a main-thread executor from the provider and
 * asks Step1Module.providePdfViewDecorator to build the ValueHolder, which is returned after a
 * null check.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfView;

import javax.inject.Provider;

public final class PdfDecoratorFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<PdfView>> {

  public final Step1Module module;

  public final Provider<MainThreadExecutor> contextProvider;

  public PdfDecoratorFactory(Step1Module module, Provider<MainThreadExecutor> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The provider is consulted and a new ExecutorPdfCallbacks is built on every call. This factory
   * caches nothing, so each get yields a separate holder.
   */
  @Override
  public com.elnovex.executordecorator.ValueHolder<PdfView> get() {
    return provide(module, contextProvider.get());
  }

  public static PdfDecoratorFactory create(Step1Module module,
      Provider<MainThreadExecutor> contextProvider) {
    return new PdfDecoratorFactory(module, contextProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<PdfView> provide(Step1Module module,
      MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(module.providePdfViewDecorator(executor));
  }
}
