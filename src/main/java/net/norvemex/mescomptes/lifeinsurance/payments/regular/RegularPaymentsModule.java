/*
 * Supplies the screen's objects for the component. It builds a view-proxy holder from an executor
 * and exposes that holder's decorated view for the presenter. It builds an interactor from a
 * repository, and wraps a RegularPaymentPresenter in the executor decorator. Every method returns
 * a new object; sharing comes only from the component's DoubleCheck around the holder.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import android.content.res.Resources;

import fr.lorveto.android.common.formatter.PercentFormatter;
import fr.lorveto.android.common.lifeinsurance.regularpayment.PaymentLoader;
import fr.lorveto.android.common.lifeinsurance.regularpayment.RegularPaymentPresenter;
import fr.lorveto.android.common.lifeinsurance.regularpayment.RegularPaymentView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.RegularPaymentInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceRegularPaymentRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

import java.util.concurrent.Executor;

public class RegularPaymentsModule {

    public PaymentLoader createPaymentLoader(Executor executor, RegularPaymentView view, RegularPaymentInteractor interactor,
                                             ErrorProvider errorProvider, CurrencyFormatter currencyFormatter,
                                             DateFormatter dateFormatter, MaskedNumberFormatter maskedNumberFormatter,
                                             PercentFormatter percentFormatter, Resources resources) {
        // The presenter sits inside ExecutorRegularPaymentPresenter, so loadPayment runs on the
        // given executor. Note that the presenter constructor takes percentFormatter before
        // maskedNumberFormatter, unlike this method's parameters.
        return new ExecutorRegularPaymentPresenter(executor,
                new RegularPaymentPresenter(interactor, view, errorProvider, currencyFormatter, dateFormatter, percentFormatter, maskedNumberFormatter, resources));
    }

    public RegularPaymentInteractor createRegularPaymentInteractor(LifeInsuranceRegularPaymentRepository repository) {
        return new RegularPaymentInteractor(repository);
    }

    public RegularPaymentView createRegularPaymentView(com.elnovex.executordecorator.ValueHolder<RegularPaymentView> holder) {
        // With the proxy holder from createViewProxyHolder, this returns the proxy itself, not the
        // fragment.
        return holder.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<RegularPaymentView> createViewProxyHolder(MainThreadExecutor mainThreadExecutor) {
        // The executor given here is the one every view callback is posted to.
        return new ExecutorRegularPaymentViewProxy(mainThreadExecutor);
    }
}
