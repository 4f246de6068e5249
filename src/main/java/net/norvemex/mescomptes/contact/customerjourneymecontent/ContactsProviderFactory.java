/*
 * Dagger factory that turns a ValueHolder of ContactsView into the ContactsView itself by handing
 * the holder to CjMecontentModule.provideContactsView. It stores the holder directly rather than a
 * Provider, so every get works from that one instance.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class ContactsProviderFactory implements dagger.internal.Factory<fr.lorveto.android.common.contact.contacts.ContactsView> {
  private final com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.contact.contacts.ContactsView> contactsRepository;

  public ContactsProviderFactory(com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.contact.contacts.ContactsView> contactsRepository) {
    this.contactsRepository = contactsRepository;
  }

  @Override
  public fr.lorveto.android.common.contact.contacts.ContactsView get() {
    // The result is passed through checkNotNullFromProvides before it is returned, in both get and the static form.
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideContactsView(contactsRepository));
  }

  /**
   * The static form takes the holder as an argument, so the same conversion runs without
   * constructing a factory.
   */
  public static fr.lorveto.android.common.contact.contacts.ContactsView provideContactsView(com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.contact.contacts.ContactsView> valueHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideContactsView(valueHolder));
  }
}
