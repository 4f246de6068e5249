package net.norvemex.mescomptes.keypassrewrite.hub.enrolled;

// Marker type selecting the component's secondary constructor.
public final class EnrolledComponentAccess {
}
