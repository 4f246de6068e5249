/*
 * RecyclerView adapter that shows one row per SummaryDisplayModel in the agencies list passed at
 * construction, and its item count is that list's size. Rows are inflated from
 * CellAgencySummaryBinding, and AgencyViewHolder keeps references to the nested views.
 * onBindViewHolder fills them according to the model subtype. A tap on a row hands the model's id
 * to the click callback.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmnearbyagencies

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.atmfinder.agency.displaymodel.SummaryDisplayModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr

import net.norvemex.mescomptes.databinding.CellAgencySummaryBinding

/**
 * The callback receives only the id string of the tapped row's model.
 */
class AgencyAdapter(val agencies: List<SummaryDisplayModel>, private val onAgencyClickedListener: (String) -> Unit): RecyclerView.Adapter<AgencyAdapter.AgencyViewHolder>() {

    override fun onBindViewHolder(currentViewHolder: AgencyViewHolder, position: Int) {

        val context = currentViewHolder.itemView.context
        val currentAgency = agencies[position]

        // A fresh listener is set on every bind and replaces the one from the holder's previous
        // position, so a recycled row reports its current item's id.
        currentViewHolder.agencyContainer.setOnClickListener {
            onAgencyClickedListener(currentAgency.id)
        }

        // Only agency rows set opening status; ATM rows clear the open text and status icon tint.
        when (currentAgency) {
            is SummaryDisplayModel.AgencySummaryDisplayModel -> {
                currentViewHolder.titleTextView.setText(currentAgency.summaryTitle)
                currentViewHolder.handicapImageView.setVisibilityOr(currentAgency.shouldShowHandicapIcon)
                currentViewHolder.addressTextView.setText(currentAgency.summaryAddress)
                currentViewHolder.itineraryTextView.setText(currentAgency.distance)
                // openOrClosedColor is a color resource id, turned into a color value through the
                // row's context and used for both the icon tint and the text.
                currentViewHolder.openingStatusImageView.setColorFilter(ContextCompat.getColor(context, currentAgency.openOrClosedColor))
                currentViewHolder.openTextView.setText(currentAgency.openOrClosedText)
                currentViewHolder.openTextView.setTextColor(
                    ContextCompat.getColor(context,currentAgency.openOrClosedColor))
            }
            is SummaryDisplayModel.AtmSummaryDisplayModel -> {
                currentViewHolder.titleTextView.setText(currentAgency.summaryTitle)
                currentViewHolder.handicapImageView.setVisibilityOr(currentAgency.shouldShowHandicapIcon)
                currentViewHolder.addressTextView.setText(currentAgency.summaryAddress)
                currentViewHolder.itineraryTextView.setText(currentAgency.distance)
                // A recycled holder may still carry an agency row's tint and text, so the ATM
                // branch clears both.
                currentViewHolder.openingStatusImageView.clearColorFilter()
                currentViewHolder.openTextView.text = null
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val viewBinding =
            CellAgencySummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AgencyViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return agencies.size
    }

    /**
     * Every cached view comes from the nearByAgencies included layout inside the cell binding.
     */
    inner class AgencyViewHolder(viewBinding: CellAgencySummaryBinding): RecyclerView.ViewHolder(viewBinding.root) {
        internal val titleTextView = viewBinding.nearByAgencies.agencySummaryTitleTextView
        internal val handicapImageView = viewBinding.nearByAgencies.handicapImageView
        internal val addressTextView = viewBinding.nearByAgencies.agencyAddressTextView
        internal val itineraryTextView = viewBinding.nearByAgencies.itinaryTextView
        internal val openTextView = viewBinding.nearByAgencies.openTextView
        internal val openingStatusImageView = viewBinding.nearByAgencies.openingStatusImageView
        internal val agencyContainer = viewBinding.nearByAgencies.agencySummaryLayout
    }
}
