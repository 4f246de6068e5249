/*
 * Static setters that store an error presenter, a batch manager, a feature flipper and a login
 * navigator into GreenActivity fields, one field per call with no null checks. For example, the
 * LoginNavigator is stored in the loginFactory field.
 */
package net.norvemex.mescomptes;

import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.error.ErrorPresenter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class GreenActivityInjector {
    public static void injectErrorHandler(GreenActivity target,
            ErrorPresenter errorPresenter) {
        target.baseErrorPresenter = errorPresenter;
    }

    public static void injectBatchClient(GreenActivity target, BatchManager batchWrapper) {
        target.batchWrapper = batchWrapper;
    }

    public static void injectFeatureFlipper(GreenActivity target, FeatureFlipper featureFlipper) {
        target.featureFlipper = featureFlipper;
    }

    public static void injectPrehomeLogin(GreenActivity target, LoginNavigator loginNavigator) {
        target.loginFactory = loginNavigator;
    }
}
