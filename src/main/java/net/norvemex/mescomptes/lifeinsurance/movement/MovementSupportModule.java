package net.norvemex.mescomptes.lifeinsurance.movement;

/**
 * Marker type for the component implementation's constructor.
 */
public final class MovementSupportModule {
}
