/*
 * A mutable on/off switch, on by default; while it is off, incoming push messages are ignored.
 */
package fr.lorveto.android.common.push

class PushToggle {
    private var enabled = true

    fun disable() {
        enabled = false
    }

    fun enable() {
        enabled = true
    }

    val isEnabled:Boolean
        get() = enabled
}
