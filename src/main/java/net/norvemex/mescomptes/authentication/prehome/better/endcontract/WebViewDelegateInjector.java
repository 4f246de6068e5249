/*
 * Stores the R3cViewModel in an R3cWebViewDelegateActivity's viewModel field;
 * WebViewDelegateComponent calls it after injectGreenActivity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.endcontract;

import fr.lorveto.android.common.emergency.helpemergency.presentation.R3cViewModel;

public final class WebViewDelegateInjector
{
    public static void setEmergencyPresentation(R3cWebViewDelegateActivity instance,R3cViewModel viewModel)
    {
        instance.viewModel=viewModel;
    }
}
