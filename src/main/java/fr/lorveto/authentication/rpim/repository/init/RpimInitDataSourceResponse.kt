/*
 * Pairs the parsed init JSON with the URL that the response came from.
 */
package fr.lorveto.authentication.rpim.repository.init

data class RpimInitDataSourceResponse(
    val jsonResponse: JsonRpimInitResponse,
    val loginUrl: String
)
