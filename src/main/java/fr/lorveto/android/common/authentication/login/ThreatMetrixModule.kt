/*
 * Assembles the ThreatMetrix objects. The wrapper is a ThreatMetrixProfiler built from the
 * context, a UuidGenerator and the session store. The session handed to callers is an
 * ExecutorThreatMetrix around a FeatureFlaggedThreatMetrixSession, which in turn holds the wrapper
 * and the feature flipper.
 */
package fr.lorveto.android.common.authentication.login

import android.content.Context
import fr.lorveto.android.common.authentication.login.threatmetrix.FeatureFlaggedThreatMetrixSession
import fr.lorveto.android.common.authentication.login.threatmetrix.ThreatMetrixSession
import fr.lorveto.android.common.threatmetrix.ThreatMetrixProfiler
import fr.lorveto.core.util.UuidGenerator
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import java.util.concurrent.Executor

class ThreatMetrixModule {

    fun provideThreatMetrixAnalyzer(
        executor: Executor,
        threatMetrixWrapper: ThreatMetrixWrapper,
        featureFlipper: FeatureFlipper
    ): ThreatMetrixSession {
        // The wrapper passed in here is a separate argument, so callers decide whether it is the
        // same instance that provideThreatMetrixWrapper returns.
        return ExecutorThreatMetrix(
            executor,
            FeatureFlaggedThreatMetrixSession(
                threatMetrixWrapper,
                featureFlipper
            )
        )
    }

    fun provideThreatMetrixWrapper(context: Context, idGenerator: UuidGenerator, sessionRepository: SessionStore): ThreatMetrixWrapper {
        return ThreatMetrixProfiler(context, idGenerator, sessionRepository)
    }
}
