/*
 * Data for a password-update screen: header and title texts, one FieldDisplayModel, and an
 * error-mode flag.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.FieldDisplayModel

data class AggregationProfileUpdatePasswordDisplayModel(
        val header: String,
        val title: String,
        val fields: FieldDisplayModel,
        val isErrorMode: Boolean
)
