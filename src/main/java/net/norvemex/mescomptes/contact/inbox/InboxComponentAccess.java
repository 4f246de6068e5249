/*
 * Empty final class; its only role in the shown code is as the ignored trailing parameter type of
 * an InboxComponentImpl constructor.
 */
package net.norvemex.mescomptes.contact.inbox;

public final class InboxComponentAccess {

}
