/*
 * Implements NetworkMarker with no members of its own and keeps the VersioningUrlRepository it is
 * constructed with.
 */
package fr.lorveto.bellaren.network.repository.persistence

import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.network.NetworkMarker

class UrlBackedNetworkSettings(private val urlRepository: VersioningUrlRepository) : NetworkMarker
