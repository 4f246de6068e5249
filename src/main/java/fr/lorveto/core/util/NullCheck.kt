/*
 * Reports whether any argument is null; with no arguments it returns false.
 */
package fr.lorveto.core.util

class NullCheck {
    companion object {
        fun anyNull(vararg args: Any?) = args.any { it == null }
    }
}
