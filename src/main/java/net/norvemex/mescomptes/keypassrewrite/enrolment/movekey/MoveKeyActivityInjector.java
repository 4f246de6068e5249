/*
 * Writes the three view models into fields of KeypassRewriteMoveKeyActivity by direct assignment,
 * which needs those fields to be visible within this package. The component calls these setters
 * last, in the order initialize, activation, analytics. A null argument is stored as is.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.movekey;

import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.KeypassRewriteActivationViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.initialize.InitializeEnrolmentViewModel;

public final class MoveKeyActivityInjector {
    public static void setEnrolmentViewModel(KeypassRewriteMoveKeyActivity instance, KeypassRewriteActivationViewModel activationViewModel) {
        instance.activationViewModel = activationViewModel;
    }

    public static void setAnalyticsViewModel(KeypassRewriteMoveKeyActivity instance, AnalyticsViewModel analyticsViewModel) {
        instance.analyticsViewModel = analyticsViewModel;
    }

    public static void setInitializeViewModel(KeypassRewriteMoveKeyActivity instance, InitializeEnrolmentViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
