/*
 * The two thread choices, BACKGROUND and MAIN, that CommandWithThread starts on.
 */
package fr.lorveto.shared.android.coroutines

enum class ThreadType {
    BACKGROUND, MAIN
}
