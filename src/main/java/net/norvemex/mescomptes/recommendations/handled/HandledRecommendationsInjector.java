/*
 * Declares the single injection entry point for HandledRecommendationsFragment.
 */
package net.norvemex.mescomptes.recommendations.handled;

public interface HandledRecommendationsInjector {
	void inject(HandledRecommendationsFragment fragment);
}
