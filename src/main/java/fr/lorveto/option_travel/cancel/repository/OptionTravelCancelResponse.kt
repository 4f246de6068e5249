/*
 * The two outcomes of a cancel request that the interactor acts on.
 */
package fr.lorveto.option_travel.cancel.repository

enum class OptionTravelCancelResponse {
    SUCCESS, FAILURE
}
