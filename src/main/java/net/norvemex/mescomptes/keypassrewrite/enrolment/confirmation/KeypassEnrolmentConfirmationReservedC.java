package net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation;

// Marker parameter type of the component's secondary constructor.
public final class KeypassEnrolmentConfirmationReservedC {}
