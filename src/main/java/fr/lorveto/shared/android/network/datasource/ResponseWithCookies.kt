/*
 * Pairs a parsed response with the cookie strings returned with it.
 */
package fr.lorveto.shared.android.network.datasource

class ResponseWithCookies<RESPONSE>(
    val response: RESPONSE,
    val cookies: List<String>
)
