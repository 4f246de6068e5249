/*
 * Two header states: Loading before data arrives, Loaded afterwards.
 */
package fr.lorveto.udc.header

sealed interface UdcHeaderState {
    object Loading : UdcHeaderState
    object Loaded : UdcHeaderState
}
