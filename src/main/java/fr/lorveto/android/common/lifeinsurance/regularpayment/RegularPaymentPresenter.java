/*
 * Loads the regular payment for a contract through the interactor, formats it into display models
 * with the injected formatters and string resources, and passes the result or an error to the
 * view. Control runs from loadPayment to showPayment to toDisplayModel, which calls toDisplayLines
 * for the supports. Each failure becomes an ErrorDisplayModel, built either from a string resource
 * or by the ErrorProvider, and goes to one of three view error callbacks.
 */
package fr.lorveto.android.common.lifeinsurance.regularpayment;

import android.content.res.Resources;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.android.common.formatter.PercentFormatter;
import fr.lorveto.android.common.lifeinsurance.displaymodel.RegularPaymentDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.RegularPaymentSupportDisplayModel;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.lifeinsurance.payments.regular.RegularPaymentBase;
import fr.lorveto.core.entity.lifeinsurance.payments.regular.RegularPaymentsCaract;
import fr.lorveto.core.entity.lifeinsurance.payments.regular.Support;
import fr.lorveto.core.interactors.lifeinsurance.RegularPaymentInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceBaseException;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceEmptyException;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceFailureException;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceServerException;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.shared.network.exception.NetworkException;

import java.util.ArrayList;
import java.util.List;

public class RegularPaymentPresenter implements PaymentLoader {

    public RegularPaymentInteractor interactor;

    public RegularPaymentView view;

    public ErrorProvider errorMapper;

    public CurrencyFormatter currencyFormatter;

    public DateFormatter dateFormatter;

    public PercentFormatter labelFormatter;

    public MaskedNumberFormatter maskFormatter;

    public Resources resources;

    public RegularPaymentPresenter(RegularPaymentInteractor interactor,
                                   RegularPaymentView view,
                                   ErrorProvider errorMapper,
                                   CurrencyFormatter currencyFormatter,
                                   DateFormatter dateFormatter,
                                   PercentFormatter labelFormatter,
                                   MaskedNumberFormatter maskFormatter,
                                   Resources resources) {

        this.interactor = interactor;
        this.view = view;
        this.errorMapper = errorMapper;
        this.currencyFormatter = currencyFormatter;
        this.dateFormatter = dateFormatter;
        this.labelFormatter = labelFormatter;
        this.maskFormatter = maskFormatter;
        this.resources = resources;

    }

    @Override
    public void loadPayment(String contractNumber) {
        // showPayment also runs inside this try, so exceptions of the caught types become view
        // errors whether they come from the interactor or from formatting. Any other exception
        // reaches the caller, for example an index error from the account mask.
        try {

            showPayment(this.interactor.getRegularPayment(contractNumber));

        } catch (LifeInsuranceFailureException e) {
            // The failure, empty and server cases each pass a resource string to onSaveError. The
            // empty case reuses the default error text.
            view.onSaveError(new ErrorDisplayModel(resources.getString(StringResources.regular_payment_failure_error)));
        } catch (LifeInsuranceEmptyException e) {
            view.onSaveError(new ErrorDisplayModel(resources.getString(StringResources.regular_payment_default_error)));
        } catch (LifeInsuranceServerException e) {
            view.onSaveError(new ErrorDisplayModel(resources.getString(StringResources.regular_payment_server_error)));
        } catch (LifeInsuranceBaseException e) {
            // Catch clauses are tried in order, so this clause only gets a
            // LifeInsuranceBaseException that matches none of the three above, and it reports
            // through onActionError.
            view.onActionError(new ErrorDisplayModel(resources.getString(StringResources.regular_payment_default_error)));

        } catch (NetworkException e) {
            // For network errors the ErrorProvider builds the display model, not a string
            // resource, and the result goes to onLoadError.
            view.onLoadError(errorMapper.toError(e));
        }

    }

    public final RegularPaymentDisplayModel toDisplayModel(RegularPaymentBase payment) {

        RegularPaymentsCaract lifeInsuranceCaract = payment.getCaract();

        // Only the last four characters of the account number are shown.
        String accountNumber = lifeInsuranceCaract.getAccountNumber();
        // For a ten-character number, substring(6) keeps indices 6 to 9. With fewer than four
        // characters, substring throws StringIndexOutOfBoundsException, and a null number throws
        // NullPointerException.
        String maskedAccountNumber = maskFormatter.formatWithPattern(accountNumber.substring(accountNumber.length() - 4));

        String formattedAmount = currencyFormatter.formatCurrency(lifeInsuranceCaract.getRawAmount());
        String netAmount = currencyFormatter.formatCurrency(lifeInsuranceCaract.getNetAmount());
        // The charges rate uses formatPercent with no digit count, unlike the support rates below.
        String feePercent = labelFormatter.formatPercent(lifeInsuranceCaract.getChargesRate());
        String nextDate = dateFormatter.formatSmallDate(lifeInsuranceCaract.getNextPayment());

        // Arguments are positional: masked account, status label, gross amount, fee rate, net
        // amount, periodicity, next date, support lines. The net amount is passed after the fee
        // rate even though it is computed before it.
        return new RegularPaymentDisplayModel(
                maskedAccountNumber
                , lifeInsuranceCaract.getStatusLabel()
                , formattedAmount
                , feePercent
                , netAmount
                , lifeInsuranceCaract.getPeriodicity()
                , nextDate
                , toDisplayLines(lifeInsuranceCaract.getSupports()));
    }

    /**
     * Output keeps the input order, one line per support. An empty list gives an empty list, and a
     * null list throws NullPointerException at the loop.
     */
    public final List<RegularPaymentSupportDisplayModel> toDisplayLines(List<Support> supports) {

        List<RegularPaymentSupportDisplayModel> supportsDisplay = new ArrayList<>();
        for (Support support : supports) {
            // String.format inserts the formatted amount into the regular_payment_support_amount
            // template, so the amount appears only where the template has a matching format
            // specifier.
            String formattedAmount = String.format(resources.getString(StringResources.regular_payment_support_amount), currencyFormatter.formatCurrency(support.getAmount()));
            String ratePercent = labelFormatter.formatPercentWithDigits(support.getPercentage(), 2);
            supportsDisplay.add(new RegularPaymentSupportDisplayModel(
                            support.getLabel(), ratePercent, formattedAmount
                    )
            );
        }
        return supportsDisplay;
    }

    /**
     * Callable directly with a payment already loaded; this skips the interactor and the error
     * handling in loadPayment.
     */
    public final void showPayment(RegularPaymentBase payment) {
        view.showRegularPayment(toDisplayModel(payment));
    }


}
