/*
 * Injection contract for the write-message screen: inject fills a WriteMessageActivity's fields.
 */
package net.norvemex.mescomptes.contact.inbox.write;

public interface WriteMessageComponent {
    void inject(WriteMessageActivity activity);
}
