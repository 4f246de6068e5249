/*
 * Collects the parameters screen's status texts as static int ids, one group per entry: two
 * aggregation labels with their two descriptions, five e-mail states, two key pass states and four
 * phone number states. The class holds no behaviour, only ids read from R.
 */
package fr.lorveto.parameters;

import net.norvemex.mescomptes.R;

/**
 * String resource ids of the parameters screen's entries (aggregation, e-mail, key pass and phone number statuses),
 * under the names DisplayModelMapper reads them by.
 */
public final class Action {
    /**
     * Private constructor: only the static ids are used.
     */
    private Action() {}
    public static final int aggregationEnabledLabel = R.string.parameters_aggregation_enabled_label;
    public static final int aggregationDisabledLabel = R.string.parameters_aggregation_disabled_label;
    public static final int aggregationEnabledDescription = R.string.parameters_aggregation_enabled_description;
    public static final int aggregationDisabledDescription = R.string.parameters_aggregation_disabled_description;
    /**
     * The e-mail labels read the fiabilisation resources and the phone labels read resources
     * without the parameters prefix, so their resource names differ from the field names.
     */
    public static final int emailToActivateLabel = R.string.fiabilisation_email_statusToActivate;
    public static final int emailActivatedLabel = R.string.fiabilisation_email_statusActivated;
    public static final int emailToConfirmLabel = R.string.fiabilisation_email_statusToConfirm;
    public static final int emailToModifyLabel = R.string.fiabilisation_email_statusToModify;
    public static final int emailToFillLabel = R.string.fiabilisation_email_statusToFill;
    public static final int keyPassActivatedLabel = R.string.parameters_keypass_activated_label;
    public static final int keyPassNotActivatedLabel = R.string.parameters_keypass_not_activated_label;
    public static final int phoneRequiredActionLabel = R.string.phone_number_needed_action;
    public static final int phoneToUpdateLabel = R.string.phone_number_to_update;
    public static final int phoneUpdatedLabel = R.string.phone_number_updated;
    public static final int phoneInactiveLabel = R.string.phone_number_not_active;
}
