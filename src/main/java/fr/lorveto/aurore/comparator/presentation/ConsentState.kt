/*
 * Whether Insurely is enabled: Pending until the first refresh, then Granted or Denied.
 */
package fr.lorveto.aurore.comparator.presentation

sealed interface ConsentState {

    object Pending : ConsentState

    object Denied : ConsentState

    object Granted : ConsentState
}
