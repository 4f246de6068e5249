package net.norvemex.mescomptes.contact.faq;

// Marker type that only selects the builder's constructor overload.
public final class FaqModule {}
