/*
 * Maps the dashboard widget labels to their Android string resource ids, so mappers and view
 * models reach them through these names rather than through R directly.
 */
package fr.lorveto.dashboard

import net.norvemex.mescomptes.R

/**
 * The string resources of the dashboard widgets, by the names their mappers and view models use.
 */
object Labels {
    /**
     * Names come in upper-case, camel-case and snake-case forms, and callers must use each exactly
     * as it is spelled here.
     */
    val ASSETS = R.string.dashboard_assets
    val CREDITS = R.string.dashboard_credits
    val budgetAccount = R.string.dashboard_budget_account
    val budgetExpenses = R.string.dashboard_budget_expenses
    val budgetIncomes = R.string.dashboard_budget_incomes
    val budgetLastMonth = R.string.dashboard_budget_last_month
    /**
     * A widget's title and its description are separate entries: the budget widget, for example,
     * has both dashboard_widget_budget and dashboard_widget_budget_description.
     */
    val dashboard_widget_budget = R.string.dashboard_widget_budget
    val dashboard_widget_budget_description = R.string.dashboard_widget_budget_description
    val dashboard_widget_carbon_footprint = R.string.dashboard_widget_carbon_footprint
    val dashboard_widget_cashback = R.string.dashboard_widget_cashback
    val dashboard_widget_cashback_description = R.string.dashboard_widget_cashback_description
    val dashboard_widget_main_account_owner = R.string.dashboard_widget_main_account_owner
    val dashboard_widget_savings = R.string.dashboard_widget_savings
    val dashboard_widget_summary = R.string.dashboard_widget_summary
    val main_account_description = R.string.dashboard_main_account_description
}
