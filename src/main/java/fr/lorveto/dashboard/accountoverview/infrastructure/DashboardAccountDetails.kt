package fr.lorveto.dashboard.accountoverview.infrastructure

/**
 * One dashboard section: its title, the section total as text and its per-family rows.
 */
data class DashboardAccountDetails(
    val title: String,
    val value: String,
    val detailList: List<AccountDetails>,
)
