package net.norvemex.mescomptes.contact.appointments;

// Marker parameter type that tells the component constructors apart.
public final class AppointmentsNoopModule {}
