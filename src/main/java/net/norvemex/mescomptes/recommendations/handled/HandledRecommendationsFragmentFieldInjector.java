package net.norvemex.mescomptes.recommendations.handled;

/**
 * Sets the presenter and holder fields on the fragment; the presenter argument is cast and must be
 * a RecommendationLoader.
 */
public final class HandledRecommendationsFragmentFieldInjector {
	public static void injectPresenter(
			HandledRecommendationsFragment instance, Object presenter) {

		instance.presenter = (RecommendationLoader) presenter;
	}

	public static void injectPresenterProvider(
			HandledRecommendationsFragment instance,
			com.elnovex.executordecorator.ValueHolder<RecommendationsView> presenterProvider) {

		instance.presenterProvider = presenterProvider;
	}
}
