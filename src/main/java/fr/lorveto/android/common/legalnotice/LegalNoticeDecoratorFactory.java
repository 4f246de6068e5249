/*
 * Supplies the ValueHolder for the legal notice view: get() takes a MainThreadExecutor from its
 * provider and passes it to LegalNoticeModule.createDecorator, which builds the holder.
 */
package fr.lorveto.android.common.legalnotice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class LegalNoticeDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<LegalNoticeView>> {
  /**
   * Module whose createDecorator builds the holder; it is kept so that get() can call it again
   * later.
   */
  public final LegalNoticeModule module;

  public final Provider<MainThreadExecutor> sharedProvider;

  public LegalNoticeDecoratorFactory(LegalNoticeModule module,
      Provider<MainThreadExecutor> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  public static LegalNoticeDecoratorFactory create(LegalNoticeModule module,
      Provider<MainThreadExecutor> sharedProvider) {
    return new LegalNoticeDecoratorFactory(module, sharedProvider);
  }

  /**
   * Static entry used by generated components; the module result must be non-null or
   * Preconditions.checkNotNullFromProvides throws.
   */
  public static com.elnovex.executordecorator.ValueHolder<LegalNoticeView> provideLegalNoticeDecorator(LegalNoticeModule instance,
      MainThreadExecutor shared) {
    return Preconditions.checkNotNullFromProvides(instance.createDecorator(shared));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<LegalNoticeView> get() {
    // No instance is stored, so every get() reads the provider again and has the module build the
    // holder anew.
    return provideLegalNoticeDecorator(module, sharedProvider.get());
  }
}
