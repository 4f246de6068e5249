/*
 * Dagger factory for the ChatEntryView value holder. Each get pulls a MainThreadExecutor from its
 * provider, builds the holder through ContactsDecorators.provideChatEntryViewDecorator, and throws
 * if that method returns null.
 */
package fr.lorveto.android.common.contact.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

/**
 * Builds the ChatEntryView decorator on the main-thread executor; its delegate is attached later
 * through setValue.
 */
public final class ContactsViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ChatEntryView>> {
  public final Provider<MainThreadExecutor> dependencyProvider;

  public ContactsViewDecoratorFactory(Provider<MainThreadExecutor> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<ChatEntryView> get() {
    // The provider is asked on every get, so whether the executor is shared depends on how that
    // provider is scoped.
    return provideDecorator(dependencyProvider.get());
  }

  public static com.elnovex.executordecorator.ValueHolder<ChatEntryView> provideDecorator(MainThreadExecutor dependency) {
    // checkNotNullFromProvides throws when the provides method returns null, so consumers never
    // receive a null holder.
    return Preconditions.checkNotNullFromProvides(ContactsDecorators.provideChatEntryViewDecorator(dependency));
  }

  public static ContactsViewDecoratorFactory create(
      Provider<MainThreadExecutor> dependencyProvider) {
    return new ContactsViewDecoratorFactory(dependencyProvider);
  }
}
