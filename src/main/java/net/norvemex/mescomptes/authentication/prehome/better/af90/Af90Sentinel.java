/*
 * Declares Af90Sentinel, a final class with no fields or methods.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90;

public final class Af90Sentinel {
}
