/*
 * Forwards its inputs to the module's createInteractor and rejects a null result with
 * NullPointerException. Arguments pass through by position in the declared order: repository,
 * creator, canceller, session, then account interactor, whatever the parameter names suggest. The
 * component fills the session position with the main component's checkbook order repository and
 * builds the other four itself.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;
import fr.lorveto.core.interactors.checkbooks.CheckbooksOrderInteractor;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderRepository;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCanceller;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCreator;

public final class CheckbooksOrderInteractorFactory {
  public static CheckbooksOrderInteractor provideInteractor(CheckbooksOrderModule instance,
      CheckbookOrderRepository repositoryProvider, CheckbookOrderCreator repoProvider,
      CheckbookOrderCanceller checkbooksRepoProvider,
      CheckbooksOrderSession checkbooksStoreProvider, AccountsInteractor2 balanceInteractorProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.createInteractor(repositoryProvider, repoProvider, checkbooksRepoProvider, checkbooksStoreProvider, balanceInteractorProvider));
  }
}
