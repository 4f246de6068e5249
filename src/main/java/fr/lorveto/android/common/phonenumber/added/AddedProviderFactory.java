/*
 * A Dagger Factory for the added-number view holder. It stores the module instance and a provider
 * of the main-thread executor. Each get() resolves the provider and calls the static
 * providePresenterProvider, which asks the module for a new ExecutorAddedView and rejects null.
 * Nothing is cached, so every get() returns a separate holder whose view still has to be attached
 * with setValue.
 */
package fr.lorveto.android.common.phonenumber.added;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class AddedProviderFactory implements Factory<ValueHolder<PhoneNumberInfoView>> {
  public final AddedPhoneNumberModule addedPhoneNumberModule;

  public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public AddedProviderFactory(AddedPhoneNumberModule addedPhoneNumberModule,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    this.addedPhoneNumberModule = addedPhoneNumberModule;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  @Override
  public ValueHolder<PhoneNumberInfoView> get() {
    return providePresenterProvider(addedPhoneNumberModule, mainThreadExecutorProvider.get());
  }

  /**
   * Only stores the two references; nothing is resolved until get() is called.
   */
  public static AddedProviderFactory create(AddedPhoneNumberModule addedPhoneNumberModule,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    return new AddedProviderFactory(addedPhoneNumberModule, mainThreadExecutorProvider);
  }

  public static ValueHolder<PhoneNumberInfoView> providePresenterProvider(
      AddedPhoneNumberModule addedPhoneNumberModule, MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(
        addedPhoneNumberModule.providePresenterProvider(executor));
  }
}
