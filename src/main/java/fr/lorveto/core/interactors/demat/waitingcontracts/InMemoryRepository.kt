package fr.lorveto.core.interactors.demat.waitingcontracts

/**
 * Repository to store data temporary in memory
 */
class InMemoryRepository() {
    /**
     * Both stay null until consent has been initialised for a contract.
     */
    var token : String? = null
    var reference : String? = null
}
