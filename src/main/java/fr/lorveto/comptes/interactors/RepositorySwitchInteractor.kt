package fr.lorveto.comptes.interactors

import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore

/**
 * Variation multi-repository de l'AccountsInteractor permettant de switcher l'usage entre un repo sans agrégat et un repo
 * avec l'agrégat.
 */
open class RepositorySwitchInteractor(internalRepository: AccountRepository, aggregRepo: AccountRepository, familyFlatter: QuickActionsConfig, sessionRepository: SessionStore) : AccountsInteractor2(internalRepository, aggregRepo, familyFlatter, sessionRepository) {

    @JvmField
    val internalRepo = internalRepository
    @JvmField
    val aggregateRepo = aggregRepo
    /**
     * Both repositories are kept so the choice can be switched back and forth at any time; true
     * selects the aggregate repository, false the internal one.
     */
    open fun selectRepository(aggregationActivated: Boolean) {
        repository = (if (aggregationActivated) aggregateRepo else internalRepo)
    }

}
