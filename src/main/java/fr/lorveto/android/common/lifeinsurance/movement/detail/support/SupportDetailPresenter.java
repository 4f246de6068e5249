/*
 * Loads one movement with its fund breakdown and turns it into a combined display model for a
 * MovementDetailSupportView. loadSupportDetail fetches through the interactor, then toDetailModel
 * builds the fund rows with toFundRows and the movement header with toDisplayModel. Missing dates,
 * cost rate, fund values, unit counts and percentages are shown here as "-", whereas the list
 * presenter keeps null for those dates and that rate. The sign flag reuses
 * MovementListPresenter.isNonNegative.
 */
package fr.lorveto.android.common.lifeinsurance.movement.detail.support;

import fr.lorveto.android.common.formatter.QuantityFormatter;
import fr.lorveto.android.common.lifeinsurance.movement.MovementListPresenter;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.lifeinsurance.movement.LifeInsuranceMovementSupportComplete;
import fr.lorveto.core.entity.lifeinsurance.movement.MovementSupport;
import fr.lorveto.core.interactors.lifeinsurance.movement.detailsupport.MovementDetailSupportInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.support.MovementDetailException;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementSupportCompleteDisplayModel;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementSupportDisplayModel;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SupportDetailPresenter implements SupportDetailView{
    public final ErrorProvider errorMapper;
    public final DateFormatter dateFormatter;
    public final PercentFormatter rateFormatter;
    public final CurrencyFormatter amountFormatter;
    public final QuantityFormatter labelFormatter;
    public final MovementDetailSupportView view;
    public final MovementDetailSupportInteractor interactor;

    public SupportDetailPresenter(ErrorProvider errorMapper, DateFormatter dateFormatter, PercentFormatter rateFormatter,
                                  CurrencyFormatter amountFormatter, QuantityFormatter labelFormatter, MovementDetailSupportView view, MovementDetailSupportInteractor interactor) {
        this.errorMapper = errorMapper;
        this.dateFormatter = dateFormatter;
        this.rateFormatter = rateFormatter;
        this.amountFormatter = amountFormatter;
        this.labelFormatter = labelFormatter;
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * The interactor takes the movement id before the contract id, the reverse of this method's
     * parameters. Only MovementDetailException is mapped and sent to onError; other exceptions
     * propagate.
     */
    @Override
    public void loadSupportDetail(String contractId, String movementId) {
        try {
            LifeInsuranceMovementSupportComplete lifeInsuranceMovement = interactor.fetchMovementDetail(movementId, contractId);

            view.showSupportDetails(toDetailModel(lifeInsuranceMovement));

        } catch (MovementDetailException error) {
            view.onError(errorMapper.toError(error));
        }
    }

    /**
     * Every field is read from b1.getDetail(), so the detail must be non-null. The status is
     * passed through unchanged, without the non-breaking-space replacement the list applies.
     */
    public final LifeInsuranceMovementDisplayModel toDisplayModel(LifeInsuranceMovementSupportComplete b1) {
        final LifeInsuranceMovementDisplayModel displayModel;

            displayModel = new LifeInsuranceMovementDisplayModel(
                    b1.getDetail().getEffectDate()== null ? "-" : dateFormatter.formatSmallDate(b1.getDetail().getEffectDate()),
                    dateFormatter.formatSmallDate(b1.getDetail().getEntryDate()),
                    b1.getDetail().getStatus(),
                    b1.getDetail().getLabel(),
                    amountFormatter.formatCurrency(b1.getDetail().getNetAmount()),
                    MovementListPresenter.isNonNegative(b1.getDetail().getNetAmount()),
                    b1.getDetail().getId(),
                    String.valueOf(b1.getDetail().getTypeCode()),
                    String.valueOf(b1.getDetail().getOrder()),
                    b1.getDetail().getCanal(),
                    b1.getDetail().getSignatureDate()== null ? "-" : dateFormatter.formatSmallDate(b1.getDetail().getSignatureDate()),
                    amountFormatter.formatCurrency(b1.getDetail().getGrossAmount()),
                    b1.getDetail().getHasDetail(),
                    b1.getDetail().getHasSupports(),
                    b1.getDetail().getHasTaxation(),
                    b1.getDetail().getCostRate() == null ? "-" : rateFormatter.formatScaledPercent(b1.getDetail().getCostRate()),
                    b1.getDetail().getPeriodicity()
            );


        return displayModel;
    }

    /**
     * Builds one row per support in list order. For value and unit count, any value comparing
     * equal to zero, such as 0.00, is also shown as "-", because compareTo ignores scale where
     * equals would not; a value of 150.25 goes through the formatter. The amount column is
     * formatted without a null check.
     */
    public final List<LifeInsuranceMovementSupportDisplayModel> toFundRows(LifeInsuranceMovementSupportComplete b1) {

        LifeInsuranceMovementSupportDisplayModel row;
        final List<LifeInsuranceMovementSupportDisplayModel> rows = new ArrayList<>();

        for(MovementSupport fund: b1.getSupportList()){

            // missing values count as zero and are shown as "-"
            BigDecimal amount = fund.getValue();
            if (amount == null) {
                amount = BigDecimal.ZERO;
            }
            BigDecimal uc = fund.getNbUC();
            if (uc == null) {
                uc = BigDecimal.ZERO;
            }
            // A null percentage shows "-", but a zero percentage is still formatted, unlike value
            // and units.
            row = new LifeInsuranceMovementSupportDisplayModel(
                    fund.getLabel(),
                    BigDecimal.ZERO.compareTo(amount)==0 ? "-" : amountFormatter.formatCurrency(amount),
                    BigDecimal.ZERO.compareTo(uc)==0 ? "-" : labelFormatter.formatQuantity(uc),
                    fund.getPercentage()==null ? "-" : rateFormatter.formatScaledPercent(fund.getPercentage()),
                    amountFormatter.formatCurrency(fund.getAmount())
            );
            rows.add(row);

        }

        return rows;
    }

    /**
     * The fund rows are built before the header, so a failure while converting the support list
     * happens before the detail is read.
     */
    public final LifeInsuranceMovementSupportCompleteDisplayModel toDetailModel(LifeInsuranceMovementSupportComplete b1){
        final LifeInsuranceMovementSupportCompleteDisplayModel detailModel;

        detailModel = new LifeInsuranceMovementSupportCompleteDisplayModel(
                toFundRows(b1),
                toDisplayModel(b1)
        );

        return detailModel;
    }
}
