/*
 * Builds category summaries of one account's credit or debit operations within a period, for a
 * donut-style breakdown. summarizeByCategory passes a key choice to groupByKey. groupByKey takes
 * the list from filterOperations, then narrows credits to a fixed set of parent categories.
 * topOperations and the count helpers work on the resulting groups, and the month period falls
 * back to the clock date when the account date cannot be fetched.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.DonutPeriod
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.OperationGroup
import fr.lorveto.shared.isBetweenBoundaries
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.math.BigDecimal
import java.math.RoundingMode

open class OperationStatistics(val pastRopInteractor : RopInteractor,
														val clock: Clock) {
	
	/**
	 * Upper bound on how many groups topOperations returns.
	 */
	private val defaultLimit = 5
	
	@Throws(BnpNetworkException::class, RopInteractorException::class)
	open fun summarizeByCategory(accountId : String, isCredit: Boolean, period: DonutPeriod)
			: List<OperationGroup> {
		// Credits are grouped by their own category id and debits by their parent category id, so
		// a debit summary is one level coarser.
		return groupByKey(accountId, isCredit, period) {
			if (isCredit) it.category.categoryId else it.category.parentCategoryId
		}
	}
	
	fun topOperations(list : List<OperationGroup>): List<OperationGroup> {
		// Capping the limit at the list size keeps subList in range: 3 groups give all 3, 8 give
		// the top 5.
		val limit = if (list.size < defaultLimit) list.size else defaultLimit
		return list.sortedByDescending { it.percentage }.subList(0, limit)
	}
	
	open fun currentMonthPeriod(accountId: String) : DonutPeriod {
		val today = try {
			pastRopInteractor.getAccountDate(accountId)
		} catch (exception : BnpNetworkException) {
			// A network failure falls back to today's date from the injected clock rather than
			// failing the call.
			LocalDate.now(clock)
		}
		// The period runs from the first of the month to the reference date, e.g. 14 March gives 1
		// March to 14 March.
		return DonutPeriod(YearMonth.from(today).atDay(1), today)
	}
	
	@Throws(BnpNetworkException::class)
	private fun groupByKey(accountId: String,
												 isCredit: Boolean,
												 period: DonutPeriod,
												 keySelector: (Operation) -> Int): List<OperationGroup> {
		
		// Credits only keep operations whose parent category is one of these ids
		val filteredOperations =  filterOperations(accountId, isCredit, period)
			.filter {
				!isCredit || it.category.parentCategory.categoryId == 1200 ||
						arrayOf(17000, 18000, 19000, 20000, 21000)
							.contains(it.category.parentCategory.categoryId)
			}
		
		// Each group's percentage is its sum divided by the sum of all kept operations, floored to
		// 4 decimals: 30 out of 120 gives 0.25. The result is sorted by that share, largest first.
		return filteredOperations
			.groupBy(keySelector).map {
				// The group's Category is rebuilt from the id key alone.
				OperationGroup(
					Category(it.key),
					it.value.sumWithBigDecimal(),
					it.value.sumWithBigDecimal().divide(filteredOperations.sumWithBigDecimal(), 4, RoundingMode.FLOOR).toDouble(),
					it.value.size)
			}.sortedByDescending { it.percentage }
		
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
			// An empty selection is reported as an exception, never as an empty list.
			throw RopInteractorException()
		}
		return filteredOperations
	}
	
	private fun List<Operation>.sumWithBigDecimal(category: Category? = null) =
		this.filter { category == null || it.category == category }
			.fold(BigDecimal.ZERO) { accumulator, operation ->
				accumulator.add(operation.amount)
			}
	
	/**
	 * A null category totals every group's amount.
	 */
	open fun countAmountOperationByCategory(list: List<OperationGroup>, category: Category? = null): BigDecimal =
		list.filter { category == null || it.category == category }
			.fold(BigDecimal.ZERO) { accumulator, group ->
				accumulator.add(group.amount)
			}
	
	/**
	 * A null category counts the operations of every group.
	 */
	open fun countOperationByCategory(list: List<OperationGroup>, category: Category? = null): Int =
		list.filter { category == null || it.category == category }
			.fold(0) { accumulator, group ->
				accumulator.plus(group.count)
			}
}
