package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import fr.lorveto.aggregation.infrastructure.android.connection.external.BankInfoService;
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor;
import fr.lorveto.shared.error.ErrorPresenter;

/**
 * Builds the update password presenter from a module instance. All arguments must already be
 * resolved.
 */
public final class UpdatePasswordPresenterFactory implements Factory<UpdatePasswordActions> {
  public static UpdatePasswordActions create(UpdatePasswordModule instance, Executor postExecutionThread,
      UpdatePasswordView androidView5, ErrorPresenter errorPresenter,
      AggregationProfileInteractor interactorProfile, BankInfoService bankInfoService,
      Resources resources) {
    // postExecutionThread goes to the module together with the view, so the module decides which
    // thread presenter work runs on.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(postExecutionThread, androidView5, errorPresenter, interactorProfile, bankInfoService, resources));
  }
}
