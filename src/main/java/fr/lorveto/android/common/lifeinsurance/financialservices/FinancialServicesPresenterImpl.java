/*
 * Loads one account's financial services and reports the result to the view instead of returning
 * it. load asks the interactor for the account and turns each service datum into a label/value
 * item through toDisplayItem. It turns each target support into a label and a formatted
 * percentage, then sends the assembled FinancialServicesDisplayModel to onDataLoaded. Three
 * exception types are converted by the ErrorProvider and routed to three different view callbacks.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices;

import fr.lorveto.android.common.lifeinsurance.displaymodel.FinancialServicesDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.TargetSupportDisplayModel;
import fr.lorveto.android.common.ui.displaymodel.ServiceDisplayItem;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.lifeinsurance.AmountFinancialServicesData;
import fr.lorveto.core.entity.lifeinsurance.FinancialServices;
import fr.lorveto.core.entity.lifeinsurance.FinancialServicesData;
import fr.lorveto.core.entity.lifeinsurance.StringFinancialServicesData;
import fr.lorveto.core.entity.lifeinsurance.TargetSupport;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceDetailInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceFinancialServicesException;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.network.exception.BusinessRuleException;
import fr.lorveto.shared.network.exception.NetworkException;

import java.util.ArrayList;
import java.util.List;

public class FinancialServicesPresenterImpl implements FinancialServicesPresenter {

    public final FinancialServicesView view;
    public final LifeInsuranceDetailInteractor interactor;
    public final FinancialServiceLabels labels;
    public final CurrencyFormatter amountFormatter;
    public final PercentFormatter dateFormatter;
    public final ErrorProvider errorConverter;

    public FinancialServicesPresenterImpl(FinancialServicesView view,
                                          LifeInsuranceDetailInteractor interactor,
                                          FinancialServiceLabels labels,
                                          CurrencyFormatter amountFormatter,
                                          PercentFormatter dateFormatter,
                                          ErrorProvider errorConverter) {
        this.view = view;
        this.interactor = interactor;
        this.labels = labels;
        this.amountFormatter = amountFormatter;
        this.dateFormatter = dateFormatter;
        this.errorConverter = errorConverter;
    }

    @Override
    public void load( String accountId) {

        try {
            // Runs on the caller's thread; when wired through ExecutorPresenter, that is the
            // executor's thread, not the screen's.
            FinancialServices dataServices = interactor.getAccount(accountId);

            String ucSupportName = dataServices.getOriginalUc();

            List<ServiceDisplayItem> dataItemDisplayModels = new ArrayList<>();
            for(FinancialServicesData data : dataServices.getFinancialServicesDatas()) {

                // An item that cannot be built is left out and the rest are kept. The catch also
                // swallows an IllegalArgumentException raised by the label lookup or by the
                // currency formatter, not only the unknown-type case. Example: three data whose
                // second is neither string nor amount give a list of two.
                try {
                    dataItemDisplayModels.add(toDisplayItem(data));
                }
                catch(IllegalArgumentException exception) {
                    //skip invalid service
                }
            }


            List<TargetSupportDisplayModel> targets = new ArrayList<>();

            for(TargetSupport support : dataServices.getTargetSupports()) {
                // The percentage goes through formatNullablePercent, while the label is passed
                // through unchanged.
                targets.add(new TargetSupportDisplayModel(support.getLabel(), dateFormatter.formatNullablePercent(support.getPercentage())));
            }

            FinancialServicesDisplayModel financialServicesDisplayModel =
                    new FinancialServicesDisplayModel(dataItemDisplayModels, ucSupportName, targets);

            // Reached only when the interactor call and all of the mapping succeed; an exception
            // before this line means onDataLoaded is not called.
            view.onDataLoaded(financialServicesDisplayModel);

        } catch(LifeInsuranceFinancialServicesException exception) {
            view.onActionError(errorConverter.toError(exception));
        }
        catch (BusinessRuleException exception) {
            view.onRefreshError(errorConverter.toError(exception));
        }
        catch (NetworkException exception) {
            view.onLoadError(errorConverter.toError(exception));
        }
    }

    /**
     * Chooses the formatting by runtime subtype: string data keep their raw value and amount data
     * go through formatCurrency. Both get their caption from FinancialServiceLabels.
     */
    public final ServiceDisplayItem toDisplayItem(FinancialServicesData data){
        if (data instanceof StringFinancialServicesData) {
            StringFinancialServicesData stringData = (StringFinancialServicesData) data;

            return new ServiceDisplayItem(labels.getFieldLabel(stringData.getType()), stringData.getValue());

        }
        else if (data instanceof AmountFinancialServicesData) {
            AmountFinancialServicesData amountData = (AmountFinancialServicesData) data;
            return new ServiceDisplayItem(labels.getFieldLabel(amountData.getType()), amountFormatter.formatCurrency(amountData.getValue()));
        }
        else {

            // Caught in load, which then skips this datum.
            throw new IllegalArgumentException("unknow service data type");
        }
    }
}
