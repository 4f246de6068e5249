/*
 * Inbox screen presenter contract with a single load trigger.
 */
package net.norvemex.mescomptes.contact.inbox;

public interface InboxPresenter {
  void load();
}
