/*
 * Storage location and app identifier, handed as the first two arguments to startSDK.
 */
package fr.lorveto.onetrust

data class OneTrustConfig(
    val storageLocation: String,
    val appIdentifier: String
)
