/*
 * Builds the AdditionalParamsInteractor through the module from the given
 * SendAdditionalDataRepository. The module's result is returned as is unless it is null, in which
 * case NullPointerException is thrown.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.connection.external.additionalParams.AdditionalParamsInteractor;
import fr.lorveto.aggregation.repository.SendAdditionalDataRepository;

public final class AdditionalParamsInteractorFactory {
  public static AdditionalParamsInteractor create(AdditionalParamsModule module, SendAdditionalDataRepository sendAdditionalDataRepository) {
    return Preconditions.checkNotNullFromProvides(module.createInteractor(sendAdditionalDataRepository));
  }
}
