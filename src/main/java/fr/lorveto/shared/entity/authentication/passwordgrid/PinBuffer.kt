/*
 * Keeps typed digits in a deque next to the grid in use; formatDigits turns the digits into a
 * string, and every member is open for overriding.
 */
package fr.lorveto.shared.entity.authentication.passwordgrid

import java.util.ArrayDeque
import java.util.Locale

/**
 * Buffer of the digits typed on a password grid, with the grid in use
 */
@Suppress("UndesirableClassUsage")
open class PinBuffer {

    private val digits: ArrayDeque<Int> = ArrayDeque(6)
    private var currentGrid: PasswordGrid? = null


    open fun formatDigits(): String {
        val sb = StringBuilder()
        for (digit in getDigits()) {
            // Zero-pads each digit to two characters with a fixed locale, so 3 then 12 gives
            // "0312" and an empty deque gives "".
            val stringDigit = String.format(Locale.FRANCE, "%02d", digit)
            sb.append(stringDigit)
        }
        return sb.toString()
    }

    open fun clear() {
        setGrid(null)
    }

    open fun getGrid(): PasswordGrid? {
        return currentGrid
    }

    /**
     * Returns the live deque, so callers add or remove digits on it directly.
     */
    open fun getDigits(): java.util.ArrayDeque<Int> {
        return digits
    }

    open fun setGrid(grid: PasswordGrid?) {
        this.currentGrid = grid
    }

    companion object
}
