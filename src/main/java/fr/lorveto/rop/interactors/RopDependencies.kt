/*
 * Groups eight injected collaborators into one read-only holder, so code that needs several of
 * them can take a single argument; it has no behaviour of its own.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.rop.repository.ObjectCache
import fr.lorveto.rop.repository.ObjectStore
import fr.lorveto.rop.repository.RopEvent

class RopDependencies(
    val futureRopInteractor: FutureRopInteractor,
    val pastRopInteractor: RopInteractor,
    val choixTriOperationsFutureRepository: ObjectCache,
    val choixTriOperationsLiquiditeRepository: ObjectStore,
    val ropSortInteractor: OperationSorter,
    val futureOperationsFilter: RopInteractorsConstants,
    val pastOperationsFacade: RopRepositories,
    val futureOperationsRepository: RopEvent
)
