/*
 * Declares a holder that exposes the future tab's content view model and its header view model as
 * two read-only properties.
 */
package net.norvemex.mescomptes.newmc.rop.future

import fr.lorveto.rop.future.RopFutureViewModel
import fr.lorveto.rop.future.header.RopFutureHeaderViewModel

interface RopFutureContentState {
    val content: RopFutureViewModel
    val header: RopFutureHeaderViewModel
}
