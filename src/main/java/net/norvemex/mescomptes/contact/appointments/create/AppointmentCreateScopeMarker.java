/*
 * Declares an empty final class with no fields or methods.
 */
package net.norvemex.mescomptes.contact.appointments.create;

public final class AppointmentCreateScopeMarker {
}
