package net.norvemex.mescomptes.card.virtual_card.subscription;

// Marker type selecting the component's second constructor.
public final class VirtualCardSubscriptionStatusModule {
}
