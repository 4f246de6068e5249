package net.norvemex.mescomptes.user

/**
 * The connected-user screen's graph (built by DaggerConnectedUserComponent).
 */
interface ConnectedUserComponent {
    fun navigateTo(activity: DisplayConnectedUserActivity)
}
