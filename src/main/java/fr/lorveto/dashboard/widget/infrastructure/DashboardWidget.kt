package fr.lorveto.dashboard.widget.infrastructure

sealed class DashboardWidget(
    open val widgetName: String,
    open val widgetDescription: String?,
) {
    data class Summary(
        override val widgetName: String,
        override val widgetDescription: String?,
    ) : DashboardWidget(widgetName = widgetName, widgetDescription = widgetDescription)

    data class Savings(
        override val widgetName: String,
        override val widgetDescription: String?,
    ) : DashboardWidget(widgetName = widgetName, widgetDescription = widgetDescription)

    data class Cashback(
        override val widgetName: String,
        override val widgetDescription: String?,
    ) : DashboardWidget(widgetName = widgetName, widgetDescription = widgetDescription)

    data class CarbonFootprint(
        override val widgetName: String,
        override val widgetDescription: String?,
    ) : DashboardWidget(widgetName = widgetName, widgetDescription = widgetDescription)

    /**
     * Keeps the account identity so the widget can be turned back into AccountWidgetData with the
     * same account and flag.
     */
    data class BudgetAccount(
        override val widgetName: String,
        override val widgetDescription: String?,
        val accountId: String,
        val isMainAccount: Boolean,
    ) : DashboardWidget(widgetName = widgetName, widgetDescription = widgetDescription)
}
