/*
 * Contract the screen implements to open the given endpoint's URL.
 */
package fr.lorveto.comptes.android.common.onlinereview.infrastructure

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

internal interface OnlineReviewView {
    fun openUrl(endpoint: ServiceEndpoint)
}
