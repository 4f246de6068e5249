/*
 * Turns a LifeInsuranceContract into display models, using the formatters and resources held by
 * the SynthesisPresenter base class. buildSynthesis formats the contract's label, amount and
 * valuation date. It also derives two flags from the contract's BPF, arbitrable and
 * updated-contract state, and hands the support list to mapSupportList.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContract;
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSupport;
import fr.lorveto.core.interactors.lifeinsurance.synthesis.LifeInsuranceSynthesisInteractor;
import fr.lorveto.android.common.lifeinsurance.synthesis.CommonLifeInsuranceContractDisplayModel;
import fr.lorveto.android.common.lifeinsurance.synthesis.CommonLifeInsuranceSupportDisplayModel;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisPresenter;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;

public class LifeInsuranceSynthesisPresenter extends SynthesisPresenter {
    public LifeInsuranceSynthesisPresenter(LifeInsuranceSynthesisInteractor interactor, SynthesisCallback view, ErrorProvider errorProvider, CurrencyFormatter dateFormatter, DateFormatter amountFormatter, PercentFormatter valueFormatter, Resources resources) {
        super(interactor, view, errorProvider, dateFormatter, amountFormatter, valueFormatter, resources);
    }

    /**
     * The fourth argument is always true. The fifth is true only when the contract is not
     * pro-light, an updated contract exists and the contract is BPF. For example, isProLight false
     * with a non-null updated contract and isBPF true gives true, while isProLight true gives
     * false whatever the contract holds. The sixth requires both isBPF and isArbitrable.
     */
    @Override
    public CommonLifeInsuranceContractDisplayModel buildSynthesis(LifeInsuranceContract contract, boolean isProLight) {
        // The inherited currencyFormatter formats the amount, and dateFormatter the valuation date
        // inside the localized string.
        return new CommonLifeInsuranceContractDisplayModel(
                contract.getLabel(),
                currencyFormatter.formatCurrency(contract.getAmount()),
                String.format(resources.getString(R.string.life_insurances_valorization_date), dateFormatter.formatSmallDate(contract.getDate())),
                true,
                !isProLight && contract.getUpdatedLifeInsuranceContract() != null && contract.isBPF(),
                contract.isBPF() && contract.isArbitrable(),
                mapSupportList(contract.getSupportList())
        );
    }

    /**
     * Builds one display model per support, in input order, formatting the amount as currency and
     * the percent through formatNullablePercent, so a null percent is handed to the formatter
     * rather than skipped. An empty list yields an empty list, and a null list throws a
     * NullPointerException at the loop.
     */
    public List<CommonLifeInsuranceSupportDisplayModel> mapSupportList(List<LifeInsuranceSupport> supportList) {
        List<CommonLifeInsuranceSupportDisplayModel> displayModelList = new ArrayList<>();
        for (LifeInsuranceSupport support : supportList) {
            displayModelList.add(new CommonLifeInsuranceSupportDisplayModel(
                    support.getLabel(),
                    currencyFormatter.formatCurrency(support.getAmount()),
                    rateFormatter.formatNullablePercent(support.getPercent())
            ));
        }
        return displayModelList;
    }
}
