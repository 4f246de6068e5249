/*
 * Receives the result of a logout: either an error display model or a plain logout signal.
 */
package fr.lorveto.android.common.logout

import fr.lorveto.shared.error.ErrorDisplayModel

interface LogoutCallback {
  fun onError(error: ErrorDisplayModel)

  fun onLogout()
}
