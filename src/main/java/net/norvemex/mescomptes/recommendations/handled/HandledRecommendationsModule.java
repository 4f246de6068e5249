/*
 * Provides the handled-recommendations dependencies: a view holder built on the main-thread
 * executor, the view taken from that holder, and a presenter wrapped in an executor-backed loader.
 * The component creates the holder once and passes it to both the view factory and the fragment.
 */
package net.norvemex.mescomptes.recommendations.handled;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public class HandledRecommendationsModule {

	public RecommendationsView provideView(
			com.elnovex.executordecorator.ValueHolder<RecommendationsView> viewHolder) {

		return viewHolder.getDecorated();
	}

	public RecommendationLoader providePresenter(
			Executor executor,
			RecommendationInteractor service,
			RecommendationsView view,
			DateFormatter formatter,
			Resources resources,
			ErrorProvider errorProvider,
			FeatureFlipper featureFlipper
	) {

		// Builds the presenter with the given view and services, then passes it with the executor
		// to ExecutorRecommendationLoader.
		return new ExecutorRecommendationLoader(
				executor,
				new RecommendationPresenter(
						service,
						view,
						formatter,
						resources,
						errorProvider,
						featureFlipper
				)
		);
	}

	public com.elnovex.executordecorator.ValueHolder<RecommendationsView> provideViewProvider(
			MainThreadExecutor executor) {

		return new ExecutorViewDecorator(executor);
	}
}
