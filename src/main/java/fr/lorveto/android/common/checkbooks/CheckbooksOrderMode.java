/*
 * Links each checkbook delivery mode to the string resource ids for its label and its confirmation
 * message. The static lookups scan the three constants in declaration order and return null when
 * no constant carries the requested mode.
 */
package fr.lorveto.android.common.checkbooks;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.core.entity.checkbooks.order.CheckbookDeliveryMode;

public enum CheckbooksOrderMode {

    MODE_AGENCY(CheckbookDeliveryMode.AGENCY, StringResources.AGENCY_LABEL, StringResources.AGENCY_CONFIRMATION_MESSAGE),
    MODE_CLIENT_REGISTERED(CheckbookDeliveryMode.CLIENT_REGISTERED, StringResources.CLIENT_REGISTERED_LABEL, StringResources.CLIENT_REGISTERED_CONFIRMATION_MESSAGE),
    MODE_CLIENT_FOLLOWED(CheckbookDeliveryMode.CLIENT_FOLLOWED, StringResources.CLIENT_FOLLOWED_LABEL, StringResources.CLIENT_FOLLOWED_CONFIRMATION_MESSAGE);

    private final CheckbookDeliveryMode mode;
    /**
     * The ids are boxed Integer so the lookups can return null. A caller that unboxes the result
     * to int for an unmatched mode gets NullPointerException.
     */
    private final Integer labelId;
    private final Integer confirmationMessageId;

    CheckbooksOrderMode(CheckbookDeliveryMode mode, Integer labelId, Integer confirmationMessageId) {
        this.mode = mode;
        this.labelId = labelId;
        this.confirmationMessageId = confirmationMessageId;
    }

    /**
     * Linear search over values(); for example CLIENT_FOLLOWED is matched on the third comparison.
     * mode must not be null, because equals is called on it.
     */
    public static CheckbooksOrderMode findByMode(CheckbookDeliveryMode mode) {
        for (CheckbooksOrderMode orderMode : values()) {
            if (mode.equals(orderMode.mode)) {
                return orderMode;
            }
        }
        return null;
    }

    /**
     * For example, labelFor(CheckbookDeliveryMode.AGENCY) finds MODE_AGENCY and returns
     * StringResources.AGENCY_LABEL; a mode with no constant returns null.
     */
    public static Integer labelFor(CheckbookDeliveryMode mode) {
        CheckbooksOrderMode orderMode = findByMode(mode);
        if (orderMode != null) {
            return orderMode.labelId;
        }
        return null;
    }

    /**
     * Same lookup as labelFor, but returns the confirmation message id, such as
     * CLIENT_REGISTERED_CONFIRMATION_MESSAGE for CLIENT_REGISTERED.
     */
    public static Integer confirmationMessageFor(CheckbookDeliveryMode mode) {
        CheckbooksOrderMode orderMode = findByMode(mode);
        if (orderMode != null) {
            return orderMode.confirmationMessageId;
        }
        return null;
    }
}
