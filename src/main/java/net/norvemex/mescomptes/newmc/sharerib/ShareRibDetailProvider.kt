/*
 * Declares one property that gives implementers the RIB detail view model.
 */
package net.norvemex.mescomptes.newmc.sharerib

import fr.lorveto.sharerib.detail.presentation.RibDetailViewModel

interface ShareRibDetailProvider {
  val ribDetailViewModel: RibDetailViewModel
}
