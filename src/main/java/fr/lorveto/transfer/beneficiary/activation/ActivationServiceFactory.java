/*
 * Static helper that asks BeneficiaryActivationModule for the ActivationService, supplying an I/O
 * executor, the activation view, the interactor, an ErrorProvider and Android Resources. The view
 * and interactor come from the sibling helpers in this package. A null return makes
 * checkNotNullFromProvides throw.
 */
package fr.lorveto.transfer.beneficiary.activation;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.ActivationService;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.BeneficiaryCodeActivationView;
import fr.lorveto.transfer.beneficiary.activation.interactor.BeneficiaryCodeActivationInteractor;

import java.util.concurrent.Executor;

public final class ActivationServiceFactory {
  public static ActivationService provideActivationService(BeneficiaryActivationModule instance,
      Executor ioExecutor, BeneficiaryCodeActivationView view,
      BeneficiaryCodeActivationInteractor interactor, ErrorProvider commonContext,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivationPresenter(ioExecutor, view, interactor, commonContext, resources));
  }
}
