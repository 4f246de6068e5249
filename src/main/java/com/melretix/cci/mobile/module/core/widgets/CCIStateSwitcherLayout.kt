/*
 * RelativeLayout that exposes app-defined boolean drawable states, so state-list drawables on it
 * can switch between country flags, success or error icons, alert states, highlight, expand or
 * collapse, and protection levels. The flags are grouped, and each public setter clears its group
 * before setting one flag, which keeps at most one flag per group true. refreshDrawableState then
 * makes the framework call onCreateDrawableState, which appends one attribute for each group that
 * has a flag set. Callers work only through the setters; there are no getters.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.melretix.cci.mobile.module.core.R

class CCIStateSwitcherLayout : RelativeLayout {

    companion object {
        /**
         * Extra slots reserved in onCreateDrawableState. The count equals the 21 state arrays
         * below (10 countries, 2 action, 2 alert, 2 highlight, 2 expand/collapse, 3 protection),
         * although at most 6 are merged at once, one per group.
         */
        const val CUSTOM_DRAWABLE_STATES_COUNT = 21

        /**
         * Each array holds one attribute id, which mergeDrawableStates copies into the state array
         * when the matching flag is true.
         */
        val STATE_EXCHANGE_COUNTRY_FR =
                intArrayOf(R.attr.cci_exchange_country_flag_fr)

        val STATE_EXCHANGE_COUNTRY_BE =
                intArrayOf(R.attr.cci_exchange_country_flag_be)

        val STATE_EXCHANGE_COUNTRY_CH =
                intArrayOf(R.attr.cci_exchange_country_flag_ch)

        val STATE_EXCHANGE_COUNTRY_DE =
                intArrayOf(R.attr.cci_exchange_country_flag_de)

        val STATE_EXCHANGE_COUNTRY_ES =
                intArrayOf(R.attr.cci_exchange_country_flag_es)

        val STATE_EXCHANGE_COUNTRY_IT =
                intArrayOf(R.attr.cci_exchange_country_flag_it)

        val STATE_EXCHANGE_COUNTRY_NL =
                intArrayOf(R.attr.cci_exchange_country_flag_nl)

        val STATE_EXCHANGE_COUNTRY_PT =
                intArrayOf(R.attr.cci_exchange_country_flag_pt)

        val STATE_EXCHANGE_COUNTRY_UK =
                intArrayOf(R.attr.cci_exchange_country_flag_uk)

        val STATE_EXCHANGE_COUNTRY_US =
                intArrayOf(R.attr.cci_exchange_country_flag_us)


        val STATE_ACTION_SUCCESS =
                intArrayOf(R.attr.cci_icon_success)
        val STATE_ACTION_ERROR =
                intArrayOf(R.attr.cci_icon_error)

        val STATE_ALERT_TRIGGERED =
                intArrayOf(R.attr.cci_icon_state_alert_triggered)
        val STATE_ALERT_EXPIRED =
                intArrayOf(R.attr.cci_icon_state_alert_expired)

        val STATE_HIGHLIGHT =
                intArrayOf(R.attr.cci_bg_state_highlight)
        val STATE_NORMAL =
                intArrayOf(R.attr.cci_bg_state_normal)

        val STATE_COLLAPSED =
                intArrayOf(R.attr.cci_ic_collapse)
        val STATE_EXPANDED =
                intArrayOf(R.attr.cci_ic_expand)

        val STATE_NO_PROTECTION =
                intArrayOf(R.attr.cci_ic_no_protection)
        val STATE_FULL_PROTECTION =
                intArrayOf(R.attr.cci_ic_full_protection)
        val STATE_PARTIAL_PROTECTION =
                intArrayOf(R.attr.cci_ic_partial_protection)
    }

    /**
     * Country group: the setters keep at most one of these true by calling clearCountryFlagStates
     * first.
     */
    private var countryFlagBelgium = false
    private var countryFlagSwitzerland = false
    private var countryFlagGermany = false
    private var countryFlagFrance = false
    private var countryFlagUK = false
    private var countryFlagUS = false
    private var countryFlagSpain = false
    private var countryFlagItaly = false
    private var countryFlagNetherlands = false
    private var countryFlagPortugal = false


    /**
     * Action group, cleared together by clearErrorStates.
     */
    private var actionSuccess = false
    private var actionError = false

    /**
     * Alert group, cleared together by clearEnabledStates.
     */
    private var alertTriggered = false
    private var alertExpired = false

    /**
     * Highlight group, mapped to STATE_HIGHLIGHT and STATE_NORMAL.
     */
    private var highLight = false
    private var normal = false

    private var expanded = false
    private var collpsed = false

    /**
     * Protection group of three; only one is merged, tested in the order no, full, partial.
     */
    private var noProtection = false
    private var fullProtection = false
    private var partialProtection = false

    /**
     * Resets all ten country flags. Every country setter calls this first, so any previous country
     * is dropped.
     */
    private fun clearCountryFlagStates() {
        countryFlagFrance = false
        countryFlagBelgium = false
        countryFlagSwitzerland = false
        countryFlagGermany = false
        countryFlagSpain = false
        countryFlagItaly = false
        countryFlagNetherlands = false
        countryFlagPortugal = false
        countryFlagUK = false
        countryFlagUS = false

    }

    private fun clearErrorStates() {
        actionSuccess = false
        actionError = false
    }

    private fun clearEnabledStates() {
        alertTriggered = false
        alertExpired = false
    }

    private fun clearHighLightStates() {
        highLight = false
        normal = false
    }

    private fun clearExpandCollpaseStates() {
        expanded = false
        collpsed = false
    }

    private fun clearProtectionStates() {
        noProtection = false
        fullProtection = false
        partialProtection = false
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
            context,
            attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    /**
     * super reserves extraSpace plus 21 slots, and mergeDrawableStates writes after the existing
     * states, so each merge fills one reserved slot. Each if/else chain merges at most one state
     * per group. For example, with Belgium, actionError and expanded set, three attributes are
     * appended.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_DRAWABLE_STATES_COUNT)


        // The setters keep at most one country true, so only one branch of this chain can match.
        if (countryFlagBelgium) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_BE)
        } else if (countryFlagFrance) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_FR)
        } else if (countryFlagSwitzerland) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_CH)
        } else if (countryFlagGermany) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_DE)
        } else if (countryFlagSpain) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_ES)
        } else if (countryFlagItaly) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_IT)
        } else if (countryFlagNetherlands) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_NL)
        } else if (countryFlagPortugal) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_PT)
        } else if (countryFlagUK) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_UK)
        } else if (countryFlagUS) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_US)
        }


        // Error is tested before success; because the setters clear the pair first, only one of
        // them can be true here.
        if (actionError) {
            mergeDrawableStates(drawableState, STATE_ACTION_ERROR)
        } else if (actionSuccess) {
            mergeDrawableStates(drawableState, STATE_ACTION_SUCCESS)
        }


        if (alertTriggered) {
            mergeDrawableStates(drawableState, STATE_ALERT_TRIGGERED)
        } else if (alertExpired) {
            mergeDrawableStates(drawableState, STATE_ALERT_EXPIRED)
        }


        if (highLight) {
            mergeDrawableStates(drawableState, STATE_HIGHLIGHT)
        } else if (normal) {
            mergeDrawableStates(drawableState, STATE_NORMAL)
        }


        // Expanded is checked before collapsed; when both are false, no state from this group is
        // merged.
        if (expanded) {
            mergeDrawableStates(drawableState, STATE_EXPANDED)
        } else if (collpsed) {
            mergeDrawableStates(drawableState, STATE_COLLAPSED)
        }


        if (noProtection) {
            mergeDrawableStates(drawableState, STATE_NO_PROTECTION)
        } else if (fullProtection) {
            mergeDrawableStates(drawableState, STATE_FULL_PROTECTION)
        } else if (partialProtection) {
            mergeDrawableStates(drawableState, STATE_PARTIAL_PROTECTION)
        }

        // The returned array holds the inherited states plus the merged ones. Unused reserved
        // slots stay 0, which marks the end of the state list.
        return drawableState
    }

    /**
     * Clears both action flags first, so setActionError(false) also turns off a success state.
     * refreshDrawableState then rebuilds the state through onCreateDrawableState.
     */
    fun setActionError(actionError: Boolean) {
        clearErrorStates()
        this.actionError = actionError
        refreshDrawableState()
    }

    /**
     * Setting success drops any error set earlier, because the group is cleared first.
     */
    fun setActionSuccess(actionSuccess: Boolean) {
        clearErrorStates()
        this.actionSuccess = actionSuccess
        refreshDrawableState()
    }

    /**
     * Alert setters clear both alert flags through clearEnabledStates before setting one.
     */
    fun setAlertExpired(alertExpired: Boolean) {
        clearEnabledStates()
        this.alertExpired = alertExpired
        refreshDrawableState()
    }

    fun setAlertTriggered(alertTriggered: Boolean) {
        clearEnabledStates()
        this.alertTriggered = alertTriggered
        refreshDrawableState()
    }

    /**
     * Expand and collapse share one group, so collapsing clears expanded.
     */
    fun setCollpsed(collpsed: Boolean) {
        clearExpandCollpaseStates()
        this.collpsed = collpsed
        refreshDrawableState()
    }

    /**
     * Passing false clears every country flag, not only Belgium, so no country state is merged.
     */
    fun setCountryFlagBelgium(countryFlagBelgium: Boolean) {
        clearCountryFlagStates()
        this.countryFlagBelgium = countryFlagBelgium
        refreshDrawableState()
    }

    fun setCountryFlagFrance(countryFlagFrance: Boolean) {
        clearCountryFlagStates()
        this.countryFlagFrance = countryFlagFrance
        refreshDrawableState()
    }

    fun setCountryFlagGermany(countryFlagGermany: Boolean) {
        clearCountryFlagStates()
        this.countryFlagGermany = countryFlagGermany
        refreshDrawableState()
    }

    fun setCountryFlagItaly(countryFlagItaly: Boolean) {
        clearCountryFlagStates()
        this.countryFlagItaly = countryFlagItaly
        refreshDrawableState()
    }

    fun setCountryFlagNetherlands(countryFlagNetherlands: Boolean) {
        clearCountryFlagStates()
        this.countryFlagNetherlands = countryFlagNetherlands
        refreshDrawableState()
    }

    fun setCountryFlagPortugal(countryFlagPortugal: Boolean) {
        clearCountryFlagStates()
        this.countryFlagPortugal = countryFlagPortugal
        refreshDrawableState()
    }

    fun setCountryFlagSpain(countryFlagSpain: Boolean) {
        clearCountryFlagStates()
        this.countryFlagSpain = countryFlagSpain
        refreshDrawableState()
    }

    fun setCountryFlagSwitzerland(countryFlagSwitzerland: Boolean) {
        clearCountryFlagStates()
        this.countryFlagSwitzerland = countryFlagSwitzerland
        refreshDrawableState()
    }

    fun setCountryFlagUK(countryFlagUK: Boolean) {
        clearCountryFlagStates()
        this.countryFlagUK = countryFlagUK
        refreshDrawableState()
    }

    fun setCountryFlagUS(countryFlagUS: Boolean) {
        clearCountryFlagStates()
        this.countryFlagUS = countryFlagUS
        refreshDrawableState()
    }

    /**
     * Sets expanded and clears collapsed, so STATE_EXPANDED replaces STATE_COLLAPSED on the next
     * refresh.
     */
    fun setExpanded(expanded: Boolean) {
        clearExpandCollpaseStates()
        this.expanded = expanded
        refreshDrawableState()
    }

    /**
     * Clears all three protection flags first, so setFullProtection(false) leaves the group with
     * no state.
     */
    fun setFullProtection(fullProtection: Boolean) {
        clearProtectionStates()
        this.fullProtection = fullProtection
        refreshDrawableState()
    }

    fun setHighLight(highLight: Boolean) {
        clearHighLightStates()
        this.highLight = highLight
        refreshDrawableState()
    }

    fun setNoProtection(noProtection: Boolean) {
        clearProtectionStates()
        this.noProtection = noProtection
        refreshDrawableState()
    }

    /**
     * Example: setHighLight(true) followed by setNormal(true) leaves highLight false and normal
     * true, so STATE_NORMAL is merged.
     */
    fun setNormal(normal: Boolean) {
        clearHighLightStates()
        this.normal = normal
        refreshDrawableState()
    }

    fun setPartialProtection(partialProtection: Boolean) {
        clearProtectionStates()
        this.partialProtection = partialProtection
        refreshDrawableState()
    }
}
