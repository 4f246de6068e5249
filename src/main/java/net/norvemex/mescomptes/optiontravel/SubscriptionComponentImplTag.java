package net.norvemex.mescomptes.optiontravel;

// Marker type that only gives the subscription subcomponent's synthetic constructor its own signature.
public final class SubscriptionComponentImplTag {
}
