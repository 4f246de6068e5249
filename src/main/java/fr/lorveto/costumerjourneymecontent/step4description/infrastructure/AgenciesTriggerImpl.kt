/*
 * Starts an agency load by delegating to AgenciesInteractor.loadAgenciesFromSession, which reads
 * its input from the session store.
 */
package fr.lorveto.costumerjourneymecontent.step4description.infrastructure

import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgenciesInteractor

class AgenciesTriggerImpl(
    private val agenciesInteractor: AgenciesInteractor
) : AgenciesTrigger {
    override fun trigger() {
        agenciesInteractor.loadAgenciesFromSession()
    }
}
