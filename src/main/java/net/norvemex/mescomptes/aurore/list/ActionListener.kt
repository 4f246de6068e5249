/*
 * Callback that receives the contract list fragment an action came from.
 */
package net.norvemex.mescomptes.aurore.list

interface ActionListener {

    fun onAction(fragment: AuroreContractListFragment)
}
