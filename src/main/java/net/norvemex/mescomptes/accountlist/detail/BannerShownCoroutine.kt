package net.norvemex.mescomptes.accountlist.detail

import fr.lorveto.celebrus.WrappedContentAction

/**
 * Reports that a Celebrus banner has been shown.
 */
internal fun AccountListFragment.bannerShownCoroutine(
    data: WrappedContentAction
) {
    // Forwards the banner data unchanged.
    celebrusUdcController.sendTracking(data)
}
