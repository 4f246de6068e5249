/*
 * Immutable snapshot of versioning data: endpoint URLs keyed by ServiceEndpoint, update info,
 * feature flags mapped to integers, counters and an optional server date. The generated equality
 * compares every field, including both maps.
 */
package fr.lorveto.core.entity.versioning

import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl

import java.util.Date

data class Versioning(val urlEndpoints: Map<ServiceEndpoint, VersioningUrl>,
                      val applicationUpdate: ApplicationUpdate,
                      val featureFlipping: Map<String, Int>,
                      val isFresh: Boolean,
                      val knowYourCustomerCount: Int,
                      val checkScanAutoDelayTimer: Int,
                      val shouldOpenBecomeCustomerInApp: Boolean,
                      val dateServer: Date?)
