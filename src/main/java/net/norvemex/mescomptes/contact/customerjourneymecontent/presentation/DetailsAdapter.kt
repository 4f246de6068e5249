/*
 * Lists agency contacts in a RecyclerView. Each row shows an item's address in the name view and
 * its label in the details view. With exactly one item, the detail is always shown and there is no
 * toggle. With several items, each row starts collapsed and a tap expands or collapses its detail
 * with an animation. The expansion state lives in the view holder and is reset on every
 * multiple-item bind. Each tap first calls expandDetailListener and then animates the change
 * across the given root layout.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepView.AgencyContactViewModel

import net.norvemex.mescomptes.databinding.AgencyAddressItemBinding

class DetailsAdapter(
    private val rootConstraintLayout: ConstraintLayout,
    private val expandDetailListener: () -> Unit
) : RecyclerView.Adapter<DetailsAdapter.ViewHolder>() {

  private var items: List<AgencyContactViewModel> = emptyList()

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // A lone item is shown expanded with no toggle
    if (items.size == 1) {
      holder.bindSingle(items[position])
    } else {
      holder.bindMultiple(items[position])
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
        AgencyAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  /**
   * Replaces the whole list and rebinds every row, which also re-chooses single or multiple mode.
   */
  fun setItems(value: List<AgencyContactViewModel>) {
    items = value
    notifyDataSetChanged()
  }

  override fun getItemCount() = items.size

  inner class ViewHolder(private val binding: AgencyAddressItemBinding) :
      RecyclerView.ViewHolder(binding.root) {

    /**
     * State belongs to the holder, not the item, so it is reset whenever a recycled view rebinds to
     * an item.
     */
    private var state = ExpansionState.COLLAPSED

    fun bindSingle(item: AgencyContactViewModel) {
      bindContent(item)
      binding.apply {
        expandAgencyDetailsArrow.visibility = View.GONE
        bottomSeparator.visibility = View.GONE
        agencyDetailsTextView.visibility = View.VISIBLE
        // Drops any toggle listener left over from an earlier multiple-item bind of this recycled
        // holder.
        clickableSurface.setOnClickListener(null)
      }
    }

    /**
     * Visibility and arrow rotation are reset, so a rebound holder always starts collapsed.
     */
    fun bindMultiple(item: AgencyContactViewModel) {
      bindContent(item)
      state = ExpansionState.COLLAPSED
      binding.apply {
        expandAgencyDetailsArrow.visibility = View.VISIBLE
        // A rotation of 0 marks the collapsed arrow, and onToggleClick sets it to 180 when
        // expanding.
        expandAgencyDetailsArrow.rotation = 0F
        bottomSeparator.visibility = View.VISIBLE
        agencyDetailsTextView.visibility = View.GONE
      }
      binding.clickableSurface.setOnClickListener { onToggleClick(it) }
    }

    private fun bindContent(item: AgencyContactViewModel) {
      binding.apply {
        agencyNameTextView.text = item.address
        agencyDetailsTextView.text = item.label
      }
    }

    private fun onToggleClick(view: View) {
      expandDetailListener()
      // This is started before the visibility change so that the show or hide is animated across
      // rootConstraintLayout, not only this row.
      TransitionManager.beginDelayedTransition(rootConstraintLayout)
      when (state) {
        ExpansionState.EXPANDED -> {
          binding.apply {
            agencyDetailsTextView.visibility = View.GONE
            expandAgencyDetailsArrow.rotation = 0F
          }
          state = ExpansionState.COLLAPSED
        }
        ExpansionState.COLLAPSED -> {
          binding.apply {
            agencyDetailsTextView.visibility = View.VISIBLE
            expandAgencyDetailsArrow.rotation = 180F
          }
          state = ExpansionState.EXPANDED
        }
      }
    }
  }

  enum class ExpansionState {
    EXPANDED,
    COLLAPSED
  }
}
