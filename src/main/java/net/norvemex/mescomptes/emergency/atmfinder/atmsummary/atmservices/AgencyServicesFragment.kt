/*
 * Shows which services an agency offers as rows in a services layout, along with the status of its
 * cash withdrawal and cash deposit machines. Dependencies are injected in onAttach. In onStart the
 * fragment sets itself as the value of two holders, one typed for each view interface it
 * implements, writes the title from its arguments and asks the requester for the agency by id. The
 * view callbacks then either show rows according to display-model flags or hide whole blocks.
 * onStop clears both holders. newInstance packs the agency id and title into the argument Bundle
 * that onStart reads.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmservices

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import fr.lorveto.atmfinder.agency.displaymodel.EveryDayOperationsDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.OccasionalOperationsDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.ProfessionalServicesDisplayModel
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequester
import fr.lorveto.atmfinder.agency.view.AgencyDetailsView
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusDisplayModel
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusView
import fr.lorveto.shared.android.ui.view.setTextOrHide
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentAgencySummaryServicesBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AgencyServicesFragment : PasswordVerifyingActivity(), AgencyDetailsView, AtmStatusView {
    /**
     * The binding is only assigned in onCreateView, and every show and hide method reads its rows
     * through it, so those methods rely on the view having been created.
     */
    private var binding: FragmentAgencySummaryServicesBinding by viewBinding()

    /**
     * Both holders receive this fragment in onStart and null in onStop; one is typed for the ATM
     * status callbacks, the other for the agency detail callbacks.
     */
    @Inject lateinit var viewDecoratorStatus: com.elnovex.executordecorator.ValueHolder<AtmStatusView>
    @Inject lateinit var viewDecoratorServices: com.elnovex.executordecorator.ValueHolder<AgencyDetailsView>
    @Inject lateinit var controller: AgencyRequester

    /**
     * Set directly by newInstance, then overwritten in onStart from the arguments, so a fragment
     * rebuilt without newInstance still gets its title before it is displayed.
     */
    private lateinit var servicetitle: String

    companion object AgencyServicesFragmentFactory {
        /**
         * Bundle keys that newInstance writes and onStart reads back.
         */
        private const val AGENCY_ID_EXTRA = "AGENCY_ID_EXTRA"
        private const val TITLE_EXTRA = "TITLE_EXTRA"


        fun newInstance(agencyId: String, title:String): AgencyServicesFragment {
            val fragment = AgencyServicesFragment()
            val args = Bundle()
            args.putString(AGENCY_ID_EXTRA, agencyId)
            args.putString(TITLE_EXTRA, title)
            // The title travels through the Bundle with the agency id, so it survives the fragment
            // being recreated.
            fragment.servicetitle = title
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Everyday operations: each flag from the display model is passed to setVisibilityOr on its
     * own row.
     */
    override fun showAgencyItems(everyDayOperationsDisplayModel: EveryDayOperationsDisplayModel) {
        with(binding.agencyServicesOperation) {
            cashWithdrawalTextView.setVisibilityOr(everyDayOperationsDisplayModel.hasCashDispenser)
            checkDepositTextView.setVisibilityOr(everyDayOperationsDisplayModel.hasCheckDeposit)
            cashDepositTextView.setVisibilityOr(everyDayOperationsDisplayModel.hasCashDeposit)
            selfServiceSpaceTextView.setVisibilityOr(everyDayOperationsDisplayModel.hasSelfServiceSpace)
        }
    }

    /**
     * Hides the professional services block, meaning its title and both of its rows, and also the
     * occasional operations divider.
     */
    override fun hideLoading() {
        with(binding.agencyServicesOperation) {
            professionalServicesBlockTitle.visibility = View.GONE
            expertiseAccessTextView.visibility = View.GONE
            professionalAdviceTextView.visibility = View.GONE
            occasionalOperationsDivider.visibility = View.GONE
        }
    }

    /**
     * Hides the whole everyday operations block: its title, its four rows and its divider.
     */
    override fun showEmpty() {
        with(binding.agencyServicesOperation) {
            everydayOperationsBlockTitle.visibility = View.GONE
            cashWithdrawalTextView.visibility = View.GONE
            checkDepositTextView.visibility = View.GONE
            cashDepositTextView.visibility = View.GONE
            selfServiceSpaceTextView.visibility = View.GONE
            everydayOperationsDivider.visibility = View.GONE
        }
    }

    /**
     * Hides the occasional operations block, its title and nine rows, and also the everyday
     * operations divider, which showEmpty hides as well.
     */
    override fun showNoResult() {
        with(binding.agencyServicesOperation) {
            occasionalOperationBlockTitle.visibility = View.GONE
            openSaturdayTextView.visibility = View.GONE
            vocalCashDispenserTextView.visibility = View.GONE
            selfServicePrinterTextView.visibility = View.GONE
            handicapCompliantTextView.visibility = View.GONE
            changeTextView.visibility = View.GONE
            changeOnDemandTextView.visibility = View.GONE
            safeTextView.visibility = View.GONE
            expressZoneTextView.visibility = View.GONE
            permanentDepotTextView.visibility = View.GONE
            everydayOperationsDivider.visibility = View.GONE
        }
    }

    /**
     * Occasional operations: nine flags, each passed to setVisibilityOr on its own row.
     */
    override fun showAtm(occasionalOperationsDisplayModel: OccasionalOperationsDisplayModel) {
        with(binding.agencyServicesOperation) {
            openSaturdayTextView.setVisibilityOr(occasionalOperationsDisplayModel.isOpenSaturday)
            vocalCashDispenserTextView.setVisibilityOr(occasionalOperationsDisplayModel.hasGabVocal)
            selfServicePrinterTextView.setVisibilityOr(occasionalOperationsDisplayModel.hasSelfServicePrinter)
            handicapCompliantTextView.setVisibilityOr(occasionalOperationsDisplayModel.isHandicapCompliant)
            changeTextView.setVisibilityOr(occasionalOperationsDisplayModel.hasChange)
            changeOnDemandTextView.setVisibilityOr(occasionalOperationsDisplayModel.hasChangeOnDemand)
            safeTextView.setVisibilityOr(occasionalOperationsDisplayModel.isSafePresent)
            expressZoneTextView.setVisibilityOr(occasionalOperationsDisplayModel.hasExpressZone)
            permanentDepotTextView.setVisibilityOr(occasionalOperationsDisplayModel.hasPermanentDepot)
        }
    }

    /**
     * The status icon goes on the cash withdrawal row, and any status text goes on its separate
     * info row.
     */
    override fun showWithdrawalStatus(atmStatusViewModel: AtmStatusDisplayModel) {
        val textView = binding.agencyServicesOperation.cashWithdrawalTextView
        val infoTextView = binding.agencyServicesOperation.cashWithdrawalInfoTextView
        applyAtmStatus(atmStatusViewModel, textView, infoTextView)
    }

    /**
     * Professional services: two flags, one per row.
     */
    override fun showAgencyDetail(professionalServicesDisplayModel: ProfessionalServicesDisplayModel) {
        with(binding.agencyServicesOperation) {
            expertiseAccessTextView.setVisibilityOr(professionalServicesDisplayModel.hasAccessToExpertise)
            professionalAdviceTextView.setVisibilityOr(professionalServicesDisplayModel.hasProfessionalAdvice)
        }
    }

    /**
     * Same as showWithdrawalStatus, applied to the cash deposit row and its info row.
     */
    override fun showDepositStatus(atmStatusViewModel: AtmStatusDisplayModel) {
        val textView = binding.agencyServicesOperation.cashDepositTextView
        val infoTextView = binding.agencyServicesOperation.cashDepositInfoTextView
        applyAtmStatus(atmStatusViewModel, textView, infoTextView)
    }

    /**
     * drawableView receives the service row and textView receives its info row; the icon and
     * padding are always applied, but the text only when a status is present.
     */
    private fun applyAtmStatus(atmStatus: AtmStatusDisplayModel, drawableView: TextView, textView: TextView) {
        // picto is used as a drawable resource id and set as the left compound drawable, replacing
        // any earlier one; the top, right and bottom drawables are cleared.
        drawableView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), atmStatus.picto), null, null, null)
        // Puts an eight-dp gap, converted to pixels for the screen density, between the icon and
        // the row text.
        drawableView.compoundDrawablePadding = drawableView.resources.getDimensionPixelSize(R.dimen.eight_dp)

        // With a null status the info row is not touched, so it keeps whatever text and visibility
        // it had before; otherwise status is used as a string resource id.
        atmStatus.status?.let {
            textView.setTextOrHide(getString(it))
        }
    }

    // region Fragment life cycle
    override fun onAttach(context: Context) {
        // Fills the @Inject fields through the generated Dagger component built on the app-wide
        // component; this runs before onStart, the first place those fields are read.
        DaggerAtmServicesComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment's container attaches the returned root view
        // itself.
        binding = FragmentAgencySummaryServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registers this fragment in both holders before the agency request below is sent.
        viewDecoratorStatus.setValue(this)
        viewDecoratorServices.setValue(this)
        // Read from the arguments rather than taken from the field, so the title survives
        // recreation; a missing key yields an empty title.
        servicetitle = requireArguments().getString(TITLE_EXTRA, "")
        with(binding.agencyServicesOperation) {
            agencyServicesTitle.text = servicetitle
        }
        // The agency is requested again on every start; if the id key is missing, an empty string
        // is sent.
        controller.requestAgency(requireArguments().getString(AGENCY_ID_EXTRA, ""))
    }

    override fun onStop() {
        // Clears both holders, mirroring onStart, so the fragment stays registered only while it
        // is started.
        viewDecoratorServices.setValue(null)
        viewDecoratorStatus.setValue(null)
        super.onStop()
    }

    // endregion

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // Errors are shown in a dialog through the inherited showErrorDialog.
        super.showErrorDialog(errorDisplayModel)
    }
}
