/*
 * Dagger factory that turns the holder from its provider into a ContactsView by passing it to
 * FaqSearchModule.unwrapAdvisorView, and throws NullPointerException if that returns null. The
 * component skips the provider path and calls the static advisorView directly with its cached
 * holder.
 */
package net.norvemex.mescomptes.contact.faq.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.contact.contacts.ContactsView;
import javax.inject.Provider;

public final class ContactsFactory implements Factory<ContactsView> {
  private final Provider<com.elnovex.executordecorator.ValueHolder<ContactsView>> delegateProvider;

  public ContactsFactory(
      Provider<com.elnovex.executordecorator.ValueHolder<ContactsView>> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ContactsView get() {
    return advisorView(delegateProvider.get());
  }

  public static ContactsView advisorView(
      com.elnovex.executordecorator.ValueHolder<ContactsView> delegate) {
    return Preconditions.checkNotNullFromProvides(FaqSearchModule.unwrapAdvisorView(delegate));
  }
}
