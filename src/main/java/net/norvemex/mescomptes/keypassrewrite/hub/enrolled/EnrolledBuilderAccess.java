package net.norvemex.mescomptes.keypassrewrite.hub.enrolled;

// Marker type selecting the builder's secondary constructor.
public final class EnrolledBuilderAccess {
}
