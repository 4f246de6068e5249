package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass;

/**
 * Marker type that only selects a constructor overload of the component builder.
 */
public final class Af90KeyPassStub {
}
