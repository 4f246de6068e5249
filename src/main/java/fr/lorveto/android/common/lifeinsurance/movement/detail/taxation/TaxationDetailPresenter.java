/*
 * Loads one movement with its taxation data and hands a combined display model to a
 * MovementTaxationView. loadTaxationDetail fetches through the interactor, and toDetailModel joins
 * the taxation section from toTaxRows with the movement header from toDisplayModel. Only
 * TaxationException is mapped and sent to onError. The header conversion matches the list
 * presenter: a missing effect date, signature date or cost rate stays null rather than becoming
 * "-".
 */
package fr.lorveto.android.common.lifeinsurance.movement.detail.taxation;

import fr.lorveto.android.common.lifeinsurance.movement.MovementListPresenter;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.lifeinsurance.movement.LifeInsuranceMovementTaxationComplete;
import fr.lorveto.core.interactors.lifeinsurance.movement.detailtaxation.MovementDetailTaxationInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation.TaxationException;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementTaxationCompleteDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.MovementTaxationDisplayModel;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

public class TaxationDetailPresenter implements TaxationDetailView {
    public final ErrorProvider errorMapper;
    public final DateFormatter dateFormatter;
    public final PercentFormatter rateFormatter;
    public final CurrencyFormatter amountFormatter;
    public final MovementTaxationView view;
    public final MovementDetailTaxationInteractor interactor;

    public TaxationDetailPresenter(ErrorProvider errorMapper, DateFormatter dateFormatter, PercentFormatter rateFormatter,
                                   CurrencyFormatter amountFormatter, MovementTaxationView view, MovementDetailTaxationInteractor interactor) {
        this.errorMapper = errorMapper;
        this.dateFormatter = dateFormatter;
        this.rateFormatter = rateFormatter;
        this.amountFormatter = amountFormatter;

        this.view = view;
        this.interactor = interactor;
    }

    /**
     * As with fund details, the interactor receives the movement id first and the contract id
     * second. The local starts as null but is read only after the fetch succeeds, and any
     * exception other than TaxationException propagates.
     */
    @Override
    public void loadTaxationDetail(String contractId, String movementId) {
        LifeInsuranceMovementTaxationComplete lifeInsuranceMovement = null;

        try {
            lifeInsuranceMovement = interactor.fetchMovementTaxation(movementId, contractId);
            view.showTaxationDetails(toDetailModel(lifeInsuranceMovement));
        } catch (TaxationException error) {
            view.onError(errorMapper.toError(error));
        }
    }

    /**
     * Reads every field from b1.getDetail(), so that detail must be non-null. The entry date is
     * always formatted and the status passes unchanged. The sign flag comes from
     * MovementListPresenter.isNonNegative, so a null net amount is flagged non-negative.
     */
    public final LifeInsuranceMovementDisplayModel toDisplayModel(LifeInsuranceMovementTaxationComplete b1) {
        return new LifeInsuranceMovementDisplayModel(
                b1.getDetail().getEffectDate() == null ? null : dateFormatter.formatSmallDate(b1.getDetail().getEffectDate()),
                dateFormatter.formatSmallDate(b1.getDetail().getEntryDate()),
                b1.getDetail().getStatus(),
                b1.getDetail().getLabel(),
                amountFormatter.formatCurrency(b1.getDetail().getNetAmount()),
                MovementListPresenter.isNonNegative(b1.getDetail().getNetAmount()),
                b1.getDetail().getId(),
                String.valueOf(b1.getDetail().getTypeCode()),
                String.valueOf(b1.getDetail().getOrder()),
                b1.getDetail().getCanal(),
                b1.getDetail().getSignatureDate() == null ? null : dateFormatter.formatSmallDate(b1.getDetail().getSignatureDate()),
                amountFormatter.formatCurrency(b1.getDetail().getGrossAmount()),
                b1.getDetail().getHasDetail(),
                b1.getDetail().getHasSupports(),
                b1.getDetail().getHasTaxation(),
                b1.getDetail().getCostRate() == null ? null : rateFormatter.formatScaledPercent(b1.getDetail().getCostRate()),
                b1.getDetail().getPeriodicity()
        );

    }

    /**
     * The applied-taxes value is passed through as is, while the two amounts go through the
     * currency formatter; b1.getTaxation() must be non-null.
     */
    public final MovementTaxationDisplayModel toTaxRows(LifeInsuranceMovementTaxationComplete b1) {
        return new MovementTaxationDisplayModel(
                b1.getTaxation().getTaxesApplied(),
                amountFormatter.formatCurrency(b1.getTaxation().getSocialContributionDone()),
                amountFormatter.formatCurrency(b1.getTaxation().getSocialTaxDone())
        );
    }

    /**
     * The taxation rows are built before the header.
     */
    public final LifeInsuranceMovementTaxationCompleteDisplayModel toDetailModel(LifeInsuranceMovementTaxationComplete b1) {
        return new LifeInsuranceMovementTaxationCompleteDisplayModel(
                toTaxRows(b1),
                toDisplayModel(b1)
        );
    }
}
