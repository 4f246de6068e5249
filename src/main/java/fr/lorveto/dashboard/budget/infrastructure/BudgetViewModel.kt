/*
 * Turns a computed budget into screen state. loadBudget runs BudgetInteractor.computeBudget on the
 * injected dispatcher inside viewModelScope and derives a fill ratio for the expense and income
 * rows. It formats the amounts, the month and the account number, then publishes a Success state
 * through uiState, which starts as Loading. Each call launches its own coroutine, and whichever
 * coroutine finishes last sets the state.
 */
package fr.lorveto.dashboard.budget.infrastructure

import fr.lorveto.dashboard.expenseColor
import fr.lorveto.dashboard.incomeColor
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.dashboard.Labels
import fr.lorveto.dashboard.budget.domain.BudgetInteractor
import fr.lorveto.designsystem.utils.TokenProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.capitalize
import java.math.BigDecimal
import java.math.MathContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BudgetViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val budgetInteractor: BudgetInteractor,
    private val resources: Resources,
    private val tokenProvider: TokenProvider,
    private val currencyFormatter: CurrencyFormatter,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val dateFormatter: DateFormatter,
) : ViewModel() {

    /**
     * Private mutable source; observers only see it through the read-only uiState.
     */
    private val mutableUiState = MutableStateFlow<BudgetUiState>(BudgetUiState.Loading)
    val uiState: StateFlow<BudgetUiState> = mutableUiState

    // Division by zero yields zero
    private fun divideSafely(value1: BigDecimal, value2: BigDecimal): BigDecimal {
        return try {
            // DECIMAL64 rounds to 16 significant digits, so quotients such as 1/3 do not throw.
            // The catch therefore only handles a zero divisor, including 0/0.
            value1.divide(value2, MathContext.DECIMAL64)
        } catch (e: ArithmeticException) {
            BigDecimal.ZERO
        }
    }

    fun loadBudget(accountId: String) {
        viewModelScope.launch(dispatcher) {
            val budget = budgetInteractor.computeBudget(accountId)

            // The larger magnitude gets a full bar and the smaller one gets its share of it. For
            // example, expenses of -300 and incomes of 1200 give 0.25 here and 1 for incomes. With
            // both at zero, the division fails and both ratios become 0.
            val currentExpensesRatio =
                if (budget.currentMonthExpenses.abs() > budget.currentMonthIncomes) {
                    1f
                } else {
                    divideSafely(
                        budget.currentMonthExpenses.abs(),
                        budget.currentMonthIncomes,
                    ).toFloat()
                }

            // Mirror of the expense ratio. When the two magnitudes are equal and nonzero, both
            // ratios take the division branch and yield 1.
            val currentIncomesRatio =
                if (budget.currentMonthIncomes > budget.currentMonthExpenses.abs()) {
                    1f
                } else {
                    divideSafely(
                        budget.currentMonthIncomes,
                        budget.currentMonthExpenses.abs(),

                    ).toFloat()
                }

            // Both rows reuse the same last-month caption; only the title, amounts, ratio and
            // color differ.
            val expenseBudget = BudgetDetailDisplayModel(
                title = resources.getString(Labels.budgetExpenses),
                currentValue = currencyFormatter.formatCurrency(budget.currentMonthExpenses),
                lastValue = currencyFormatter.formatCurrency(budget.lastMonthExpenses),
                moreDetail = resources.getString(Labels.budgetLastMonth),
                ratio = currentExpensesRatio,
                color = tokenProvider.tokenResources.colors.expenseColor(),
            )

            val incomeBudget = BudgetDetailDisplayModel(
                title = resources.getString(Labels.budgetIncomes),
                currentValue = currencyFormatter.formatCurrency(budget.currentMonthIncomes),
                lastValue = currencyFormatter.formatCurrency(budget.lastMonthIncomes),
                moreDetail = resources.getString(Labels.budgetLastMonth),
                ratio = currentIncomesRatio,
                color = tokenProvider.tokenResources.colors.incomeColor(),
            )

            // The month label comes from budget.today, the date the interactor read from its
            // clock. Rows are listed expenses first, then incomes.
            mutableUiState.value = BudgetUiState.Success(
                budgetDisplayModel = BudgetDisplayModel(
                    month = dateFormatter.formatFullYearMonthText(budget.today).capitalize(),
                    account = resources.getString(
                        Labels.budgetAccount,
                        accountNumberFormatter.formatFull(budget.account.accountNumber),
                    ),
                    details = listOf(
                        expenseBudget,
                        incomeBudget,
                    ),
                ),
            )
        }
    }
}
