/*
 * Callback interface receiving the activity whose saving account specification was saved.
 */
package net.norvemex.mescomptes.hubsavings

interface HubSavingAccountSpecificationListener {

    fun onSpecificationSaved(savingAccountSpecificationActivity: HubSavingAccountSpecificationActivity)

}
