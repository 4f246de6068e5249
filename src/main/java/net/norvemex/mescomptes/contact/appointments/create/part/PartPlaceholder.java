/*
 * Declares an empty final class with no members or behavior.
 */
package net.norvemex.mescomptes.contact.appointments.create.part;

public final class PartPlaceholder
{
}
