package net.norvemex.mescomptes.card.virtual_card.subscription;

// Marker type selecting the builder's second constructor.
public final class VirtualCardSubscriptionModule {
}
