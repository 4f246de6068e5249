/*
 * Creates the opposed-debit interactor and its session object as plain new instances, with no
 * caching, so each call returns a fresh object. OpposedDebitInteractorFactory and
 * OpposedDebitUseCaseFactory call these methods.
 */
package fr.lorveto.android.common.oppodebit;

import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitSession;
import fr.lorveto.core.repository.oppodebit.OppoDebitCacheRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitConfigRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitListRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitUrlRepository;

/**
 * Provide interactor and use cases.
 */
public class OpposedDebitModule {

  /**
   * Create the main interactor.
   */
    public OpposedDebitInteractor createOpposedDebitInteractor(OppoDebitCacheRepository initRepository,
                                                               OppoDebitListRepository accountsRepository,
                                                               OppoDebitRepository historyRepository,
                                                               OpposedDebitSession opposedDebitSession,
                                                               OppoDebitUrlRepository saveRepository,
                                                               OppoDebitConfigRepository prepaRepository) {
        // The constructor receives the session third and the history repository fourth, which
        // differs from this method's parameter list. Any edit must track each position.
        return new OpposedDebitInteractor(initRepository,accountsRepository,opposedDebitSession,historyRepository,saveRepository,prepaRepository);
    }

  /**
   * Create the session use case.
   */
    public OpposedDebitSession createOpposedDebitUseCase() {
        // Needs no dependencies, and every call makes a separate session.
        return new OpposedDebitSession();
    }

}
