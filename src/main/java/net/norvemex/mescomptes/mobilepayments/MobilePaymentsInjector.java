/*
 * Static setters that each put one dependency into a MobilePayFragment field. The component's
 * injection method calls all three after the analytics and main-activity injectors. No argument is
 * checked, so a null is stored as given.
 */
package net.norvemex.mescomptes.mobilepayments;

import fr.lorveto.android.common.mobilepayments.LyfPayEntryController;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointController;

public final class MobilePaymentsInjector {

    public static void injectMobilePaymentsAdapter(MobilePayFragment mobilePayFragment, LyfPayEntryController lyfPayEntryController) {
        mobilePayFragment.controller = lyfPayEntryController;
    }

    public static void injectPayPalEntrypoint(MobilePayFragment mobilePayFragment, EntryPointController entryPointController) {
        mobilePayFragment.paypalEntryPointController = entryPointController;
    }

    /**
     * The endpoint resolver lands in the fragment field named urlHelper.
     */
    public static void injectBellaRen(MobilePayFragment mobilePayFragment, EndPointResolver endPointResolver) {
        mobilePayFragment.urlHelper = endPointResolver;
    }
}
