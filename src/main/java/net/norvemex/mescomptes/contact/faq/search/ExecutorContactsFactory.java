/*
 * Dagger factory for the contacts ValueHolder. get reads the main-thread executor from its
 * provider and hands it to FaqSearchModule.provideAdvisorViewDecorator, rejecting a null result.
 * It caches nothing itself; the component wraps create's result in DoubleCheck, so get runs once
 * per component.
 */
package net.norvemex.mescomptes.contact.faq.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.contact.contacts.ContactsView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ExecutorContactsFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<ContactsView>> {
  public final Provider<MainThreadExecutor> sharedInfoProvider;

  public ExecutorContactsFactory(Provider<MainThreadExecutor> sharedInfoProvider) {
    this.sharedInfoProvider = sharedInfoProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<ContactsView> get() {
    return provideContactsDecorator(sharedInfoProvider.get());
  }

  public static ExecutorContactsFactory create(
      Provider<MainThreadExecutor> sharedInfoProvider) {
    return new ExecutorContactsFactory(sharedInfoProvider);
  }

  /**
   * Static form, used when the executor is already at hand.
   */
  public static com.elnovex.executordecorator.ValueHolder<ContactsView> provideContactsDecorator(
      MainThreadExecutor sharedInfo) {
    return Preconditions.checkNotNullFromProvides(FaqSearchModule.provideAdvisorViewDecorator(sharedInfo));
  }
}
