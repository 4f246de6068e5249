/*
 * Each call returns a new PinBuffer, or an IdleTimer driven by the given Clock.
 */
package fr.lorveto.android.common.grid

import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer
import fr.lorveto.shared.presenter.GridTimer as IdleTimer
import org.threeten.bp.Clock

class GridProvider {
    fun createPasswordGrid() = PinBuffer()
    fun createGridTimer(clock: Clock) = IdleTimer(clock)
}
