/*
 * Three-way state for the ANR mail screen: loading, disabled or enabled.
 */
package fr.lorveto.anr.presentation.router

internal sealed interface AnrMailState {
    object Loading : AnrMailState
    object Disabled : AnrMailState
    object Enabled : AnrMailState
}
