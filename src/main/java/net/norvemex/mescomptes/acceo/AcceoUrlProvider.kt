/*
 * Exposes ServiceEndpoint.URL_ACCEO_PART through an instance method, getAcceoUrl.
 */
package net.norvemex.mescomptes.acceo

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AcceoUrlProvider {
    fun getAcceoUrl() = ServiceEndpoint.URL_ACCEO_PART
}
