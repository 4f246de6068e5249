/*
 * Declares an empty final class with no members.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

public final class LifeInsuranceSynthesisHelper {
}
