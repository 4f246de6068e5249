/*
 * Loads the advance movements of a contract through the interactor and orders them newest
 * effective date first. It formats each one into a LifeInsuranceAdvanceMovementDisplayModel and
 * sends the list to the view. A LifeInsuranceException thrown anywhere in the try block leads to
 * showError with the mapped error instead. The work runs on the calling thread, which in this
 * package is the executor of ExecutorAdvancePresenter.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceAdvanceMovementDisplayModel;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.lifeinsurance.AdvanceMovement;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceListInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceException;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

public class AdvancePresenterImpl implements AdvancePresenter {

    public final AdvanceView view;

    public final LifeInsuranceListInteractor interactor;

    public final DateFormatter dateFormatter;

    public final CurrencyFormatter amountFormatter;

    public final ErrorProvider errorMapper;

    public AdvancePresenterImpl(AdvanceView view,
                                LifeInsuranceListInteractor interactor,
                                DateFormatter dateFormatter,
                                CurrencyFormatter amountFormatter,
                                ErrorProvider errorMapper) {
        this.view = view;
        this.interactor = interactor;
        this.dateFormatter = dateFormatter;
        this.amountFormatter = amountFormatter;
        this.errorMapper = errorMapper;
    }

    @Override
    public void fetchAdvance(String contractId) {
        try {
            List<AdvanceMovement> movements = interactor.getSortedContracts(contractId);
            // The list returned by the interactor is sorted in place, so it has to be mutable.
            // Collections.sort is stable, so movements with equal effective dates keep the
            // interactor's order.
            Collections.sort(movements, new Comparator<AdvanceMovement>() {
                @Override
                public int compare(AdvanceMovement movement1, AdvanceMovement movement2) {
                    // The arguments are reversed to sort in descending order: a movement effective
                    // on day 10 sorts before one effective on day 3 of the same month.
                    return movement2.getEffectiveDate().compareTo(movement1.getEffectiveDate());
                }
            });
            List<LifeInsuranceAdvanceMovementDisplayModel> movementDisplayModels = toDisplayModels(movements);
            view.showAdvances(movementDisplayModels);
        } catch (LifeInsuranceException exception) {
            view.showError(errorMapper.toError(exception));
        }
    }

    public final List<LifeInsuranceAdvanceMovementDisplayModel> toDisplayModels(List<AdvanceMovement> movements) {
        // The output matches the sorted input one-to-one; an empty input gives an empty list, and
        // the view is still updated with it.
        List<LifeInsuranceAdvanceMovementDisplayModel> displayModels = new ArrayList<>();
        for (AdvanceMovement movement : movements) {
            // Each movement shows two dates: the movement date and, last, the effective date that
            // drives the ordering.
            displayModels.add(
                    new LifeInsuranceAdvanceMovementDisplayModel(
                            movement.getLabel(),
                            amountFormatter.formatCurrency(movement.getAmount()),
                            dateFormatter.formatSmallDate(movement.getDate()),
                            amountFormatter.formatCurrency(movement.getInterestsAmount()),
                            amountFormatter.formatCurrency(movement.getCapitalAmount()),
                            dateFormatter.formatSmallDate(movement.getEffectiveDate())
                    )
            );
        }
        return displayModels;
    }

}
