/*
 * Listener contract with three methods: owner choice from an array and a position, error display,
 * and dismissal.
 */
package fr.lorveto.android.common.hubsavings

import fr.lorveto.shared.error.ErrorDisplayModel

interface HubSavingsErrorListener {

  fun showOwnerSelection(owners: Array<String>, ownerPosition: Int)
  fun onError(error: ErrorDisplayModel)
  fun onDismiss()
}
