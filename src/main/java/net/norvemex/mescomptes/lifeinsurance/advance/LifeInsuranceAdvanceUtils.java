/*
 * Declares an empty final class in the advance package, with no fields or methods.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

public final class LifeInsuranceAdvanceUtils {
}
