/*
 * Empty final class with no fields, constructors or methods declared.
 */
package net.norvemex.mescomptes.contact.inbox;

public final class UnusedInboxMarker {

}
