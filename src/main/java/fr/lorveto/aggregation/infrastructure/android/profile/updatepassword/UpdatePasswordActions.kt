/*
 * Declares the three presenter operations the update-password screen calls, each keyed by an
 * account id.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword

interface UpdatePasswordActions {
    fun loadBankForm(id: String)

    fun validatePassword(password: String, id: String)

    fun updatePassword(password: String, id: String)
}
