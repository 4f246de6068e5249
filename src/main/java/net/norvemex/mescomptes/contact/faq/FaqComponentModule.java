package net.norvemex.mescomptes.contact.faq;

// Marker type that only selects the component's constructor overload.
public final class FaqComponentModule {}
