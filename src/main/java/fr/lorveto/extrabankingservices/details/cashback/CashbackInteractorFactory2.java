/*
 * Builds the cashback status interactor from an eligibility interactor and a consent repository by
 * delegating to the given factory's createStatusInteractor. get always throws
 * UnsupportedOperationException, so only the static method supplies a value.
 */
package fr.lorveto.extrabankingservices.details.cashback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository;
import fr.lorveto.cashback.enlisted.eligibility.interactor.EligibilityInteractor;
import fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor;

public final class CashbackInteractorFactory2 implements Factory<CashbackStatusInteractor> {
  @Override
  public CashbackStatusInteractor get() {
    throw new UnsupportedOperationException();
  }

  public static CashbackStatusInteractor provideInteractor(CashbackInteractorFactory instance,
      EligibilityInteractor eligibilityInteractor, OneTrustConsentRepository consentRepository) {
    // A null interactor from createStatusInteractor becomes a NullPointerException here rather
    // than a null dependency.
    return Preconditions.checkNotNullFromProvides(instance.createStatusInteractor(eligibilityInteractor, consentRepository));
  }
}
