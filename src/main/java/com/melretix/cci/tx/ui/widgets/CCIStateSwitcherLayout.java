/*
 * Keeps six groups of boolean flags (country flag, action result, alert, highlight,
 * expand/collapse, protection) and turns them into custom drawable states for drawables that react
 * to this view's drawable state. Each setter clears its own group, sets one flag and calls
 * refreshDrawableState, which makes the framework call onCreateDrawableState. That method merges
 * at most one state per group, choosing by a fixed check order when several flags of a group are
 * true. CCITableView wraps each table row in one of these layouts and hands it to the adapter
 * through onCreateRowView.
 */
package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import fr.lorveto.android.common.cci.R;

/**
 * Simple {@link RelativeLayout} or custom implementation of {@link RelativeLayout} for adding
 * custom drawable states for enabling and disabling switchable image view drawables defined
 * from attrs in <declare-styleable> and styles in <style>.
 *
 */
public class CCIStateSwitcherLayout extends RelativeLayout {
    /**
     * Total number of custom states added in this implementation.
     *
     * @see RelativeLayout#onCreateDrawableState(int)
     */
    public static final int CUSTOM_DRAWABLE_STATES_COUNT = 21;
    // -----------------------------------------------------------------
    // Country flag state attributes defined from attrs.xml
    public static final int[] STATE_EXCHANGE_COUNTRY_FR = {R.attr.cci_exchange_country_flag_fr};
    /**
     * Each array holds a single attribute id so it can be passed straight to mergeDrawableStates.
     * The ten country arrays plus two action, two alert, two highlight, two expand/collapse and
     * three protection arrays add up to the 21 reserved by CUSTOM_DRAWABLE_STATES_COUNT.
     */
    public static final int[] STATE_EXCHANGE_COUNTRY_BE = {R.attr.cci_exchange_country_flag_be};
    public static final int[] STATE_EXCHANGE_COUNTRY_CH = {R.attr.cci_exchange_country_flag_ch};
    public static final int[] STATE_EXCHANGE_COUNTRY_DE = {R.attr.cci_exchange_country_flag_de};
    public static final int[] STATE_EXCHANGE_COUNTRY_ES = {R.attr.cci_exchange_country_flag_es};
    public static final int[] STATE_EXCHANGE_COUNTRY_IT = {R.attr.cci_exchange_country_flag_it};
    public static final int[] STATE_EXCHANGE_COUNTRY_NL = {R.attr.cci_exchange_country_flag_nl};
    public static final int[] STATE_EXCHANGE_COUNTRY_PT = {R.attr.cci_exchange_country_flag_pt};
    public static final int[] STATE_EXCHANGE_COUNTRY_UK = {R.attr.cci_exchange_country_flag_uk};
    public static final int[] STATE_EXCHANGE_COUNTRY_US = {R.attr.cci_exchange_country_flag_us};

    // Action/error state attributes defined from attrs.xml.
    public static final int[] STATE_ACTION_SUCCESS = {R.attr.cci_icon_success};
    public static final int[] STATE_ACTION_ERROR = {R.attr.cci_icon_error};

    // Alert state attributes from attrs.xml
    public static final int[] STATE_ALERT_TRIGGERED = {R.attr.cci_icon_state_alert_triggered};
    public static final int[] STATE_ALERT_EXPIRED = {R.attr.cci_icon_state_alert_expired};

    // Highlight attribute defined in attrs.xml
    public static final int[] STATE_HIGHLIGHT = {R.attr.cci_bg_state_highlight};
    public static final int[] STATE_NORMAL = {R.attr.cci_bg_state_normal};
    // Collapse/expand state attributes defined from attrs.xml
    public static final int[] STATE_COLLAPSED = {R.attr.cci_ic_collapse};
    public static final int[] STATE_EXPANDED = {R.attr.cci_ic_expand};

    // Protection state attributes defined from attrs.xml
    public static final int[] STATE_NO_PROTECTION = {R.attr.cci_ic_no_protection};
    public static final int[] STATE_FULL_PROTECTION = {R.attr.cci_ic_full_protection};
    public static final int[] STATE_PARTIAL_PROTECTION = {R.attr.cci_ic_partial_protection};
    // Country flag states based on country flag attributes in <declare-styleable>
    public boolean countryFlagFrance = false;
    /**
     * All flags start false, so a new layout adds no custom state until a setter runs. The fields
     * are public: a direct write skips both the group clearing and refreshDrawableState. The
     * drawables then keep the old state until something else refreshes it, and if several flags of
     * one group end up true, onCreateDrawableState applies only the first one in its check order.
     */
    public boolean countryFlagBelgium = false;
    public boolean countryFlagSwitzerland = false;
    public boolean countryFlagGermany = false;
    public boolean countryFlagSpain = false;
    public boolean countryFlagItaly = false;
    public boolean countryFlagNetherlands = false;
    public boolean countryFlagPortugal = false;
    public boolean countryFlagUK = false;
    public boolean countryFlagUS = false;
    // Action state boolean flags for success or error
    public boolean actionSuccess;
    public boolean actionError;
    // Alert state boolean flags
    public boolean alertTriggered;
    public boolean alertExpired;
    // Highlight flags
    public boolean highLight;
    public boolean normal;
    // Collapse/expand state flags
    public boolean collpsed;
    public boolean expanded;

