/*
 * Declares a final class with no members in this package.
 */
package net.norvemex.mescomptes.recommendations.handled;

public final class HandledRecommendationsFactory {
}
