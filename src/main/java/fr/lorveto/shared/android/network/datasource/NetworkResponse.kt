/*
 * Separates a reply that carries a parsed body from one that carries only its HTTP code, as with
 * an empty 204 reply.
 */
package fr.lorveto.shared.android.network.datasource

sealed class NetworkResponse<out RESPONSE> {
    abstract val httpCode: Int

    data class ResponseWithCode<out RESPONSE>(override val httpCode: Int, val response: RESPONSE) :
        NetworkResponse<RESPONSE>()

    data class ResponseOnlyCode204<out RESPONSE>(override val httpCode: Int) : NetworkResponse<RESPONSE>()
}
