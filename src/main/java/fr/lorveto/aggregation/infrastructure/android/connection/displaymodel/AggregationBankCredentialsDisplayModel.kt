/*
 * Groups the field models for a credentials form; the complementary field may be null, and a flag
 * says whether the password is hidden.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.displaymodel

data class AggregationBankCredentialsDisplayModel(
        val loginField: FieldDisplayModel,
        val passwordField: FieldDisplayModel,
        val complementaryField: FieldDisplayModel?,
        val shouldHidePassword: Boolean
)
