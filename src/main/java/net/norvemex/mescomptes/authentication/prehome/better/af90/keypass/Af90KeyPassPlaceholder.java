package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass;

/**
 * Marker type that only selects a constructor overload of the component implementation.
 */
public final class Af90KeyPassPlaceholder {
}
