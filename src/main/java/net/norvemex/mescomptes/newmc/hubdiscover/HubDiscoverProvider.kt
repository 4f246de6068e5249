/*
 * Exposes the Discover hub view model to whichever component implements it.
 */
package net.norvemex.mescomptes.newmc.hubdiscover

import fr.lorveto.hubdiscover.DiscoverHubViewModel

interface HubDiscoverProvider {
    val hubDiscover: DiscoverHubViewModel
}
