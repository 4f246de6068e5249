/*
 * Holds one process-wide nonce and token in memory; clear resets both to null.
 */
package fr.lorveto.shared.android.network.datasource.apim.af90

/**
 * Store Token in memory.
 */
object Af90AuthenticationInMemoryRepository {
    var nonce: String? = null
    var apimToken: String? = null

    fun clear() {
        nonce = null
        apimToken = null
    }
}
