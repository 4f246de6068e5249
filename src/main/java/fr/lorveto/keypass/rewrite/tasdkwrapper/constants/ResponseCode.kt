/*
 * Pairs named result outcomes with the string codes that identify them. Most codes are two-digit
 * numeric strings, but one is alphanumeric.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.constants

enum class ResponseCode(val code: String) {
    /**
     * Codes are strings, so "00" and "0" do not match; leading zeros must be kept when comparing.
     */
    OK_RESPONSE("00"),
    ERROR_INCORRECT_OTP("01"),
    PROFILE_ALREADY_ENROLLED("02"),
    DOWNLOAD_IN_PROGRESS("05"),
    INSTALL_IN_PROGRESS("06"),
    NOT_ENOUGH_SPACE_ERROR("09"),
    ACTIVATION_REQUIRED("10"),
    INTEGRITY_ERROR_ON_CHECK("11"),
    ERROR_MAX_OTP_REACHED("12"),
    ERROR_EXPIRED_OTP("13"),
    NO_PROFILES_ERROR("16"),
    INTEGRITY_ERROR("81"),
    METHOD_USED_ERROR("82"),
    SDK_INIT_FAILED_ERROR("83"),
    INVALID_CONFIGURATION_ERROR("86"),
    UNINSTALL_FORBIDDEN_ERROR("87"),
    AUTHENTICATION_REQUIRED_ERROR("89"),
    SECURITY_TRC_ERROR("90"),
    NETWORK_ERROR("91"),
    PIN_EXPIRED_ERROR("92"),
    TRANSACTION_ALREADY_VALIDATED("93"),
    MANDATORY_UPDATE_REQUIRED("94"),
    /**
     * This code is not numeric, so treating codes as integers would fail on this entry.
     */
    OPTIONAL_UPDATE_REQUIRED("SEA_P_CVE_01"),
    MAINTENANCE_ERROR("95"),

    PROFILE_LOCKED_ERROR("96"),
    TIMEOUT_ERROR("97"),
    PROFILE_REVOKED_ERROR("98"),

    TECHNICAL_ERROR("99");
}
