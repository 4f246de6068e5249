/*
 * Assigns the view-proxy holder and the presenter to a fragment's public fields, so the component
 * can set them without touching the fragment's other members.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import fr.lorveto.android.common.lifeinsurance.regularpayment.PaymentLoader;
import fr.lorveto.android.common.lifeinsurance.regularpayment.RegularPaymentView;

public final class RegularPaymentsFragmentInjector {

    public static void injectViewProxy(RegularPaymentsFragment target,
            com.elnovex.executordecorator.ValueHolder<RegularPaymentView> viewProxy) {
        target.viewProxy = viewProxy;
    }

    public static void injectPresenter(RegularPaymentsFragment target, PaymentLoader presenter) {
        target.presenter = presenter;
    }
}
