/*
 * Holds static setters that place already-built view models into the activity's fields. The
 * component calls each setter once per inject(), and each setter overwrites any earlier value.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.notenrolled;

import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.KeypassRewriteActivationViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.initialize.InitializeEnrolmentViewModel;

public final class NotEnrolledActivityMembers {

    public static void injectEnrolmentViewModel(
            KeypassRewriteNotEnrolledActivity instance,
            KeypassRewriteActivationViewModel viewModel
    ){
        instance.activationViewModel = viewModel;
    }

    public static void injectAnalyticsViewModel(
            KeypassRewriteNotEnrolledActivity instance,
            AnalyticsViewModel viewModel
    ){
        instance.analyticsViewModel = viewModel;
    }

    /**
     * This view model lands in the activity's field named viewModel, not a field named after the
     * view model.
     */
    public static void injectInitializeViewModel(
            KeypassRewriteNotEnrolledActivity instance,
            InitializeEnrolmentViewModel viewModel
    ){
        instance.viewModel = viewModel;
    }


}
