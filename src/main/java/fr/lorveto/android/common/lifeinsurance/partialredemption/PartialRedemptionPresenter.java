/*
 * Fetches the partial-redemption details of a contract and shows them, or a mapped error, on a
 * PartialRedemptionView. showRedemptionResult calls the interactor, converts the result with
 * toDisplayModel and reports one outcome to the view. When built by PartialRedemptionModule, it
 * runs on the executor supplied there, and its view is a decorator that forwards calls through the
 * main-thread executor.
 */
package fr.lorveto.android.common.lifeinsurance.partialredemption;

import fr.lorveto.android.common.lifeinsurance.displaymodel.PartialRedemptionDisplayModel;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.lifeinsurance.PartialRedemption;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsurancePaymentInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePartialSurrenderException;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceDataException;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

public class PartialRedemptionPresenter implements PartialRedemptionCallback {
    public final PartialRedemptionView view;
    public final LifeInsurancePaymentInteractor interactor;
    public final CurrencyFormatter amountFormatter;
    public final MaskedNumberFormatter dateFormatter;
    public final ErrorProvider errorMapper;

    public PartialRedemptionPresenter(PartialRedemptionView view, LifeInsurancePaymentInteractor interactor,
                                      CurrencyFormatter amountFormatter, MaskedNumberFormatter dateFormatter, ErrorProvider errorMapper) {
        this.view = view;
        this.interactor = interactor;
        this.amountFormatter = amountFormatter;
        this.dateFormatter = dateFormatter;
        this.errorMapper = errorMapper;
    }

    /**
     * Only the number and the amount are formatted, the number through
     * MaskedNumberFormatter.formatWithPattern; periodicity and both dates pass through unchanged.
     */
    public final PartialRedemptionDisplayModel toDisplayModel(PartialRedemption r){
        return new PartialRedemptionDisplayModel(dateFormatter.formatWithPattern(r.getNumber()),
                r.getPeriodicity(),amountFormatter.formatCurrency(r.getAmount()),
                r.getStartDate(),r.getEndDate());
    }

    /**
     * The argument is passed to getPaymentDetails as the contract number. A
     * LifeInsurancePartialSurrenderException goes to onSubmitError and a
     * LifeInsuranceDataException to onLoadError; other exceptions propagate to the caller.
     */
    @Override
    public void showRedemptionResult(String numberContract){

        try {

            PartialRedemptionDisplayModel partialRedemptionDisplayModel=toDisplayModel(interactor.getPaymentDetails(numberContract));
            view.showPartialRedemption(partialRedemptionDisplayModel);

        }catch(LifeInsurancePartialSurrenderException surrenderException){
            view.onSubmitError(errorMapper.toError(surrenderException));
        } catch (LifeInsuranceDataException dataException) {
            view.onLoadError(errorMapper.toError(dataException));
        }

    }
}
