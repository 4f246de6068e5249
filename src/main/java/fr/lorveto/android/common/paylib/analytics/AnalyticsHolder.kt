/*
 * Keeps the analytics tracker given at construction; the empty companion object lets extensions be
 * declared on it.
 */
package fr.lorveto.android.common.paylib.analytics

import fr.lorveto.shared.android.analytics.AnalyticsTracker2

class AnalyticsHolder(val analyticsWrapper: AnalyticsTracker2) {

    companion object
}
