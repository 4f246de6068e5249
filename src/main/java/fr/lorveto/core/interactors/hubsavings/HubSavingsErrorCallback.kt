/*
 * Callback contract through which hub savings code receives NetworkException failures.
 */
package fr.lorveto.core.interactors.hubsavings

import fr.lorveto.shared.network.exception.NetworkException

interface HubSavingsErrorCallback {
    fun onError(e: NetworkException)
}
