/*
 * Outcome of loading the settings: either the instant transfer flag or the exception that stopped
 * the load.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings.interactor

sealed class InfosClientResponse2 {
    data class Success(val isVirementInstantActivated: Boolean) : InfosClientResponse2()
    data class Failure(val exception: Throwable) : InfosClientResponse2()
}
