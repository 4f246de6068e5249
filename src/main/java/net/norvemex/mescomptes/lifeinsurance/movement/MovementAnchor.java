package net.norvemex.mescomptes.lifeinsurance.movement;

/**
 * Marker type for the component builder's constructor.
 */
public final class MovementAnchor {
}
