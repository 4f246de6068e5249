package net.norvemex.mescomptes.authentication.prehome.better.login

/**
 * View that displays a user.
 */
interface LoginUserView {
    /**
     * Display a user.
     *
     * @param userName used to identify the user.
     */
    fun showUser(userName: String?)
}
