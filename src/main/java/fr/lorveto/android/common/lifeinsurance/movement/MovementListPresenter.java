/*
 * Turns a contract's sorted life-insurance movements into display models and pushes them, or a
 * mapped error, to a MovementView. loadMovements asks the interactor for the list, converts it
 * with toDisplayModels, and reports one outcome to the view per call. Subclasses supply formatDate
 * for the effect date, while the other dates use the shared DateFormatter. The static
 * isNonNegative is also called by the detail presenters to set the sign flag of a net amount.
 */
package fr.lorveto.android.common.lifeinsurance.movement;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.lifeinsurance.movement.LifeInsuranceMovement;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementListException;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementDisplayModel;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.network.exception.NetworkException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class MovementListPresenter {
    public final ErrorProvider errorMapper;
    public final DateFormatter dateFormatter;
    public final CurrencyFormatter amountFormatter;
    public final PercentFormatter rateFormatter;
    public final MovementView view;
    /**
     * Unlike the other collaborators this field is not final, so it can be reassigned after
     * construction.
     */
    public LifeInsuranceMovementInteractor interactor;

    public MovementListPresenter(LifeInsuranceMovementInteractor interactor, ErrorProvider errorProvider,
                                    DateFormatter dateFormatter, CurrencyFormatter amountFormatter, PercentFormatter rateFormatter, MovementView view) {
        this.interactor = interactor;
        this.errorMapper = errorProvider;
        this.dateFormatter = dateFormatter;
        this.amountFormatter = amountFormatter;
        this.rateFormatter = rateFormatter;
        this.view = view;
    }

    /**
     * A MovementListException is reported through showFailure and a NetworkException through
     * showError. Any other exception propagates to the caller, and an empty result still reaches
     * showMovements as an empty list.
     */
    public void loadMovements(String contractId) {
        try {
            List<LifeInsuranceMovement> movementList = interactor.getSortedMovements(contractId);
            view.showMovements(toDisplayModels(movementList));
        } catch (MovementListException failure) {
            view.showFailure(errorMapper.toError(failure));
        } catch (NetworkException error) {
            view.showError(errorMapper.toError(error));
        }
    }

    /**
     * Called only for the effect date of a list row, and only when that date is non-null.
     */
    public abstract String formatDate(org.threeten.bp.LocalDate date);

    /**
     * Builds one model per movement in input order, so the interactor's sorting is kept. A null
     * effect date, signature date or cost rate stays null in the model instead of being formatted.
     */
    public final List<LifeInsuranceMovementDisplayModel> toDisplayModels(List<LifeInsuranceMovement> movementList) {
        LifeInsuranceMovementDisplayModel displayModel;
        final List<LifeInsuranceMovementDisplayModel> displayModels = new ArrayList<>();
        for(LifeInsuranceMovement lifeInsuranceMovement: movementList) {
            // The status must be non-null because replaceAll is called on it. Its first argument
            // is a regex matching a single ASCII space, so tabs or other whitespace are left as
            // they are.
            displayModel = new LifeInsuranceMovementDisplayModel(
                    lifeInsuranceMovement.getEffectDate() == null ? null : formatDate(lifeInsuranceMovement.getEffectDate()),
                    dateFormatter.formatSmallDate(lifeInsuranceMovement.getEntryDate()),
                    // non-breaking spaces keep the status on a single line
                    lifeInsuranceMovement.getStatus().replaceAll(" ", "\u00A0"),
                    lifeInsuranceMovement.getLabel(),
                    amountFormatter.formatCurrency(lifeInsuranceMovement.getNetAmount()),
                    isNonNegative(lifeInsuranceMovement.getNetAmount()),
                    lifeInsuranceMovement.getId(),
                    String.valueOf(lifeInsuranceMovement.getTypeCode()),
                    String.valueOf(lifeInsuranceMovement.getOrder()),
                    lifeInsuranceMovement.getCanal(),
                    lifeInsuranceMovement.getSignatureDate()== null ? null : dateFormatter.formatSmallDate(lifeInsuranceMovement.getSignatureDate()),
                    amountFormatter.formatCurrency(lifeInsuranceMovement.getGrossAmount()),
                    lifeInsuranceMovement.getHasDetail(),
                    lifeInsuranceMovement.getHasSupports(),
                    lifeInsuranceMovement.getHasTaxation(),
                    lifeInsuranceMovement.getCostRate() == null ? null : rateFormatter.formatScaledPercent(lifeInsuranceMovement.getCostRate()),
                    lifeInsuranceMovement.getPeriodicity()
            );
            displayModels.add(displayModel);
        }
        return displayModels;
    }

    /**
     * Treats null as non-negative and otherwise tests amount >= 0 with a scale-insensitive
     * comparison: for -5 ZERO.compareTo gives 1 and the result is false, while 0.00 gives 0 and
     * 12.50 gives -1, both true.
     */
    public static boolean isNonNegative(BigDecimal amount) {
        return (amount == null) || BigDecimal.ZERO.compareTo(amount) <=0;
    }
}
