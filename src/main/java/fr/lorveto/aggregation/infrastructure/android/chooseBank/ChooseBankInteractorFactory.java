/*
 * Obtains the ChooseBankInteractor from ChooseBankModule over the given ConnectionsRepository,
 * with no state kept between calls. A null result is rejected by Dagger's non-null check.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor;
import fr.lorveto.aggregation.repository.ConnectionsRepository;

public final class ChooseBankInteractorFactory {
    public static ChooseBankInteractor create(ChooseBankModule chooseBankModule, ConnectionsRepository connectionsRepository) {
        return Preconditions.checkNotNullFromProvides(chooseBankModule.provideChooseBankInteractor(connectionsRepository));
    }
}
