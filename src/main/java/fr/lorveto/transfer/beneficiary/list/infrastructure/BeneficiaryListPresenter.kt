/*
 * Turns the interactor's sorted beneficiaries into one list of header cards and rows and hands it
 * to the view, after gating on a feature flag and the user's profile. start reads the profile, may
 * stop at the restricted screen, builds displayItems from scratch, then calls showBeneficiaries
 * once. Each beneficiary becomes a CommonBeneficiaryListViewHolderValue whose status maps to a
 * label and an indicator background, and subclasses supply both the header card and the row item.
 * Known list, session and network failures end in view callbacks, and any other exception
 * propagates.
 */
package fr.lorveto.transfer.beneficiary.list.infrastructure

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.R
import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListException
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.common.domain.TransferBeneficiary
import java.util.Locale

abstract class BeneficiaryListPresenter (private val sessionRepository: SessionStore, val view: BeneficiaryListView, private val interactor: BeneficiaryListInteractor,
                                         protected val errorPresenter: ErrorProvider, private val ibanFormatter: IbanFormatter, private val featureFlipper: FeatureFlipper,
                                         private val deviceManager: DeviceInfoManager, private val initialsExtracterPresenter : BeneficiaryStringTransformer,
                                         private val keyPassStatusRepository: StatusRepository) :
        BeneficiaryListLauncher {

    /**
     * Rebuilt on every start, with headers and rows interleaved in display order.
     */
    private var displayItems: MutableList<CardDisplayModel> = ArrayList()

    @Suppress("SpellCheckingInspection", "DEPRECATION")
    abstract fun createDisplayModel(name: String?): CardDisplayModel?

    abstract fun createViewHolder(viewHolderValue: CommonBeneficiaryListViewHolderValue?): BeneficiaryListItem?

    private fun addBeneficiary(transferBeneficiary: TransferBeneficiary) {
        val item = createViewHolder(toViewHolderValue(transferBeneficiary))
        // A null item from the subclass drops that beneficiary with no row and no error.
        item?.let {
            displayItems.add(item)
            Unit
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun getStatusBackgroundResId(status: BeneficiaryStatus?): Int? {
        // ACTIVATED has no indicator, and PENDING and TO_CORRECT share the red shape. A null or
        // any other status throws IllegalArgumentException, which start does not catch.
        return when (status) {
            BeneficiaryStatus.ACTIVATED -> null
            BeneficiaryStatus.PENDING -> R.drawable.shape_rectangle_red_square
            BeneficiaryStatus.TEMPORISED -> R.drawable.shape_rectangle_yellow_square
            BeneficiaryStatus.BLOCKED -> R.drawable.shape_rectangle_grey_square
            BeneficiaryStatus.TO_CORRECT -> R.drawable.shape_rectangle_red_square
            else -> throw IllegalArgumentException("bad status: $status")
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun getStatusResId(status: BeneficiaryStatus): Int? {
        return when (status) {
            BeneficiaryStatus.ACTIVATED -> null
            BeneficiaryStatus.PENDING -> R.string.kc_beneficiaire_pending
            BeneficiaryStatus.TEMPORISED -> R.string.kc_beneficiaire_temporised
            BeneficiaryStatus.BLOCKED -> R.string.kc_beneficiaire_blocked
            BeneficiaryStatus.TO_CORRECT -> R.string.kc_beneficiaire_to_correct
            else -> throw IllegalArgumentException("bad status: $status")
        }
    }

    private fun toViewHolderValue(transferBeneficiary: TransferBeneficiary) : CommonBeneficiaryListViewHolderValue {
        // The shown name is uppercased with the default locale. The status label is resolved
        // before the background, so an unsupported status fails in getStatusResId first.
        return CommonBeneficiaryListViewHolderValue(transferBeneficiary.id, transferBeneficiary.name.uppercase(Locale.getDefault()), ibanFormatter.formatIban(transferBeneficiary.iban), getStatusResId(transferBeneficiary.status), initialsExtracterPresenter.transform(transferBeneficiary.name),
        getStatusBackgroundResId(transferBeneficiary.status))
    }

    override fun start() {
        if (featureFlipper.isEnabled(FeatureFlag.BENEFICIARIES)) {
            try {
                val user = sessionRepository.profile
                // The restricted screen needs all five conditions: a non-demo user, key pass
                // disabled, a phone, and a user who is neither representative nor guest. A guest
                // therefore never stops here, but gets the warning below and still sees the list.
                if (!user.isDemo && !keyPassStatusRepository.getIsEnabled() && deviceManager.isPhone && !user.isRepresentative && !user.isGuest) {
                    view.showRestricted()
                    return
                }
                if (user.isGuest) {
                    view.showBlockedWarning()
                }
                val beneficiaries = interactor.sortedBeneficiaries
                // A new list is assigned rather than cleared, so a list already handed to the view
                // stays unchanged.
                displayItems = ArrayList()
                var previousInitial = ""

                // A header item is inserted each time the initials change
                for (beneficiary in beneficiaries) {
                    val cardDisplayModel = createDisplayModel(beneficiary.name)
                    val nameInitial = initialsExtracterPresenter.transform(beneficiary.name)
                    // A header is added only when the transform result differs from the last
                    // headed one. For example, results A, A, B give header A, row, row, header B,
                    // row. A null card adds no header and leaves previousInitial as it was.
                    if(cardDisplayModel!=null && previousInitial != nameInitial) {
                        displayItems.add(cardDisplayModel)
                        previousInitial = nameInitial
                    }
                    addBeneficiary(beneficiary)
                }

                view.showBeneficiaries(displayItems)

            } catch (e: BeneficiaryListException) {
                view.showLoadError()
            } catch (e: SessionStore.SessionException) {
                // Nothing is shown without a session
            } catch (e: NetworkException) {
                view.showError(errorPresenter.toError(e))
            }

        } else {
            view.showError(errorPresenter.authenticationError())
        }

    }

}
