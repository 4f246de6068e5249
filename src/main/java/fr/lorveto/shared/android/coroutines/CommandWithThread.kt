/*
 * Pairs a no-argument action with the ThreadType it starts on.
 */
package fr.lorveto.shared.android.coroutines

data class CommandWithThread(val command: () -> Unit, val threadOnStart: ThreadType)
