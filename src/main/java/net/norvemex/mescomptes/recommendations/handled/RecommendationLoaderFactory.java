package net.norvemex.mescomptes.recommendations.handled;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

/**
 * Static provision helper for the RecommendationLoader; the module decides how the executor, view
 * and other collaborators are combined.
 */
public final class RecommendationLoaderFactory implements Factory<RecommendationLoader> {

  public static RecommendationLoader provideLoader(HandledRecommendationsModule instance, Executor executor, RecommendationInteractor interactor, RecommendationsView view, DateFormatter formatter, Resources resources, ErrorProvider errorProvider, FeatureFlipper featureFlipper) {
    // A null result from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(executor, interactor, view, formatter, resources, errorProvider, featureFlipper));
  }
}
