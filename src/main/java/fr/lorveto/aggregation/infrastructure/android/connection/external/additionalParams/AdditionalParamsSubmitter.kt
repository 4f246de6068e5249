/*
 * Entry point that takes a connection id and the entered key/value fields.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams

interface AdditionalParamsSubmitter {
	fun submit(connectionId: Int, fields: List<Pair<String, String>>)
}
