package net.norvemex.mescomptes.notifications

import net.norvemex.mescomptes.R

/**
 * The notification settings' resources, by role: category labels, colours and header art (the
 * category presenters pick them by the category's label), the merged balance threshold row's label
 * and the threshold summary texts of the category list.
 */
object NotificationResIds {
    val incomeLabel = R.string.notification_category_income
    val expensesLabel = R.string.notification_category_expenses
    val balanceLabel = R.string.notification_category_balance
    val unusualEventsLabel = R.string.notification_category_unusual_events
    val defaultLabel = R.string.notification_category_default

    val expensesColor = R.color.notification_category_expenses
    val balanceColor = R.color.notification_category_balance
    val unusualEventsColor = R.color.notification_category_unusual_events
    val defaultColor = R.color.notification_category_default

    val expensesBackground = R.drawable.notification_category_expenses_background
    val balanceBackground = R.drawable.notification_category_balance_background
    val unusualEventsBackground = R.drawable.notification_category_unusual_events_background
    val defaultBackground = R.drawable.notification_category_default_background

    val thresholdLabel = R.string.notification_category_threshold_label
    val thresholdBelowText = R.string.notification_threshold_below
    val thresholdAboveText = R.string.notification_threshold_above
    val thresholdRangeText = R.string.notification_threshold_range
    val moreParametersText = R.string.notification_more_parameters
}
