/*
 * Lets a module receive the dropdown activity once it is available.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare.dropdownlist

interface DropdownListCallback {

    fun onActivityAvailable(activity: DropdownListActivity)

}
