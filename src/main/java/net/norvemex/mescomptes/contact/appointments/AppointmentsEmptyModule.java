package net.norvemex.mescomptes.contact.appointments;

// Marker parameter type that tells the builder constructors apart.
public final class AppointmentsEmptyModule {
}
