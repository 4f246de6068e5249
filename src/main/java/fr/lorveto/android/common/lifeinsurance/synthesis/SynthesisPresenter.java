/*
 * Base class for loading a life insurance contract and showing its synthesis. show chooses how the
 * contract is fetched, the subclass turns it into a display model, and the result or an error goes
 * to the SynthesisCallback. Subclasses must implement buildSynthesis. The shared dependencies are
 * public final fields set once in the constructor.
 */
package fr.lorveto.android.common.lifeinsurance.synthesis;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContract;
import fr.lorveto.core.interactors.lifeinsurance.synthesis.LifeInsuranceSynthesisInteractor;
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisException;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

public abstract class SynthesisPresenter implements SynthesisListener {

    public final LifeInsuranceSynthesisInteractor interactor;

    public final SynthesisCallback view;

    public final ErrorProvider errorMapper;

    public final CurrencyFormatter currencyFormatter;

    public final DateFormatter dateFormatter;

    public final PercentFormatter rateFormatter;

    public final Resources resources;

    public SynthesisPresenter(LifeInsuranceSynthesisInteractor interactor,
                              SynthesisCallback view,
                              ErrorProvider errorMapper,
                              CurrencyFormatter currencyFormatter,
                              DateFormatter dateFormatter,
                              PercentFormatter rateFormatter,
                              Resources resources) {

        this.interactor = interactor;
        this.view = view;
        this.errorMapper = errorMapper;
        this.currencyFormatter = currencyFormatter;
        this.dateFormatter = dateFormatter;
        this.rateFormatter = rateFormatter;
        this.resources = resources;
    }

    /**
     * Gets the same forced flag that chose the fetch, so a subclass can tell a refreshed contract
     * from a normal one.
     */
    public abstract CommonLifeInsuranceContractDisplayModel buildSynthesis(LifeInsuranceContract contract, boolean forced);


    @Override
    public void show(String lifeInsuranceContract, boolean forced) {

        try {
            // When forced is true this calls getUpdatedContract, and when false it calls
            // getContract. Both take the same identifier.
            LifeInsuranceContract synthesis = forced ?
                    this.interactor.getUpdatedContract(lifeInsuranceContract) :
                    this.interactor.getContract(lifeInsuranceContract);

            // Only SynthesisException is caught. Any other exception from loading or from
            // buildSynthesis skips onContractLoaded and reaches the caller.
            view.onContractLoaded(buildSynthesis(synthesis, forced));
        } catch (SynthesisException e) {
            // The ErrorProvider builds the display model; no string resource is involved here.
            view.onError(errorMapper.toError(e));
        }
    }

}