    // Protection state boolean flags
    public boolean noProtection;
    public boolean fullProtection;
    public boolean partialProtection;
    // -----------------------------------------------------------------

    /**
     * {@see View(Context)}
     */
    public CCIStateSwitcherLayout(Context context) {
        super(context);
    }

    /**
     * {@see View(Context, AttributeSet)}
     */
    public CCIStateSwitcherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * {@see View(Context, AttributeSet, int)}
     */
    public CCIStateSwitcherLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Resets all ten country flags. Each country setter calls this first, so at most one country
     * is true after a setter returns.
     */
    private void clearCountryFlagStates() {
        countryFlagFrance = false;
        countryFlagBelgium = false;
        countryFlagSwitzerland = false;
        countryFlagGermany = false;
        countryFlagSpain = false;
        countryFlagItaly = false;
        countryFlagNetherlands = false;
        countryFlagPortugal = false;
        countryFlagUK = false;
        countryFlagUS = false;
    }

    /**
     * Resets the alert group (triggered and expired). Both alert setters share it.
     */
    private void clearEnabledStates() {
        alertTriggered = false;
        alertExpired = false;
    }

    /**
     * Resets both action flags. setActionError and setActionSuccess share it.
     */
    private void clearErrorStates() {
        actionError = false;
        actionSuccess = false;
    }

    private void clearExpandCollpaseStates() {
        collpsed = false;
        expanded = false;
    }

    private void clearHighLightStates() {
        highLight = false;
        normal = false;
    }

