/*
 * Dagger factory that takes the ChatEntryView value holder from its provider and turns it into the
 * ChatEntryView handed to consumers, through ContactsDecorators.provideChatEntryView.
 */
package fr.lorveto.android.common.contact.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsViewFactory implements Factory<ChatEntryView> {
  private final Provider<com.elnovex.executordecorator.ValueHolder<ChatEntryView>> dependencyProvider;

  public ContactsViewFactory(Provider<com.elnovex.executordecorator.ValueHolder<ChatEntryView>> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ChatEntryView get() {
    // Asks the holder provider on each call and caches nothing.
    return provideView(dependencyProvider.get());
  }

  public static ChatEntryView provideView(com.elnovex.executordecorator.ValueHolder<ChatEntryView> dependency) {
    // Throws if the provides method yields null.
    return Preconditions.checkNotNullFromProvides(ContactsDecorators.provideChatEntryView(dependency));
  }
}
