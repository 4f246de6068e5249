/*
 * Dagger factory that builds the ValueHolder around VerifyPasswordView by passing a
 * MainThreadExecutor to VerifyPasswordModule.provideViewDecorator. create builds the factory, and
 * proxyProvideViewDelegate calls the module with an executor in hand.
 */
package fr.lorveto.android.common.authentication.verifypassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class VerifyPasswordViewDelegateFactory implements Factory<com.elnovex.executordecorator.ValueHolder<VerifyPasswordView>> {
  private final VerifyPasswordModule module;

  /**
   * Supplies the MainThreadExecutor that the view decorator is built around.
   */
  private final Provider<MainThreadExecutor> sourceProvider;

  public VerifyPasswordViewDelegateFactory(VerifyPasswordModule module,
      Provider<MainThreadExecutor> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<VerifyPasswordView> get() {
    // The executor is fetched anew on every get, and the module is asked again each time.
    com.elnovex.executordecorator.ValueHolder<VerifyPasswordView> provider = module.provideViewDecorator(sourceProvider.get());
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(provider);
  }

  public static VerifyPasswordViewDelegateFactory create(VerifyPasswordModule module,
      Provider<MainThreadExecutor> sourceProvider) {
    return new VerifyPasswordViewDelegateFactory(module, sourceProvider);
  }

  /**
   * Calls provideViewDecorator directly with a ready executor, with the same null check.
   */
  public static com.elnovex.executordecorator.ValueHolder<VerifyPasswordView> proxyProvideViewDelegate(VerifyPasswordModule instance,
      MainThreadExecutor source) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewDecorator(source));
  }
}
