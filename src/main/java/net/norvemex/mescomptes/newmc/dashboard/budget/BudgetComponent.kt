/*
 * Declares the dependency component contract that hands out a BudgetViewModel.
 */
package net.norvemex.mescomptes.newmc.dashboard.budget

import fr.lorveto.dashboard.budget.infrastructure.BudgetViewModel

interface BudgetComponent {
    val viewModel: BudgetViewModel
}
