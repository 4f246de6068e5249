/*
 * Callback contract whose one method receives a HubSavingsAccountFamiliesFragment.
 */
package net.norvemex.mescomptes.hubsavings.families

interface FamilyEventListener {

    fun onEvent(event: HubSavingsAccountFamiliesFragment)
}
