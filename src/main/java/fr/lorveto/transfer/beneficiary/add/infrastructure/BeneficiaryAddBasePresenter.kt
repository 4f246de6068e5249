/*
 * Base for beneficiary-add presenters, giving subclasses the interactor, view, error provider and
 * device manager. The view is open, so a subclass can override it.
 */
package fr.lorveto.transfer.beneficiary.add.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor

abstract class BeneficiaryAddBasePresenter(
    val beneficiariesAddInteractor: BeneficiaryAddInteractor,
    open val view: BeneficiaryAddView,
    val errorPresenter: ErrorProvider,
    val deviceManager: DeviceInfoManager
)
