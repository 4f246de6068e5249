/*
 * Declares the hook that injects dependencies into an AnotherModeConnectionActivity.
 */
package net.norvemex.mescomptes.aggregation.connection.anotherMode

interface AnotherModeConnectionMembersInjector {
    fun injectMembers(activity: AnotherModeConnectionActivity)
}
