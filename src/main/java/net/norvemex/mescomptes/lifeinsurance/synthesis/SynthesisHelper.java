/*
 * Declares an empty final class with no members or behavior.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

public final class SynthesisHelper {
}