    private void clearProtectionStates() {
        noProtection = false;
        fullProtection = false;
        partialProtection = false;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks the parent for an array with 21 free slots beyond what the caller requested.
        // mergeDrawableStates appends after the parent's states and needs room for every state
        // merged, and this method merges at most six, one per group.
        final int[] drawableState = super
                .onCreateDrawableState(extraSpace + CUSTOM_DRAWABLE_STATES_COUNT);
        // The order of checks sets the priority: Belgium wins over France, and France over the
        // rest. With every country flag false, no country state is added. Example: if Belgium and
        // Italy are both set by direct field writes, only STATE_EXCHANGE_COUNTRY_BE is merged.
        if (countryFlagBelgium) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_BE);
        } else if (countryFlagFrance) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_FR);
        } else if (countryFlagSwitzerland) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_CH);
        } else if (countryFlagGermany) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_DE);
        } else if (countryFlagSpain) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_ES);
        } else if (countryFlagItaly) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_IT);
        } else if (countryFlagNetherlands) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_NL);
        } else if (countryFlagPortugal) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_PT);
        } else if (countryFlagUK) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_UK);
        } else if (countryFlagUS) {
            mergeDrawableStates(drawableState, STATE_EXCHANGE_COUNTRY_US);
        }

        // Error takes priority over success.
        if (actionError) {
            mergeDrawableStates(drawableState, STATE_ACTION_ERROR);
        } else if (actionSuccess) {
            mergeDrawableStates(drawableState, STATE_ACTION_SUCCESS);
        }

        // Triggered takes priority over expired.
        if (alertTriggered) {
            mergeDrawableStates(drawableState, STATE_ALERT_TRIGGERED);
        } else if (alertExpired) {
            mergeDrawableStates(drawableState, STATE_ALERT_EXPIRED);
        }

        if (highLight) {
            mergeDrawableStates(drawableState, STATE_HIGHLIGHT);
        } else if (normal) {
            mergeDrawableStates(drawableState, STATE_NORMAL);
        }

        // Expanded is tested before collpsed, which is the reverse of the field order.
        if (expanded) {
            mergeDrawableStates(drawableState, STATE_EXPANDED);
        } else if (collpsed) {
            mergeDrawableStates(drawableState, STATE_COLLAPSED);
        }

        // noProtection wins over fullProtection, and fullProtection wins over partialProtection.
        if (noProtection) {
            mergeDrawableStates(drawableState, STATE_NO_PROTECTION);
        } else if (fullProtection) {
            mergeDrawableStates(drawableState, STATE_FULL_PROTECTION);
        } else if (partialProtection) {
            mergeDrawableStates(drawableState, STATE_PARTIAL_PROTECTION);
        }
        // Holds the base view states followed by the merged custom ones, with any unused reserved
        // slots left as zero.
        return drawableState;
    }

    /**
     * Clears both action flags before setting the new one, so passing false leaves the group
     * empty. For example, setActionError(false) also turns off a success state set earlier.
     * refreshDrawableState then has the framework rebuild the state through onCreateDrawableState.
     */
    public void setActionError(boolean newState) {
        clearErrorStates();
        actionError = newState;
        refreshDrawableState();
    }

    /**
     * setActionSuccess(true) after setActionError(true) clears the error, so only success is
     * merged.
     */
    public void setActionSuccess(boolean newState) {
        clearErrorStates();
        actionSuccess = newState;
        refreshDrawableState();
    }

    /**
     * Clearing the alert group first means setAlertExpired(true) drops a triggered state, which
     * would otherwise win.
     */
    public void setAlertExpired(boolean newState) {
        clearEnabledStates();
        alertExpired = newState;
        refreshDrawableState();
    }

    /**
     * Because triggered is checked first, this state would win over expired even without the
     * clearing step.
     */
    public void setAlertTriggered(boolean newState) {
        clearEnabledStates();
        alertTriggered = newState;
        refreshDrawableState();
    }

    /**
     * Passing false clears expanded as well, leaving no expand/collapse state.
     */
    public void setCollpsed(boolean newState) {
        clearExpandCollpaseStates();
        collpsed = newState;
        refreshDrawableState();
    }

    /**
     * Every country setter has this shape: clear all ten flags, set one, then refresh. Example:
     * setCountryFlagFrance(true) followed by setCountryFlagBelgium(true) leaves only Belgium true.
     * A later setCountryFlagFrance(false) clears Belgium too, so no flag state is shown.
     */
    public void setCountryFlagBelgium(boolean newState) {
        clearCountryFlagStates();
        countryFlagBelgium = newState;
        refreshDrawableState();
    }

    public void setCountryFlagFrance(boolean newState) {
        clearCountryFlagStates();
        countryFlagFrance = newState;
        refreshDrawableState();
    }

    public void setCountryFlagGermany(boolean newState) {
        clearCountryFlagStates();
        countryFlagGermany = newState;
        refreshDrawableState();
    }

    public void setCountryFlagItaly(boolean newState) {
        clearCountryFlagStates();
        countryFlagItaly = newState;
        refreshDrawableState();
    }

    public void setCountryFlagNetherlands(boolean newState) {
        clearCountryFlagStates();
        countryFlagNetherlands = newState;
        refreshDrawableState();
    }

    public void setCountryFlagPortugal(boolean newState) {
        clearCountryFlagStates();
        countryFlagPortugal = newState;
        refreshDrawableState();
    }

    public void setCountryFlagSpain(boolean newState) {
        clearCountryFlagStates();
        countryFlagSpain = newState;
        refreshDrawableState();
    }

    public void setCountryFlagSwitzerland(boolean newState) {
        clearCountryFlagStates();
        countryFlagSwitzerland = newState;
        refreshDrawableState();
    }

    public void setCountryFlagUK(boolean newState) {
        clearCountryFlagStates();
        countryFlagUK = newState;
        refreshDrawableState();
    }

    public void setCountryFlagUS(boolean newState) {
        clearCountryFlagStates();
        countryFlagUS = newState;
        refreshDrawableState();
    }

    /**
     * Clears collpsed before applying the new value.
     */
    public void setExpanded(boolean newState) {
        clearExpandCollpaseStates();
        expanded = newState;
        refreshDrawableState();
    }

    /**
     * Any earlier noProtection or partialProtection is cleared first, so full protection shows
     * even though noProtection has the higher check priority.
     */
    public void setFullProtection(boolean newState) {
        clearProtectionStates();
        fullProtection = newState;
        refreshDrawableState();
    }

    /**
     * Clears normal first; setHighLight(false) therefore leaves neither highlight state merged.
     */
    public void setHighLight(boolean newState) {
        clearHighLightStates();
        highLight = newState;
        refreshDrawableState();
    }

    /**
     * Clears full and partial protection before setting this flag.
     */
    public void setNoProtection(boolean newState) {
        clearProtectionStates();
        noProtection = newState;
        refreshDrawableState();
    }

    /**
     * Clears highLight first so normal can be merged; otherwise highLight would win the check.
     */
    public void setNormal(boolean newState) {
        clearHighLightStates();
        normal = newState;
        refreshDrawableState();
    }

    /**
     * Partial protection has the lowest check priority, so it is shown only because this setter
     * clears the other two flags first.
     */
    public void setPartialProtection(boolean newState) {
        clearProtectionStates();
        partialProtection = newState;
        refreshDrawableState();
    }
}
