/*
 * Declares the callbacks an enrolment host implements. startEnrolment reports each enrolment
 * screen with its status and type. showValidation and handleResult report the validation steps and
 * outcome for an operation. onActivationInfo reports the app screen reached. The nested enums
 * carry the values these callbacks pass. Two of them convert raw input: ValidationResult from a
 * status string and OperationType from a numeric code. Both return null rather than throwing when
 * the input is not recognised, so callers must expect null.
 */
package com.talnora.fpl.bnpp.keypass.interfaces;

import android.text.TextUtils;

/**
 * Flow of enrolment
 */
public interface EnrolmentFlow {

    /**
     * Notifies an enrolment step with its status and type
     * @param screen {@link EnrolmentScreen} reached in the flow
     */
    void startEnrolment(EnrolmentStatus enrolmentStatus, EnrolmentType enrolmentType, EnrolmentScreen screen);

    /**
     * Step of enrolment
     */
    enum EnrolmentScreen {
        ENROLMENT_MOVING_CD_SCREEN,
        ENROLMENT_1_SCREEN,
        ENROLMENT_1_ACTION_WRONG_NUMBER,
        ENROLMENT_1_ACTION_SMS,
        ENROLMENT_2_SCREEN,
        ENROLMENT_SMS_NOT_RECEIVED_SCREEN,
        ENROLMENT_SMS_NOT_RECEIVED_ACTION_SMS,
        ENROLMENT_SMS_NOT_RECEIVED_ACTION_CALL,
        ENROLMENT_VOCAL_OTP_SCREEN,
        ENROLMENT_VOCAL_OTP_ERROR_SCREEN,
        ENROLMENT_VOCAL_OTP_ERROR_ACTION_SMS,
        ENROLMENT_INSTALL_SCREEN,
        ENROLMENT_CONFIRMATION,
        ;
    }

    /**
     * Enrolment status
     */
    enum EnrolmentStatus {
        /**
         * Device is enrolled
         */
        ENROLLED,

        /**
         * Device is not enrolled
         */
        NOT_ENROLLED
    }

    /**
     * Returned validation callback
     */
    enum ValidationResult {
        /**
         * User has validated
         */
        VALIDATED,
        /**
         * User has refused validation
         */
        REFUSED,
        /**
         * Step has timeout
         */
        EXPIRED;

        /**
         * Maps a status string to a result by exact, case-sensitive match: "CANCELED" gives
         * REFUSED, "AUTH_DONE_OK" gives VALIDATED and "TIMEOUT" gives EXPIRED. Any other text,
         * such as "canceled", gives null.
         */
        public static ValidationResult fromValue(String value) {
            // TextUtils.isEmpty is true for both null and "", so null input returns here. Without
            // this check, the switch below would throw NullPointerException on a null string.
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            switch (value) {
                case "CANCELED":
                    return REFUSED;
                case "AUTH_DONE_OK":
                    return VALIDATED;
                case "TIMEOUT":
                    return EXPIRED;
                default:
                    return null;
            }
        }
    }

    /**
     * Type of operation, mapped from a numeric code
     */
    enum OperationType {
        CROSS_VALIDATION,
        ADD_BENEFICIARY,
        SUBSCRIPTION_PAYLIB,
        SUBSCRIPTION_PAYLIB_HCE,
        SUBSCRIPTION_HCE_ONLY,
        RESET_PASSWORD,
        PURCHASE,
        MATA_2,
        PAYMENT_3DS;

        /**
         * Maps codes 1 through 9 onto the constants in declaration order, so code n gives the
         * constant at ordinal n - 1; for example, 7 gives PURCHASE. Zero, negative codes and
         * anything above 9 give null. Each case names its constant explicitly, so reordering the
         * constants does not change this mapping.
         */
        public static OperationType fromCode(int responseCode) {
            switch (responseCode) {
                case 1:
                    return CROSS_VALIDATION;
                case 2:
                    return ADD_BENEFICIARY;
                case 3:
                    return SUBSCRIPTION_PAYLIB;
                case 4:
                    return SUBSCRIPTION_PAYLIB_HCE;
                case 5:
                    return SUBSCRIPTION_HCE_ONLY;
                case 6:
                    return RESET_PASSWORD;
                case 7:
                    return PURCHASE;
                case 8:
                    return MATA_2;
                case 9:
                    return PAYMENT_3DS;
                default:
                    return null;
            }
        }
    }

    /**
     * Step validation
     */
    enum ValidationStep {
        DISPLAY_VALIDATION,
        DISPLAY_KEYBOARD,
        VALIDATION_CONFIRMED,
        VALIDATION_ERROR,
        VALIDATION_TIMEOUT,
        VALIDATION_CANCELED
    }

    /**
     * Enrolment type
     */
    enum EnrolmentType {
        NA,

        /**
         * New enrolment
         */
        NEW_ENROLMENT,

        /**
         * Re enrol with a other device
         */
        REENROLMENT_OTHER_DEVICE,

        /**
         * Re enrol with the same device
         */
        REENROLMENT_SAME_DEVICE,
    }

    /**
     * Flow validation callback
     */
    void showValidation(ValidationStep step, OperationType operationType);

    /**
     * Validation callback
     */
    void handleResult(OperationType operationType, ValidationResult result);

    /**
     * Screens and button actions outside the enrolment steps, passed as the only argument of
     * onActivationInfo.
     */
    enum AppScreen {
        WARNING_SCREEN,
        WARNING_ACTION_ACTIVATE,
        WARNING_ACTION_HELP,
        CONFIRM_RENROLLMENT,
        REENROLMENT_INFO_OLD_DEVICE_UNAVAILABLE_2,
        PENDING_TRANSACTION,
        HISTORY_TRANSACTION,
        HOME_ENROLLED,
        HOME_ENROLLED_DEACTIVATE_BUTTON,
        HOME_ENROLLED_INFOS_HELP_BUTTON,
        INFOS_CHANGE_MOBILE_SCREEN,
        DEACTIVATE_POPUP_CONFIRM_BUTTON,
        NOT_ENROLLED,
        NOT_ENROLLED_ACTIVATE_BUTTON,
        ;
    }

    /**
     * Notifies the app screen reached
     */
    void onActivationInfo(AppScreen enrolment);
}
