/*
 * Drives an ATM/agency filter panel made of nine check boxes and three image toggles, and keeps a
 * plural "filters" label in step with how many are active. Each toggle's on/off state lives in its
 * view tag as the drawable resource id it shows, and the is...Enabled checks compare that tag with
 * the enabled drawable. Tapping a toggle scales it up for 200 ms, flips its state when that
 * animation ends, recounts and scales back. applyFilters copies an AgencyFilter into the views, or
 * clears them on null, and submitFilters hides the panel and sends an AgencyFilter built from the
 * views to the FilterUpdater.
 */
package net.norvemex.mescomptes.emergency.atmfinder

import android.app.Activity
import android.view.View

import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agencies.interactor.FilterUpdater

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AtmFinderBinding

/**
 * The binding is only read while the fields below are initialised and is not kept as a property.
 */
class AtmFilterPanel(
        private val activity: Activity,
        private val controller: FilterUpdater,
    binding: AtmFinderBinding
    ) {

   private  val validateButton=binding.includeFilterAtm.validateButton
   /**
    * Label filled by updateFilterCount with the plural text for the current number of active
    * filters.
    */
   private val filterCountView=binding.includeFilterAtm.includeFilterAtmContent.filterCount
   private val clearFilterButton=binding.includeFilterAtm.includeFilterAtmContent.clearFilterButton
   private val saturdayImageView=binding.includeFilterAtm.includeFilterAtmContent.saturdayImageView
   private val handicapImageView =binding.includeFilterAtm.includeFilterAtmContent.handicapButton
   private val openImageView =binding.includeFilterAtm.includeFilterAtmContent.openImageView
   private val withdrawCheckBox =binding.includeFilterAtm.includeFilterAtmContent.withdrawCheckBox
   private val billsCheckBox =binding.includeFilterAtm.includeFilterAtmContent.billsCheckBox
   private val checksCheckBox =binding.includeFilterAtm.includeFilterAtmContent.checksCheckBox
   private val fortCheckBox =binding.includeFilterAtm.includeFilterAtmContent.fortCheckBox
   private val expertiseCheckBox =binding.includeFilterAtm.includeFilterAtmContent.expertiseCheckBox
   private val adviceCheckBox =binding.includeFilterAtm.includeFilterAtmContent.adviceCheckBox
   private val deviseCheckBox =binding.includeFilterAtm.includeFilterAtmContent.deviseCheckBox
   private val documentsCheckBox =binding.includeFilterAtm.includeFilterAtmContent.documentsCheckBox
   private val partDeviseCheckBox =binding.includeFilterAtm.includeFilterAtmContent.partDeviseCheckBox
   /**
    * Root of the included filter layout; submitFilters hides it before sending the filter.
    */
   private val filterContainer =binding.includeFilterAtm.root

    init {
        // Runs before the tags below are assigned, so here the toggles are read from whatever tags
        // the views already carry.
        updateFilterCount()

        // Tags hold the current drawable so the toggle state can be read back
        saturdayImageView.setTag(R.drawable.ic_samedi_disabled)
        handicapImageView.setTag(R.drawable.ic_handicap_disabled)
        openImageView.setTag(R.drawable.ic_open_disabled)

        // The state does not change on tap but when the 200 ms scale-up finishes, in
        // onSaturdayAnimationEnd.
        saturdayImageView.setOnClickListener { _ ->
            saturdayImageView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).withEndAction {
                onSaturdayAnimationEnd()
            }.start()
        }

        handicapImageView.setOnClickListener { _ ->
            handicapImageView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).withEndAction {
                onHandicapAnimationEnd()
            }.start()
        }


        openImageView.setOnClickListener { _ ->
            openImageView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).withEndAction {
                onOpenAnimationEnd()
            }.start()
        }

        // Unchecking a box fires its listener and recounts, but resetting the toggles does not, so
        // one recount follows the reset.
        clearFilterButton.setOnClickListener {
            resetFilters()
            updateFilterCount()
        }

        // Submitting hides the panel as well as sending the filter.
        validateButton.setOnClickListener {
            // Validate the selection
            submitFilters()
        }


        //update filter count
        listOf(
            withdrawCheckBox,
            billsCheckBox,
            checksCheckBox,
            fortCheckBox,
            expertiseCheckBox,
            adviceCheckBox,
            deviseCheckBox,
            documentsCheckBox,
            partDeviseCheckBox
        ).forEach { checkBox ->
            checkBox.setOnCheckedChangeListener { _, _ ->
                updateFilterCount()
            }
        }

    }
    /**
     * Flips the Saturday toggle from its tag: enabled becomes disabled and anything else,
     * including no tag, becomes enabled.
     */
    private fun onSaturdayAnimationEnd() {
        if (isSaturdayEnabled()) {
            setSaturdayDisabled()
        } else {
            setSaturdayEnabled()
        }

        // Update the count
        updateFilterCount()

        // Reset scale to the original size
        saturdayImageView.animate().scaleX(1f).setDuration(200).scaleY(1f).withEndAction(null).start()
    }

    /**
     * Same flip, recount and scale-back as the Saturday toggle, for the handicap toggle.
     */
    private fun onHandicapAnimationEnd() {
        if (isHandicapEnabled()) {
            setHandicapDisabled()
        } else {
            setHandicapEnabled()
        }

        // Update the count
        updateFilterCount()

        // Reset scale to the original size
        handicapImageView.animate().scaleX(1f).setDuration(200).scaleY(1f).withEndAction(null).start()
    }

    /**
     * Same flip, recount and scale-back as the Saturday toggle, for the open toggle.
     */
    private fun onOpenAnimationEnd() {
        if (isOpenEnabled()) {
            setOpenDisabled()
        } else {
            setOpenEnabled()
        }
        updateFilterCount()
        openImageView.animate().scaleX(1f).setDuration(200).scaleY(1f).withEndAction(null).start()
    }

    /**
     * Image and tag are always changed together, because isOpenEnabled reads only the tag.
     */
    private  fun setOpenDisabled() {
        openImageView.setImageResource(R.drawable.ic_open_disabled)
        openImageView.setTag(R.drawable.ic_open_disabled)
    }

    private  fun setOpenEnabled() {
        openImageView.setImageResource(R.drawable.ic_open_enabled)
        openImageView.setTag(R.drawable.ic_open_enabled)
    }

    private  fun setSaturdayDisabled() {
        saturdayImageView.setImageResource(R.drawable.ic_samedi_disabled)
        saturdayImageView.setTag(R.drawable.ic_samedi_disabled)
    }

    /**
     * The tag must be the same id that isSaturdayEnabled compares against, or the toggle would
     * read as off while showing on.
     */
    private fun setSaturdayEnabled() {
        saturdayImageView.setImageResource(R.drawable.ic_samedi_enabled)
        saturdayImageView.setTag(R.drawable.ic_samedi_enabled)
    }

    private fun updateFilterCount() {
        // The count is both the quantity that picks the plural form and the value formatted into
        // it; with three active filters the "3" form is chosen and shows 3.
        filterCountView.text = activity.resources.getQuantityString(R.plurals.filters_count, countActiveFilters(), countActiveFilters())
    }

    /**
     * Update local filters from object.
     */
    fun applyFilters(filter: AgencyFilter?) {
        // A null filter clears every box and toggle; the recount at the end covers both branches.
        if (filter == null) resetFilters()
        else {
            // Setting isChecked fires each check box listener and recounts; the toggles set
            // afterwards do not, so the count is refreshed once they are set.
            withdrawCheckBox.isChecked = filter.canWithdraw
            billsCheckBox.isChecked = filter.canDepositBills
            checksCheckBox.isChecked = filter.canDepositChecks
            fortCheckBox.isChecked = filter.canGetSafe
            expertiseCheckBox.isChecked = filter.canAccessExpertise
            adviceCheckBox.isChecked = filter.canAdvice
            deviseCheckBox.isChecked = filter.canOrderForeignCurrency
            documentsCheckBox.isChecked = filter.canPrintDocuments
            partDeviseCheckBox.isChecked = filter.canOrderForeignCurrencyPart

            // Toggles are set directly here, with no scale animation.
            if (filter.isOpenSaturday) setSaturdayEnabled()
            else setSaturdayDisabled()

            if (filter.isOpen) setOpenEnabled()
            else setOpenDisabled()

            if (filter.isHandicap) setHandicapEnabled()
            else setHandicapDisabled()
        }
        updateFilterCount()
    }

    /**
     * Reset local filters.
     */
    private fun resetFilters() {
        // A box that is already unchecked does not fire its listener, so only boxes that change
        // trigger a recount.
        withdrawCheckBox.isChecked =false
        billsCheckBox.isChecked = false
        checksCheckBox.isChecked = false
        fortCheckBox.isChecked =false
        expertiseCheckBox.isChecked = false
        adviceCheckBox.isChecked = false
        deviseCheckBox.isChecked = false
        documentsCheckBox.isChecked = false
        partDeviseCheckBox.isChecked = false
        // Toggles reset without recounting, so each caller recounts afterwards.
        setSaturdayDisabled()
        setHandicapDisabled()
        setOpenDisabled()
    }

    /**
     * Apply local filters through the controller.
     */
    fun submitFilters() {

        filterContainer.visibility = View.GONE

        // Toggle states are read from the tags, so they reflect the last completed flip and not a
        // tap whose animation is still running.
        var filterSaturday=isSaturdayEnabled()
        val filterHandicap=isHandicapEnabled()
        val filtreOpen=isOpenEnabled()

        // Each AgencyFilter field takes the state of one box or toggle, the same pairing
        // applyFilters uses in reverse.
        val agencyFilter = AgencyFilter(
            canWithdraw = withdrawCheckBox.isChecked,
            canDepositBills = billsCheckBox.isChecked,
            canDepositChecks = checksCheckBox.isChecked,
            canGetSafe = fortCheckBox.isChecked,
            canAccessExpertise = expertiseCheckBox.isChecked,
            canAdvice = adviceCheckBox.isChecked,
            canOrderForeignCurrency = deviseCheckBox.isChecked,
            canPrintDocuments = documentsCheckBox.isChecked,
            canOrderForeignCurrencyPart = partDeviseCheckBox.isChecked,
            isOpenSaturday = filterSaturday,
            isHandicap = filterHandicap,
            isOpen = filtreOpen
        )
        // The built filter is handed to the FilterUpdater; the panel keeps its own view state as
        // it is.
        controller.updateFilters(agencyFilter)
    }

    /**
     * Get the number of active filters.
     */
    private fun countActiveFilters(): Int {
        // Counts the true values among twelve flags, nine boxes and three toggles, so the result
        // is 0 to 12; with withdraw and bills checked and Saturday enabled it returns 3.
        return listOf(
            withdrawCheckBox.isChecked,
            billsCheckBox.isChecked,
            checksCheckBox.isChecked,
            fortCheckBox.isChecked,
            expertiseCheckBox.isChecked,
            adviceCheckBox.isChecked,
            deviseCheckBox.isChecked,
            documentsCheckBox.isChecked,
            partDeviseCheckBox.isChecked,
            isSaturdayEnabled(),
            isHandicapEnabled(),
            isOpenEnabled()
        ).count { it }
    }

    private fun setHandicapDisabled() {
        handicapImageView.setImageResource(R.drawable.ic_handicap_disabled)
        handicapImageView.setTag(R.drawable.ic_handicap_disabled)
    }

    private fun setHandicapEnabled() {
        // The enabled handicap drawable is ic_select_handicap_enabled, and isHandicapEnabled must
        // compare against that same id.
        handicapImageView.setImageResource(R.drawable.ic_select_handicap_enabled)
        handicapImageView.setTag(R.drawable.ic_select_handicap_enabled)
    }

    private fun isHandicapEnabled(): Boolean {
        // The tag is compared with == against the resource id, so a null or other tag gives false.
        return handicapImageView.getTag() == R.drawable.ic_select_handicap_enabled
    }

    private fun isOpenEnabled(): Boolean {
        return openImageView.getTag() == R.drawable.ic_open_enabled
    }

    private fun isSaturdayEnabled(): Boolean {
        return saturdayImageView.getTag() == R.drawable.ic_samedi_enabled
    }

}
