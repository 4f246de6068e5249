/*
 * Declares one attach operation that takes the security account detail activity.
 */
package net.norvemex.mescomptes.hubsavings.security

interface ActivityAttacher {
    fun attach(activity: HubSavingsSecurityAccountDetailActivity)
}
