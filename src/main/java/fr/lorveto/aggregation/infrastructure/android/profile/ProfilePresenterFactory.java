package fr.lorveto.aggregation.infrastructure.android.profile;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.error.ErrorPresenter;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

/**
 * Builds the profile presenter. The session store and resources go to the module together with the
 * executor the presenter is to use.
 */
public final class ProfilePresenterFactory implements dagger.internal.Factory<AggregationProfilePresenterContract> {
  public static AggregationProfilePresenterContract create(
      AggregationProfileModule module, Executor executor, AggregationProfileView view,
      ErrorPresenter errorPresenter, AggregationProfileInteractor interactor,
      MaskedNumberFormatter maskedNumberFormatter, Resources resources,
      SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(executor, view, errorPresenter, interactor, maskedNumberFormatter, resources, sessionStore));
  }
}
