/*
 * Fetches an account's future operations from a repository and copies the repository's degraded
 * flag into the global feature flags. The grouping methods call getRop again on each use, so each
 * call refetches and can update the flag. computeBalanceUpTo takes a map shaped like the one
 * groupOperationsByDate returns and adds to the present balance the amounts dated on or before the
 * given day. Past ROP information is delegated to the injected RopInteractor.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.rop.entity.FutureRop
import fr.lorveto.rop.repository.RopRepository
import fr.lorveto.shared.entity.features.FeatureFlag
import fr.lorveto.shared.entity.features.FeatureFlags
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.RopInformation
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class FutureRopInteractor(private val futureRopRepository: RopRepository, private val pastRopInteractor: RopInteractor) {
    fun sumOperations(operations : List<Operation>) : BigDecimal {
        var sum: BigDecimal = BigDecimal.ZERO
        operations.iterator().forEach {
            sum = sum.add(it.amount)
        }
        return sum
    }
    @Throws(BnpNetworkException::class)
    fun getRop(accountId: String): FutureRop = futureRopRepository.fetchRop(accountId).also {
        val degrade = it.isDegraded
        // A null flag leaves ROP_DEGRADE at whatever value it last had.
        if (degrade != null) {
            FeatureFlags.setEnabled(FeatureFlag.ROP_DEGRADE,degrade)
        }
    }

    @Throws(BnpNetworkException::class)
    fun groupOperationsByDate(accountId: String): Map<LocalDate, List<Operation>> =
            getRop(accountId).futureOperations.sortedWith(OperationDateComparator()).groupBy { it.date }

    /**
     * Operations are sorted by reverse case-insensitive type before grouping, so each list and the
     * insertion order of the map keys follow that order.
     */
    @Throws(BnpNetworkException::class)
    fun groupOperationsByDescription(accountId: String): Map<String, List<Operation>> =
            getRop(accountId).futureOperations.sortedWith(OperationDescriptionComparator()).groupBy { it.type }

    /**
     * Example: present balance 100, map {Jan 1: [-20], Jan 5: [50]}, date Jan 3 gives 100 + (-20)
     * + 0 = 80; an empty map returns the present balance unchanged.
     */
    fun computeBalanceUpTo(map: Map<LocalDate, List<Operation>>, date: LocalDate, presentBalance: BigDecimal): BigDecimal =
            presentBalance + map.entries.sumOf { entry: Map.Entry<LocalDate, List<Operation>> ->
                if (entry.key <= date) {
                    entry.value.sumOf { it.amount }
                } else BigDecimal.ZERO
            }
    @Throws(BnpNetworkException::class)
    fun getRopInformation(accountId: String): RopInformation =
            pastRopInteractor.getRopInformation(accountId)

}
