/*
 * Injection entry point for GenericInboxFragment, implemented by InboxComponent's impl.
 */
package net.norvemex.mescomptes.contact.inbox;

public interface InboxInjector {
  void inject(GenericInboxFragment genericInboxFragment);
}
