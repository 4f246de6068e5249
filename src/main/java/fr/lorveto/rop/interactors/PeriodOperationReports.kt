/*
 * Builds per-category and per-day reports of one account's credit or debit operations within a
 * period, and moves such periods by whole months. Every report starts from filterOperations, which
 * keeps operations of the chosen sign whose date lies in the period and throws when none remain.
 * summarizeByCategory groups them by full category. filterSummariesByCategory and the sum and
 * count helpers work on those groups. The period helpers compare a period's end with the account
 * date fetched from the interactor.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.DonutPeriod
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.OperationGroup
import fr.lorveto.shared.isBetweenBoundaries
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.math.BigDecimal
import java.math.RoundingMode

open class PeriodOperationReports(val pastRopInteractor : RopInteractor) {
	
	@Throws(BnpNetworkException::class)
	open fun currentMonthPeriod(accountId: String): DonutPeriod {
		// Unlike OperationStatistics, a network failure here propagates instead of falling back to
		// a clock date.
		val today = pastRopInteractor.getAccountDate(accountId)
		return DonutPeriod(YearMonth.from(today).atDay(1), today)
	}
	
	@Throws(BnpNetworkException::class)
	open fun isPeriodEndAfterDate(period: DonutPeriod, accountId: String) =
		period.to.isAfter(pastRopInteractor.getAccountDate(accountId))
	
	@Throws(BnpNetworkException::class)
	open fun isPeriodEndBeforeNextDate(period: DonutPeriod, accountId: String) =
		period.to.isBefore(pastRopInteractor.getAccountDate(accountId).plusDays(1))
	
	@Throws(BnpNetworkException::class, RopInteractorException::class)
	open fun summarizeByCategory(accountId : String,
													isCredit: Boolean,
													period: DonutPeriod)
			: List<OperationGroup> {
		
		val filteredOperations =  filterOperations(accountId, isCredit, period)
		
		// Groups are keyed by the whole Category. Each share is the group sum over the total,
		// floored to 4 decimals. Results are ordered by absolute amount, so debit and credit
		// groups both list their largest first.
		return filteredOperations
			.groupBy{ it.category }
			.map {
				OperationGroup(
					it.key,
					it.value.sumWithBigDecimal(),
					it.value.sumWithBigDecimal().divide(
						filteredOperations.sumWithBigDecimal(),
						4,
						RoundingMode.FLOOR
					).toDouble(),
					it.value.size
				)
			}.sortedByDescending { it.amount.abs() }
	}
	
	@Throws(BnpNetworkException::class, RopInteractorException::class)
	open fun groupByDate(accountId: String,
													isCredit: Boolean,
													category: Category,
													period: DonutPeriod)
			: Map<LocalDate, List<Operation>> {

		// Throws when the period has no operations of the chosen sign at all. When only the
		// category filter removes everything, it returns an empty map instead.
		return filterOperations(accountId, isCredit, period)
			.filter { it.category == category}
			.groupBy { it.date }

	}
	@Throws(BnpNetworkException::class)
	private fun filterOperations(accountId: String,
											 isCredit: Boolean,
											 period: DonutPeriod)
			: List<Operation> {
		val filteredOperations = pastRopInteractor.getOperations(accountId)
			.filter {
				if (isCredit) it.isPositive else it.isNegative
			}
			.filter {
				it.date.isBetweenBoundaries(period.from, period.to)
			}
		
		if (filteredOperations.isEmpty()) {
			throw RopInteractorException()
		} else {
			return filteredOperations
		}
	}
	
	@Throws(BnpNetworkException::class)
	open fun filterSummariesByCategory(accountId : String,
																isCredit: Boolean,
																category: Category,
																period: DonutPeriod)
			: List<OperationGroup> {
		
		// The full summary is computed first, so the kept group's percentage is still its share of
		// all operations of that sign in the period.
		return summarizeByCategory(accountId, isCredit, period).filter { it.category == category }
	}
	
	private fun List<Operation>.sumWithBigDecimal(category: Category? = null) =
		this.filter { category == null || it.category == category }
			.fold(BigDecimal.ZERO) { accumulator, operation ->
				accumulator.add(operation.amount)
			}
	
	/**
	 * A null category totals every group.
	 */
	open fun sumAmountByCategory(list: List<OperationGroup>, category: Category?): BigDecimal =
		list.filter { category == null || it.category == category }
			.fold(BigDecimal.ZERO) { accumulator, group ->
				accumulator.add(group.amount)
			}
	
	/**
	 * A null category counts the operations of every group.
	 */
	open fun countByCategory(list: List<OperationGroup>, category: Category?): Int =
		list.filter { category == null || it.category == category }
			.fold(0) { accumulator, group ->
				accumulator.plus(group.count)
			}
	
	open fun nextMonthPeriod(period: DonutPeriod): DonutPeriod {
		// Both ends move one month forward, and the end snaps to month end: 1 February to 14
		// February becomes 1 March to 31 March.
		return DonutPeriod(
			YearMonth.from(period.from).plusMonths(1).atDay(1),
			YearMonth.from(period.to).plusMonths(1).atEndOfMonth()
		)
	}
	
	open fun previousMonthPeriod(period: DonutPeriod): DonutPeriod {
		// Both ends move one month back, and the end snaps to month end: 1 March to 14 March
		// becomes 1 February to the last day of February.
		return DonutPeriod(
			YearMonth.from(period.from).minusMonths(1).atDay(1),
			YearMonth.from(period.to).minusMonths(1).atEndOfMonth()
		)
	}
	
}
