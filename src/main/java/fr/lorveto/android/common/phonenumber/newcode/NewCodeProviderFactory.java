/*
 * A Dagger Factory for the new-code view holder. It keeps the module and a provider of the
 * main-thread executor, and each get() resolves the executor before calling the static
 * providePresenterProvider. The module returns a new ExecutorNewCodeView every time, so holders
 * are never shared between get() calls.
 */
package fr.lorveto.android.common.phonenumber.newcode;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class NewCodeProviderFactory implements Factory<ValueHolder<PhoneNumberView>> {
  public final NewCodeModule newCodeModule;

  public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public NewCodeProviderFactory(NewCodeModule newCodeModule,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    this.newCodeModule = newCodeModule;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  @Override
  public ValueHolder<PhoneNumberView> get() {
    return providePresenterProvider(newCodeModule, mainThreadExecutorProvider.get());
  }

  public static NewCodeProviderFactory create(NewCodeModule newCodeModule,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    return new NewCodeProviderFactory(newCodeModule, mainThreadExecutorProvider);
  }

  /**
   * This static form lets callers pass an executor directly; the null check throws if the module
   * returns null.
   */
  public static ValueHolder<PhoneNumberView> providePresenterProvider(NewCodeModule newCodeModule,
      MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(newCodeModule.providePresenterProvider(executor));
  }
}
