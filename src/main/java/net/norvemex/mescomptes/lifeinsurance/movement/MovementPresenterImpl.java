/*
 * Movement list presenter that reuses MovementListPresenter for everything except date formatting.
 * It passes all collaborators to the superclass and also keeps the DateFormatter itself, so
 * formatDate can render each operation date with formatSmallDate.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import fr.lorveto.android.common.lifeinsurance.movement.MovementListPresenter;
import fr.lorveto.android.common.lifeinsurance.movement.MovementView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

public class MovementPresenterImpl extends MovementListPresenter implements MovementListener {

    /**
     * The same instance that is given to the superclass constructor.
     */
    public final DateFormatter formatter;

    public MovementPresenterImpl(LifeInsuranceMovementInteractor interactor,
                                    ErrorProvider commonMapper, DateFormatter formatter,
                                    CurrencyFormatter amountFormatter,
                                    PercentFormatter rateFormatter, MovementView view) {
        super(interactor, commonMapper, formatter, amountFormatter, rateFormatter, view);
        this.formatter = formatter;
    }

    @Override
    public String formatDate(org.threeten.bp.LocalDate operationDate) {
        return formatter.formatSmallDate(operationDate);
    }
}
