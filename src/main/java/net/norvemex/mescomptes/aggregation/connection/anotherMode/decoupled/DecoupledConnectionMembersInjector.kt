/*
 * Declares the hook that injects dependencies into a DecoupledConnectionActivity.
 */
package net.norvemex.mescomptes.aggregation.connection.anotherMode.decoupled

interface DecoupledConnectionMembersInjector {
    fun injectMembers(activity: DecoupledConnectionActivity)
}
