/*
 * Shows an agency's weekly schedule, today's opening bar and its phone and fax numbers, acting as
 * the AgencyView that receives display models from an AgencyScheduleLoader. Dependencies are
 * injected when the fragment is attached. On each start it puts itself into the injected
 * ValueHolder, then asks the loader for the schedule of the agency id that newInstance stored in
 * its arguments. Results come back through the AgencyView methods below, which only write to the
 * binding created in onCreateView. On stop the holder is cleared, so registering and loading
 * repeat on every start.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import fr.lorveto.atmfinder.agency.displaymodel.AgencyNumbersDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.AgencyScheduleDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.AgencyTodaySchedule
import fr.lorveto.atmfinder.agency.displaymodel.SectionDisplayModel
import fr.lorveto.atmfinder.agency.infrastructure.AgencyScheduleLoader
import fr.lorveto.atmfinder.agency.view.AgencyView
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentAgencySummaryContactBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AtmScheduleFragment : PasswordVerifyingActivity(), AgencyView {
    private var binding: FragmentAgencySummaryContactBinding by viewBinding()

    @Inject
    lateinit var controller: AgencyScheduleLoader

    /**
     * Holder set to this fragment in onStart and to null in onStop; the module builds it with the
     * main-thread executor.
     */
    @Inject
    @JvmSuppressWildcards
    lateinit var viewDecoratorSchedule: com.elnovex.executordecorator.ValueHolder<AgencyView>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the controller and holder are set before any
        // later lifecycle callback uses them.
        AtmSchedulesComponent.builder().setMainComponent(AppComponentHolder.getComponent()).build().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAgencySummaryContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The fragment is placed in the holder before the load is requested, so it is already
        // there when the loader starts producing results.
        viewDecoratorSchedule.setValue(this)
        val arguments = requireArguments()
        // Without the argument the loader is asked for an empty id rather than failing here.
        controller.loadAgencySchedule(arguments.getString(AGENCY_ID_EXTRA, ""))
    }

    override fun onStop() {
        viewDecoratorSchedule.setValue(null)
        super.onStop()
    }

    override fun showServices(agencySchedule: AgencyScheduleDisplayModel) {
        with(binding.includeAgencySummaryScheduleTable) {
            // Indexes 0 to 5 map Monday to Saturday, so the schedule list must hold at least six
            // entries or this throws IndexOutOfBoundsException.
            mondayOpenScheduleTextView.text = agencySchedule.schedule[0].openRange
            tuesdayOpenScheduleTextView.text = agencySchedule.schedule[1].openRange
            wednesdayOpenScheduleTextView.text = agencySchedule.schedule[2].openRange
            thursdayOpenScheduleTextView.text = agencySchedule.schedule[3].openRange
            fridayOpenScheduleTextView.text = agencySchedule.schedule[4].openRange
            saturdayOpenScheduleTextView.text = agencySchedule.schedule[5].openRange
            mondayAppointmentScheduleTextView.text = agencySchedule.schedule[0].rdvRange
            tuesdayAppointmentScheduleTextView.text = agencySchedule.schedule[1].rdvRange
            wednesdayAppointmentScheduleTextView.text = agencySchedule.schedule[2].rdvRange
            thursdayAppointmentScheduleTextView.text = agencySchedule.schedule[3].rdvRange
            fridayAppointmentScheduleTextView.text = agencySchedule.schedule[4].rdvRange
            saturdayAppointmentScheduleTextView.text = agencySchedule.schedule[5].rdvRange
            // The appointment legend is only ever hidden here, never made visible again; INVISIBLE
            // keeps its space so the table layout does not shift.
            if (!agencySchedule.isAppointmentVisible) {
                binding.includeAgencySummaryScheduleTable.appointmentDotImageView.visibility = View.INVISIBLE
                binding.includeAgencySummaryScheduleTable.appointmentTextView.visibility = View.INVISIBLE
            }
        }
    }

    override fun showOpeningHours(scheduleDisplayModel: AgencyTodaySchedule.AgencyTodayScheduleWithBarModel) {
        // The dot is tinted with the same colour as the middle bar, so the description next to it
        // reads as a legend for that bar.
        binding.appointmentDescriptionDotImageView.setColorFilter(ContextCompat.getColor(requireContext(), scheduleDisplayModel.attributes.middleSection.barColor))
        binding.appointmentDescriptionDotImageView.setVisibilityOr(true)

        binding.appointmentDescriptionTextView.setVisibilityOr(true)
        binding.appointmentDescriptionTextView.text = scheduleDisplayModel.textDescription

        binding.scheduleBarView.setDisplayModel(scheduleDisplayModel.attributes)

    }

    override fun showAtmSummary(agencyTodaySchedule: AgencyTodaySchedule.AgencyTodayScheduleWithoutBarDisplayModel) {
        binding.appointmentDescriptionDotImageView.setVisibilityOr(false)
        binding.appointmentDescriptionTextView.setVisibilityOr(false)
        // Passing a WithoutSection makes the bar view show only the start and end times and hide
        // its middle bar group.
        binding.scheduleBarView.setDisplayModel(SectionDisplayModel.WithoutSection(agencyTodaySchedule.openingHoursDisplayModel.startTime, agencyTodaySchedule.openingHoursDisplayModel.endTime))
    }

    override fun hideProgress() {
        // Shows the closed label and hides the open indicators, the description and the whole
        // schedule bar.
        binding.closedTextView.setVisibilityOr(true)
        binding.appointmentDescriptionDotImageView.setVisibilityOr(false)
        binding.appointmentDescriptionTextView.setVisibilityOr(false)
        binding.openTextView.setVisibilityOr(false)
        binding.openDotImageView.setVisibilityOr(false)

        binding.scheduleBarView.setVisibilityOr(false)
    }

    override fun showAgency(agencyNumbers: AgencyNumbersDisplayModel) {
        val formattedPhone = resources.getString(R.string.atm_text_tel)
        val formattedScheduleString = String.format(formattedPhone, agencyNumbers.phoneNumber)

        val formattedFax =
            resources.getString(R.string.atm_text_fax)
        val formattedFaxString = String.format(formattedFax, agencyNumbers.faxNumber)

        // Bolding runs from index 0 up to where the number starts, which is correct only when the
        // number ends the formatted text. For example "Tel: %s" with "0102" gives "Tel: 0102",
        // length 9, minus 4 is 5, so "Tel: " is bold.
        val spannableString = SpannableString(formattedScheduleString)
        spannableString.setSpan(StyleSpan(Typeface.BOLD),
            0,
            formattedScheduleString.length - agencyNumbers.phoneNumber.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val faxString = SpannableString(formattedFaxString)
        faxString.setSpan(StyleSpan(Typeface.BOLD),
            0,
            formattedFaxString.length - agencyNumbers.faxNumber.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.phoneNumberTextView.text = spannableString
        binding.faxNumberTextView.text = faxString
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // Errors are shown with the base class's error dialog, not inside this fragment's layout.
        super.showErrorDialog(errorDisplayModel)
    }

    companion object {
        private const val AGENCY_ID_EXTRA = "AGENCY_ID_EXTRA"

        /**
         * The id is stored under AGENCY_ID_EXTRA, the key onStart reads it back from.
         */
        fun newInstance(agencyId: String): AtmScheduleFragment {
            val fragment = AtmScheduleFragment()
            val args = Bundle()
            args.putString(AGENCY_ID_EXTRA, agencyId)
            fragment.arguments = args
            return fragment
        }
    }
}
