/*
 * Empty final class; its only role in the shown code is as the ignored parameter type of an
 * InboxAdapterViewTypeFactory constructor.
 */
package net.norvemex.mescomptes.contact.inbox;

public final class InboxAdapterAccess {

}
