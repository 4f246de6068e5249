/*
 * Contract for fetching a past ROP from a query. It also holds shared helpers that build
 * per-account keys, one fixed and one that rotates over time.
 */
package fr.lorveto.rop.repository

import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop

interface InstantPositionRepository {

    fun fetchPosition(
        query: NewRopQuery,
        renewDataIfInstantPosition: Boolean,
        bypassTTL: Boolean
    ): PastRop

    object InstantPositionKeys {
        @JvmStatic
        val lock = Any()

        @JvmStatic
        fun legacyKey(accountId: String) = "NEW_PASTROP_$accountId"

        // Key changes every 10 seconds
        @JvmStatic
        fun timedKey(accountId: String, currentTimeMillis: Long): String {
            // For 1_234_567 ms: 1234 s, period 123, so the key is NEW_PASTROP_acc_123.
            val currentPeriod10s = (currentTimeMillis / 1000L) / 10L
            return "${legacyKey(accountId)}_$currentPeriod10s"
        }
    }
}
