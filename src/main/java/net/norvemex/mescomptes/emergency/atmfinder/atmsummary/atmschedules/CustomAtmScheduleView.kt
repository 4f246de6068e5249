/*
 * Draws one day's schedule as a bar with start and end times and an optional middle bar with its
 * own labels. setDisplayModel picks the open or closed binding from the SectionDisplayModel
 * subtype. The middle bar's width and position are ratios of this view's current width, and its
 * two labels are centred on the bar edges after layout.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import fr.lorveto.atmfinder.agency.displaymodel.SectionDisplayModel
import net.norvemex.mescomptes.databinding.ViewAtmScheduleBinding

class CustomAtmScheduleView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attaching to this at inflate time makes the layout's children direct parts of this
     * ConstraintLayout.
     */
    private val binding = ViewAtmScheduleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Any other SectionDisplayModel subtype leaves the view unchanged.
     */
    fun setDisplayModel(displayModel: SectionDisplayModel) {
        if (displayModel is SectionDisplayModel.WithSection) {
            bindOpenState(displayModel)
        } else if (displayModel is SectionDisplayModel.WithoutSection) {
            bindClosedState(displayModel)
        }
    }

    private fun bindOpenState(section: SectionDisplayModel.WithSection) {
        binding.startTimeTextView.text = section.start
        binding.endTimeTextView.text = section.end

        binding.endTimeRdvOrBreakTextView.visibility = View.GONE
        binding.startTimeRdvOrBreakTextView.visibility = View.GONE

        binding.backgroundBarRdvOrBreak.background = ContextCompat.getDrawable(context, section.middleSection.barDrawable)
        // SRC_ATOP paints the colour over the drawable's opaque pixels only, so the bar keeps its
        // shape and alpha.
        binding.backgroundBarRdvOrBreak.background.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@CustomAtmScheduleView.context, section.middleSection.barColor), PorterDuff.Mode.SRC_ATOP)

        // width is this view's laid-out width, and it is 0 before the first layout. For example a
        // ratio of 0.25 with width 400 gives 100 px, and a start ratio of 0.5 gives x = 200.
        val backgroundBarRdvOrBreakWidth = (section.middleSection.middleBarWidthRatio * width).toInt()
        val xPosition = (section.middleSection.middleBarStartPositionRatio * width).toFloat()

        // New LayoutParams keep only the current height; constraints from the previous params are
        // not copied over.
        binding.backgroundBarRdvOrBreak.layoutParams = ConstraintLayout.LayoutParams(backgroundBarRdvOrBreakWidth, binding.backgroundBarRdvOrBreak.height)

        // On déplace la barre intermédiaire
        binding.backgroundBarRdvOrBreak.x = xPosition

        // Alignment is posted because it needs each label's measured width, which is only known
        // after the text set below has been laid out.
        binding.startTimeRdvOrBreakTextView.post{
            alignStartLabel(binding, xPosition)
        }

        binding.endTimeRdvOrBreakTextView.post{
            alignEndLabel(binding, xPosition, backgroundBarRdvOrBreakWidth)
        }

        // When the middle section starts with the day, the label keeps its earlier text and
        // colour.
        if (!section.middleSection.isStartSameAsDay) {
            binding.startTimeRdvOrBreakTextView.text = section.middleSection.start
            binding.startTimeRdvOrBreakTextView.setTextColor(ContextCompat.getColor(this@CustomAtmScheduleView.context, section.middleSection.textColor))
        }

        if (!section.middleSection.isEndSameAsDay) {
            binding.endTimeRdvOrBreakTextView.text = section.middleSection.end
            binding.endTimeRdvOrBreakTextView.setTextColor(ContextCompat.getColor(this@CustomAtmScheduleView.context, section.middleSection.textColor))
        }
        // Shown on every open binding; the closed path hides this group again.
        binding.rdvOrBreakGroup.visibility = View.VISIBLE
    }

    /**
     * Only the start and end times change and the middle bar group is hidden; bar position and
     * labels from an earlier open binding stay as they were.
     */
    private fun bindClosedState(section: SectionDisplayModel.WithoutSection) {
        binding.startTimeTextView.text = section.start
        binding.endTimeTextView.text = section.end
        binding.rdvOrBreakGroup.visibility = View.GONE
    }

    companion object{
        private fun alignStartLabel(binding: ViewAtmScheduleBinding, leftBarX: Float){
            // On se centre sur la gauche de la barre
            binding.startTimeRdvOrBreakTextView.x = leftBarX- binding.startTimeRdvOrBreakTextView.width/2
        }
        private fun alignEndLabel(binding: ViewAtmScheduleBinding, leftBarX: Float, width: Int){
            // On se centre sur la droite de la barre
            binding.endTimeRdvOrBreakTextView.x =leftBarX+ width- binding.endTimeRdvOrBreakTextView.width/2
        }
    }

}
