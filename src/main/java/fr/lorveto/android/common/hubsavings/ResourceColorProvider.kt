/*
 * Picks a dark and light colour resource pair by savings type and BPF segment, resolves both to
 * colour ints and asks the gradient generator for count colours spread between them. Both
 * interface methods return the same list; only their argument order differs.
 */
package fr.lorveto.android.common.hubsavings

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import fr.lorveto.android.common.R
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.shared.entity.user.ProfileType

/**
 * Reads each savings family's darkest and lightest tint from the resources (BPF customers have
 * their own) and spreads the slices between them.
 */
class ResourceColorProvider(
    private val resources: Resources,
    private val gradientGenerator: ColorGradientGenerator
) : HubSavingsColorProvider {

    override fun getShades(type: SavingsType, segment: ProfileType, count: Int): List<Int> =
        getSectionColors(type, count, segment)

    override fun getSectionColors(type: SavingsType, count: Int, segment: ProfileType): List<Int> {
        val (dark, light) = tints(type, segment.isBpf())
        // Dark comes first, so slice 0 is the darkest; with count 3 the middle slice is the
        // half-way blend.
        return gradientGenerator.generate(color(dark), color(light), count)
    }

    /**
     * As an expression, this when must cover every SavingsType, so a new type needs its own pair
     * here.
     */
    private fun tints(type: SavingsType, bpf: Boolean): Pair<Int, Int> = when (type) {
        SavingsType.AVAILABLE_SAVINGS ->
            if (bpf) R.color.hub_savings_available_bpf_dark to R.color.hub_savings_available_bpf_light
            else R.color.hub_savings_available_dark to R.color.hub_savings_available_light
        SavingsType.LIFE_INSURANCES ->
            if (bpf) R.color.hub_savings_life_insurance_bpf_dark to R.color.hub_savings_life_insurance_bpf_light
            else R.color.hub_savings_life_insurance_dark to R.color.hub_savings_life_insurance_light
        SavingsType.TITLES ->
            if (bpf) R.color.hub_savings_titles_bpf_dark to R.color.hub_savings_titles_bpf_light
            else R.color.hub_savings_titles_dark to R.color.hub_savings_titles_light
    }

    /**
     * A null theme resolves the colour without theme attributes.
     */
    private fun color(id: Int): Int = ResourcesCompat.getColor(resources, id, null)
}
