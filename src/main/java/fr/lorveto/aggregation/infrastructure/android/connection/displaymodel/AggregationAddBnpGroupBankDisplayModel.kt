/*
 * Holds immutable data for a bank-adding screen: a message, a drawable resource id for the icon, a
 * title and an information header.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.displaymodel

import androidx.annotation.DrawableRes

data class AggregationAddBnpGroupBankDisplayModel(
        val message: String,
        @DrawableRes val iconResId: Int,
        val title: String,
        val informationsHeader: String
)
