/*
 * Concrete list presenter that passes all its dependencies unchanged to the
 * BeneficiaryListPresenter base and adds only two factory overrides. One turns a possibly null
 * name into a BeneficiaryListTitleModel through the initials transformer. The other wraps a list
 * value in a BeneficiaryListViewHolderModel. The same transformer instance goes both to the base
 * constructor and to this class's own field.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListItem
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListPresenter
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView
import fr.lorveto.transfer.beneficiary.list.infrastructure.CommonBeneficiaryListViewHolderValue
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor
import net.norvemex.mescomptes.transfer.viewmodel.BeneficiaryListTitleModel
import net.norvemex.mescomptes.transfer.viewmodel.BeneficiaryListViewHolderModel

class BeneficiaryListPresenterImpl(
    sessionRepository: SessionStore,
    view: BeneficiaryListView,
    interactor: BeneficiaryListInteractor,
    errorPresenter: ErrorProvider,
    ibanFormatter: IbanFormatter,
    featureFlipper: FeatureFlipper,
    deviceManager: DeviceInfoManager,
    initialsExtracterPresenter: BeneficiaryStringTransformer,
    keypassStatusRepository: StatusRepository
) : BeneficiaryListPresenter(
    sessionRepository, view, interactor, errorPresenter, ibanFormatter, featureFlipper, deviceManager,
    initialsExtracterPresenter, keypassStatusRepository
) {
    /**
     * A separate field is needed because the constructor parameter is not declared as a property,
     * so the overrides could not reach it otherwise.
     */
    private val initialsExtracterPresenter: BeneficiaryStringTransformer

    init {
        this.initialsExtracterPresenter = initialsExtracterPresenter
    }

    /**
     * A null name goes to transform unchanged, so handling null is left to the transformer. Its
     * result becomes the title model's content.
     */
    override fun createDisplayModel(name: String?): CardDisplayModel {
        return BeneficiaryListTitleModel(initialsExtracterPresenter.transform(name))
    }

    /**
     * Nothing is checked here: a null value reaches BeneficiaryListViewHolderModel as it is.
     */
    override fun createViewHolder(viewHolderValue: CommonBeneficiaryListViewHolderValue?): BeneficiaryListItem {
        return BeneficiaryListViewHolderModel(viewHolderValue)
    }
}
