/*
 * Supplies the bearer token; null means none is available.
 */
package fr.lorveto.shared.android.network.datasource

interface TokenProvider {
    fun getToken(): String?
}
