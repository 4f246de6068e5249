package net.norvemex.mescomptes.keypassrewrite.hub.faq;

// Marker type selecting the builder's secondary constructor.
public final class FaqBuilderAccess {
}
