package net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation;

// Marker parameter type of the component builder's secondary constructor.
public final class KeypassEnrolmentConfirmationReservedA {}
