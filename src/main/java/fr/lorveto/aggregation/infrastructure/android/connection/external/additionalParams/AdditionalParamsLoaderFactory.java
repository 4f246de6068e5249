/*
 * Builds an AdditionalParamsSubmitter through the module from the interactor, an executor, the
 * error presenter, Android resources and the view, in that order. The executor is only handed on,
 * so the module decides which thread submissions run on. A null result throws
 * NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.connection.external.additionalParams.AdditionalParamsInteractor;
import fr.lorveto.shared.error.ErrorPresenter;

import java.util.concurrent.Executor;

public final class AdditionalParamsLoaderFactory {
  public static AdditionalParamsSubmitter create(
      AdditionalParamsModule module, AdditionalParamsInteractor interactor,
      Executor executor, ErrorPresenter errorPresenter, Resources resources,
      AdditionalParamsView view) {
    return Preconditions.checkNotNullFromProvides(module.createSubmitter(interactor, executor, errorPresenter, resources, view));
  }
}
