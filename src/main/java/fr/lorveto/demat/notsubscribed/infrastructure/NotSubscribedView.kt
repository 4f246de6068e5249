/*
 * Callbacks the not-subscribed controller calls: ORL state, the deactivation button and panel, and
 * errors.
 */
package fr.lorveto.demat.notsubscribed.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface NotSubscribedView {

  fun showOrlEnabled()

  fun showOrlDisabled()

  fun showError(displayModel: ErrorDisplayModel)

  fun showDeactivationButton()

  fun showDeactivation()

  fun hideDeactivation()

}
