/*
 * Declares a callback that receives a user, an account count and two flags.
 */
package fr.lorveto.shared.entity

import fr.lorveto.shared.entity.user.User

interface UserChangeListener {
    fun onUserChanged(user: User, initPart: Boolean, accountsCount: Int, isSimulation: Boolean)
}
