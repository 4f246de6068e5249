/*
 * Supplies an UnreadMessageCountSession from the ContactModule's provideUnreadMessageSession,
 * which takes no arguments, so the module is the only dependency.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.unreadmessage.interactor.UnreadMessageCountSession;

public final class ContactUnreadCounterFactory implements Factory<UnreadMessageCountSession> {
  public final ContactModule module;

  public ContactUnreadCounterFactory(ContactModule module) {
    this.module = module;
  }

  @Override
  public UnreadMessageCountSession get() {
    // Each call reaches the module again; nothing is cached here.
    return provideUnreadCounter(module);
  }

  public static ContactUnreadCounterFactory create(ContactModule module) {
    return new ContactUnreadCounterFactory(module);
  }

  public static UnreadMessageCountSession provideUnreadCounter(ContactModule module) {
    // A null session from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUnreadMessageSession());
  }
}
