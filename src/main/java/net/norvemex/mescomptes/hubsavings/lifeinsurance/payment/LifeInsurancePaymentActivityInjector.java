/*
 * Static setters that each assign one of the four payment view models straight to a field of
 * LifeInsurancePaymentActivity, so DaggerLifeInsurancePaymentComponent can fill them after the
 * shared layers.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.payment;

import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentCommonViewModel;
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentStep1ViewModel;
import fr.lorveto.lifeinsurance.infrastructure.payment.PaymentStatusViewModel;
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentStep3ViewModel;

public final class LifeInsurancePaymentActivityInjector {
    public static void injectPaymentPresenter(LifeInsurancePaymentActivity activity, LifeInsurancePaymentCommonViewModel lifeInsurancePaymentCommonViewModel) {
        activity.lifeInsurancePaymentCommonViewModel = lifeInsurancePaymentCommonViewModel;
    }

    public static void injectPaymentHandler(LifeInsurancePaymentActivity activity, LifeInsurancePaymentStep1ViewModel lifeInsurancePaymentStep1ViewModel) {
        activity.lifeInsurancePaymentStep1ViewModel = lifeInsurancePaymentStep1ViewModel;
    }

    /**
     * Stores the PaymentStatusViewModel in the activity's lifeInsurancePaymentStep2ViewModel
     * field, so the step-2 slot holds the status view model.
     */
    public static void injectPaymentMapper(LifeInsurancePaymentActivity activity, PaymentStatusViewModel paymentStatusViewModel) {
        activity.lifeInsurancePaymentStep2ViewModel = paymentStatusViewModel;
    }

    /**
     * Fills the step-3 field; when the payment component builds the value, it holds the same
     * OperationAmounts as the step-1 view model.
     */
    public static void injectNotificationService(LifeInsurancePaymentActivity activity, LifeInsurancePaymentStep3ViewModel paymentStep3ViewModel) {
        activity.lifeInsurancePaymentStep3ViewModel = paymentStep3ViewModel;
    }
}
