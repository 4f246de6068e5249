/*
 * Dagger factory that unwraps the ContactsView value holder from its provider into a ContactsView
 * through ContactsDecorators.provideContactsView, failing on null.
 */
package fr.lorveto.android.common.contact.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<ContactsView> {
  private final Provider<com.elnovex.executordecorator.ValueHolder<ContactsView>> dependencyProvider;

  public PresenterFactory(Provider<com.elnovex.executordecorator.ValueHolder<ContactsView>> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ContactsView get() {
    // The holder provider is queried on every get; nothing is cached here.
    return providePresenter(dependencyProvider.get());
  }

  public static ContactsView providePresenter(com.elnovex.executordecorator.ValueHolder<ContactsView> dependency) {
    return Preconditions.checkNotNullFromProvides(ContactsDecorators.provideContactsView(dependency));
  }
}
