package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalInfo.ui

/**
 * Receives the entered fields as (key, value) pairs, in the order the fields were shown.
 */
interface AdditionalInfoCallback {

    /**
     * Called when the user validates the additional information fields
     */
    fun onFieldsSubmitted(fields: List<Pair<String, String>>)
}
