/*
 * Static helper that obtains the ThreatMetrixSession from
 * ThreatMetrixModule.provideThreatMetrixAnalyzer, passing the executor, the ThreatMetrixWrapper
 * delegate and the FeatureFlipper through unchanged.
 */
package fr.lorveto.android.common.authentication.login;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.authentication.login.threatmetrix.ThreatMetrixSession;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class ThreatMetrixFactory {
    public static ThreatMetrixSession provideThreatMetrix(ThreatMetrixModule module, Executor executor, ThreatMetrixWrapper delegate, FeatureFlipper featureFlipper) {
        // A null from the module is rejected here by Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideThreatMetrixAnalyzer(executor, delegate, featureFlipper));
    }
}
