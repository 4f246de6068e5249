/*
 * Declares one property that gives implementers the RIB redirection view model.
 */
package net.norvemex.mescomptes.newmc.sharerib

import fr.lorveto.sharerib.presentation.ShareRibRedirectionViewModel

interface ShareRibRedirectionProvider {
  val viewModel: ShareRibRedirectionViewModel
}
