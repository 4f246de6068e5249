/*
 * Lets a component be asked to reload or redraw its content.
 */
package net.norvemex.mescomptes.transfer.configuration.common

interface Refreshable {

    fun refresh()
}
