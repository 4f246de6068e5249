/*
 * Declares no members and holds nothing for the inbox package.
 */
package net.norvemex.mescomptes.contact.inbox;

public final class InboxConstants {
}
