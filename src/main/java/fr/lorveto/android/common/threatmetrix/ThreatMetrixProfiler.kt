/*
 * Connects the ThreatMetrixWrapper interface to the TMX profiling SDK through its shared
 * TMXProfiling instance. setSessionId initializes that instance with an org ID. clearSession then
 * profiles under a new UUID and stores the session ID that the SDK reports in SessionStore.
 * getSessionId reads that stored value back.
 */
package fr.lorveto.android.common.threatmetrix

import android.content.Context

import com.tortazo.threatmetrix.TMXConfig
import com.tortazo.threatmetrix.TMXProfiling
import com.tortazo.threatmetrix.TMXProfilingOptions

import fr.lorveto.android.common.authentication.login.ThreatMetrixWrapper
import fr.lorveto.core.util.UuidGenerator
import fr.lorveto.shared.session.SessionStore

import timber.log.Timber

class ThreatMetrixProfiler(val context: Context,
                           private val idGenerator: UuidGenerator,
                           private val sessionRepository: SessionStore) : ThreatMetrixWrapper {
    override fun setSessionId(orgId: String) {
        val config = TMXConfig()
            .setOrgId(orgId)
            .setFPServer("fp.server.example")
            .setContext(context)
        // init goes to the process-wide singleton, so the later profile call in clearSession runs
        // against this configuration.
        TMXProfiling.getInstance().init(config)
    }

    override fun clearSession() {
        try {
            val clientId = idGenerator.newUuid().toString()
            TMXProfilingOptions().setSessionID(clientId).let {
                // If the callback's result is null, null is passed to setUserIdValue.
                TMXProfiling.getInstance().profile(it) { result ->
                    sessionRepository.setUserIdValue(result?.sessionID)
                }
            }
        } catch (e: NullPointerException) {
            // Only a NullPointerException from the try block is caught, and it is logged; in that
            // case nothing is stored.
            Timber.w("ThreatMetrix // We can't invoke cancelProfiling.")
        }
    }

    override fun getSessionId(): String? = sessionRepository.userId
}
