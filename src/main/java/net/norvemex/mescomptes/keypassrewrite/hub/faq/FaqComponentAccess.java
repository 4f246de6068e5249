package net.norvemex.mescomptes.keypassrewrite.hub.faq;

// Marker type selecting the component's secondary constructor.
public final class FaqComponentAccess {
}
