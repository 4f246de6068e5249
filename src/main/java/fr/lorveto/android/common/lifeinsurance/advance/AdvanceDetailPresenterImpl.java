/*
 * Loads one advance by contract id through the interactor and turns it into a
 * LifeInsuranceAdvanceDisplayModel with formatted amounts, the last rate and a refund percentage.
 * It then pushes either that model or a mapped error to the view. It runs synchronously on
 * whatever thread calls fetchDetail; in this package, that is the executor of
 * ExecutorAdvanceDetailPresenter.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.math.BigDecimal;

import fr.lorveto.android.common.formatter.PercentFormatter;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceAdvanceDisplayModel;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.lifeinsurance.Advance;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceListInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAdvanceException;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceException;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

public class AdvanceDetailPresenterImpl implements AdvanceDetailPresenter {

    public final AdvanceDetailView view;

    public final LifeInsuranceListInteractor interactor;

    public final CurrencyFormatter amountFormatter;

    public final PercentFormatter dateFormatter;

    public final ErrorProvider errorMapper;

    public AdvanceDetailPresenterImpl(AdvanceDetailView view,
                                      LifeInsuranceListInteractor interactor,
                                      CurrencyFormatter amountFormatter,
                                      PercentFormatter dateFormatter,
                                      ErrorProvider errorMapper) {
        this.view = view;
        this.interactor = interactor;
        this.amountFormatter = amountFormatter;
        this.dateFormatter = dateFormatter;
        this.errorMapper = errorMapper;
    }

    @Override
    public void fetchDetail(String contractId) {
        // Advance-specific failures go to showFailure and other LifeInsuranceExceptions go to
        // showError. The narrower catch is listed first so it is tried first. Exceptions of any
        // other type are not caught here.
        try {
            Advance advance = interactor.getContract(contractId);
            LifeInsuranceAdvanceDisplayModel displayModel = toDisplayModel(advance);
            view.showDetail(displayModel);
        } catch (LifeInsuranceAdvanceException advanceException) {
            view.showFailure(errorMapper.toError(advanceException));
        } catch (LifeInsuranceException exception) {
            view.showError(errorMapper.toError(exception));
        }

    }

    public final LifeInsuranceAdvanceDisplayModel toDisplayModel(Advance advance) {
        // The percentage is the amount refunded over refunded plus still owed. For example,
        // refunded 250 and owed 750 give 250 / 1000 = 0.25, shown as 25.
        int percent = computePercentage(advance.getRefundedAmount(), advance.getRefundedAmount().add(advance.getToBeRefundedAmount()));
        return new LifeInsuranceAdvanceDisplayModel(
                amountFormatter.formatCurrency(advance.getRefundedAmount()),
                amountFormatter.formatCurrency(advance.getLoanedAmount()),
                percent,
                amountFormatter.formatCurrency(advance.getToBeRefundedAmount()),
                dateFormatter.formatPercent(advance.getLastRate()),
                advance.getStartDate(),
                advance.getEndDate()
        );
    }

    public final int computePercentage(BigDecimal baseAmount, BigDecimal amount) {
        // Both amounts are converted to float before dividing. If both are zero, the ratio is NaN
        // and Math.round returns 0.
        float ratio = baseAmount.floatValue() / amount.floatValue();
        // Math.round rounds halves up: a ratio of 0.125 becomes 12.5 and then 13.
        return Math.round(ratio * 100);
    }

}
