/*
 * Declares the hook that receives a DropdownListActivity to bind.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist

interface ActivityBinder {
    fun bind(activity: DropdownListActivity)
}
