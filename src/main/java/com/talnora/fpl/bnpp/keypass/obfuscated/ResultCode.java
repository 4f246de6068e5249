/*
 * Maps SDK results, each a return code string paired with a label string, onto enum constants, and
 * turns a tracked result into a localized message. findByResponse looks for a constant matching
 * both code and label, then falls back to findByCode, which takes the first constant with that
 * code in declaration order, or ERROR_TECHNICAL. Because lookups stop at the first hit, the order
 * of the constants decides what is returned. getMessage picks an Android string resource by code
 * and passes the code and label as format arguments. getClearedCodes builds a new list that
 * includes everything getMigrationFailureCodes returns.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.content.Context;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Result codes returned by the SDK.
 * Each constant pairs a return code ({@code tag}) with a return label ({@code value});
 * several constants may share the same code.
 */
public enum ResultCode {
    /* SDKResponse Checked SUCCESS ResultCode */
	OK("00","OK"),
	/**
	 * These share code 00 with OK, which is declared first, so findByCode("00") always yields OK;
	 * only findByResponse, matching the label too, can return one of them.
	 */
	OK_NOT_REGISTERED("00","NOT_REGISTERED"),
    OK_ALREADY_REGISTERED("00","ALREADY_REGISTERED"),
    OK_ALREADY_INITIALIZED("00","ALREADY_INITIALIZED"),
    OK_MIGRATED_PROFILES_CLEARED("00","OK_MIGRATED_PROFILES_CLEARED"),
    OK_PROFILES_CLEARED("00","OK_PROFILES_CLEARED"),

    /* SDKResponse Error ResultCode */
	ERROR_INCORRECT_OTP("01","ERROR_INCORRECT_OTP"),
	/**
	 * Codes 01 to 09 each have a single constant, except 07, so findByCode resolves them exactly.
	 */
	WARN_ALREADY_ENROL("02","WARN_ALREADY_ENROL"),
	ERROR_MAX_ENROL_REACHED("03","ERROR_MAX_ENROL_REACHED"),
	ERROR_INVALID_FORMAT_PIN("04","ERROR_INVALID_FORMAT_PIN"),
	DOWNLOAD_CONF_SDK_IN_PROGRESS("05","DOWNLOAD_CONF_SDK_IN_PROGRESS"),
	INSTALLATION_CONF_IN_PROGRESS("06","INSTALLATION_CONF_IN_PROGRESS"),
	WARNING_ACTIVATION_FAILURE("07","WARNING_ACTIVATION_FAILURE"),  /* Warning and Error share the same code (07) */
	ERROR_ACTIVATION_FAILURE("07","ERROR_ACTIVATION_FAILURE"),	    /* Warning and Error share the same code (07) */
	ERROR_INVALID_CONTEXT_DATA("08","ERROR_INVALID_CONTEXT_DATA"),
	ERROR_NO_SPACE_ON_DEVICE("09","ERROR_NO_SPACE_ON_DEVICE"),
	/**
	 * First constant with code 10, so findByCode("10") returns ACTIVATION_REQUIRED; getMessage
	 * uses a dedicated resource for this code.
	 */
	ACTIVATION_REQUIRED("10","ACTIVATION_REQUIRED"),
	STORAGE_REINITIALIZED("10","STORAGE_REINITIALIZED"),
	STORAGE_CLEARED("10","STORAGE_CLEARED"),
	NONRECOVERABLE_DATA_CLEARED("10","NONRECOVERABLE_DATA_CLEARED"),
	MIGRATED_PROFILES_CLEARED("10","MIGRATED_PROFILES_CLEARED"),
	PROFILES_CLEARED("10","PROFILES_CLEARED"),
	MIGRATION_NOT_AVAILABLE("10","MIGRATION_NOT_AVAILABLE"),
	MIGRATION_CHECK_FAILED("10","MIGRATION_CHECK_FAILED"),
	MIGRATION_RETRIEVAL_FAILED("10","MIGRATION_RETRIEVAL_FAILED"),
	MIGRATE_WRONG_CONFIGURATION("10","MIGRATE_WRONG_CONFIGURATION"),
	MIGRATE_FAILED("10","MIGRATE_FAILED"),
    /**
     * Code 11 covers configuration file problems; findByCode("11") returns
     * ERROR_MISSING_CONFIG_FILE, and several labels here recur under code 86, where findByResponse
     * separates them by code.
     */
    ERROR_MISSING_CONFIG_FILE("11","ERROR_MISSING_CONFIG_FILE"),
    ERROR_INVALID_CONFIG_FILE("11","ERROR_INVALID_CONFIG_FILE"),
    INVALID_CONFIG_FILE("11","INVALID_CONFIG_FILE"),
    INVALID_CERTIFICATE_PATH_PARAM_IN_FILE("11","INVALID_CERT_PATH"),
    /**
     * Same code and label as INVALID_SERVER_ADDRESS_IN_FILE below (likewise the supported pin
     * pair), so findByResponse returns this earlier constant and never the later one.
     */
    INVALID_SERVER_ADDRESS_PARAM_IN_FILE("11","INVALID_SERVER_ADDRESS"),
    INVALID_SUPPORTED_PIN_PARAM_IN_FILE("11","INVALID_SUPPORTED_PIN"),
    INVALID_CERTIFICATE_PK_HASH_LIST_PARAM_IN_FILE("11","INVALID_CERT_PK_HASH_LIST"),
    INVALID_APPNAME_IN_FILE("11","INVALID_APPNAME"),
    INVALID_CERTIFICATE_PATH_IN_FILE("11","INVALID_CERTIFICATE_PATH"),
    INVALID_SERVER_ADDRESS_IN_FILE("11","INVALID_SERVER_ADDRESS"),
    INVALID_SUPPORTED_PIN_IN_FILE("11","INVALID_SUPPORTED_PIN"),
    INVALID_HASH_LIST_IN_FILE("11","INVALID_HASH_LIST"),
	MISSING_CONFIG_FILE("11","MISSING_CONFIG_FILE"),
    MISSING_CERTIFICATE_PATH_PARAM_IN_FILE("11","MISSING_CERT_PATH"),
    MISSING_CERTIFICATE_FILE_IN_FILE("11","MISSING_CERT_FILE"),
    MISSING_SERVER_ADDRESS_PARAM_IN_FILE("11","MISSING_SERVER_ADDRESS"),
    MISSING_CERTIFICATE_PK_HASH_LIST_PARAM_IN_FILE("11","MISSING_CERT_PK_HASH_LIST"),
    MISSING_CERTIFICATE_PATH_IN_FILE("11","MISSING_CERTIFICATE_PATH"),
    MISSING_HASH_LIST_IN_FILE("11","MISSING_HASH_LIST"),
    MISSING_SUPPORTED_PIN_IN_FILE("11","MISSING_SUPPORTED_PIN"),
    MISSING_APPNAME_IN_FILE("11","MISSING_APPNAME"),
	ERROR_MAX_OTP_REACHED("12","ERROR_MAX_OTP_REACHED"),
	ERROR_EXPIRED_OTP("13","ERROR_EXPIRED_OTP"),
	ERROR_INVALID_PIN("14","ERROR_INVALID_PIN"),
    AUTHENT_FAILED("14","AUTHENT_FAILED"),

	ERROR_HISTORIC_PIN("15","ERROR_HISTORIC_PIN"),

	NO_PROFILES("16","NO_PROFILES"),
    NO_MATCHING_PROFILES("16","NO_MATCHING_PROFILES"),
    UNKNOWN_PROFILE("16","UNKNOWN_PROFILE"),
    PROFILE_ACTIVATED("16","PROFILE_ACTIVATED"),

    /**
     * First constant with code 81, the fallback for any unmatched 81 label; getMessage adds a
     * report identifier prefix for this code.
     */
    ERROR_SDK_INTEGRITY("81","ERROR_SDK_INTEGRITY"),
    IDS_PANIC("81","IDS_PANIC"),
    SAFE_EXPIRED("81","SAFE_EXPIRED"),
    SAFE_BLOCKED("81","SAFE_BLOCKED"),
    SAFE_ERROR("81","SAFE_ERROR"),
    SAFE_NOT_READY("81","SAFE_NOT_READY"),
    SAFE_INITIALIZED("81","SAFE_INITIALIZED"),
    SAFE_UNKNOWN_STATE("81","SAFE_UNKNOWN_STATE"),
    SAFE_FAILED_PANICKED("81","SAFE_FAILED_PANICKED"),
    SAFE_FAILED_NOT_INIT("81","SAFE_FAILED_NOT_INIT"),
    SAFE_INSTANCE_FAILED("81","SAFE_INSTANCE_FAILED"),
    MIGRATION_NO_NETWORK("81","MIGRATION_NO_NETWORK"),
    SAFE_FAILED("81","SAFE_FAILED"),
    MIGRATION_FAILURE("81","MIGRATION_FAILURE"),
    DECRYPTION_FAILURE("81","DECRYPTION_FAILURE"),
    ENCRYPTION_FAILURE("81","ENCRYPTION_FAILURE"),
    CERTIFICATE_ERROR("81", "CERTIFICATE_ERROR"),
    /**
     * Labels equal those of MIGRATION_RETRIEVAL_FAILED and MIGRATE_FAILED, so findByResponse tells
     * the pairs apart only by code: "10" gives the plain constants, "81" these.
     */
    BW_MIGRATION_RETRIEVAL_FAILED("81", "MIGRATION_RETRIEVAL_FAILED"),
    BW_MIGRATE_FAILED("81", "MIGRATE_FAILED"),

    /**
     * findByCode("82") returns ERROR_METHOD_USED, and "83" returns SDK_INIT_FAILED.
     */
    ERROR_METHOD_USED("82","ERROR_METHOD_USED"),
    LOCK_ERROR("82","LOCK_ERROR"),

    SDK_INIT_FAILED("83","SDK_INIT_FAILED"),
    INIT_AUTHENTICATION_REQUIRED("83","INIT_AUTHENTICATION_REQUIRED"),
    INIT_CHANGE_PIN_REQUIRED("83","INIT_CHANGE_PIN_REQUIRED"),
    CHECK_PIN_REQUIRED("83","CHECK_PIN_REQUIRED"),
    INIT_REGISTER_AF_REQUIRED("83","INIT_REGISTER_AF_REQUIRED"),

    /**
     * Code 86 holds most parameter errors; findByCode("86") returns INCOMPATIBLE_AUTHENT, and
     * getMessage has no case for 86, so it uses the default message.
     */
    INCOMPATIBLE_AUTHENT("86","INCOMPATIBLE_AUTHENT"),
    MISSING_CHALLENGE("86","MISSING_CHALLENGE"),
    INVALID_PARAM("86","INVALID_PARAM"),
    /**
     * The _IN_LIST constants reuse the short labels of the _IN_FILE ones under code 86 instead of
     * 11.
     */
    INVALID_CERTIFICATE_PATH_PARAM_IN_LIST("86","INVALID_CERT_PATH"),
    INVALID_SERVER_ADDRESS_PARAM_IN_LIST("86","INVALID_SERVER_ADDRESS"),
    INVALID_SUPPORTED_PIN_PARAM_IN_LIST("86","INVALID_SUPPORTED_PIN"),
    INVALID_CERTIFICATE_PK_HASH_LIST_PARAM_IN_LIST("86","INVALID_CERT_PK_HASH_LIST"),

    ERROR_MISSING_LIST("86","ERROR_MISSING_LIST"),
    MISSING_PARAM("86","MISSING_PARAM"),
    MISSING_CERTIFICATE_PATH_PARAM_IN_LIST("86","MISSING_CERT_PATH"),
    MISSING_CERTIFICATE_FILE_IN_LIST("86","MISSING_CERT_FILE"),
    MISSING_SERVER_ADDRESS_PARAM_IN_LIST("86","MISSING_SERVER_ADDRESS"),
    MISSING_CERTIFICATE_PK_HASH_LIST_PARAM_IN_LIST("86","MISSING_CERT_PK_HASH_LIST"),
    INVALID_PARAM_MISSING_LIST("86","MISSING_LIST"),
    INVALID_PARAM_MISSING_TYPE("86","MISSING_TYPE"),
    INVALID_PARAM_UNKNOWN_TYPE("86","UNKNOWN_TYPE"),
    INVALID_PARAM_INVALID_TYPE("86","INVALID_TYPE"),
    INVALID_PARAM_INVALID_CALLBACKS("86","INVALID_CALLBACKS"),
    INVALID_PARAM_INVALID_FRAGMENT_ACTIVITY("86","INVALID_FRAGMENT_ACTIVITY"),
    INVALID_PARAM_MISSING_CALLBACKS("86","MISSING_CALLBACKS"),
    INVALID_PARAM_MISSING_FRAGMENT_ACTIVITY("86","MISSING_FRAGMENT_ACTIVITY"),
    INVALID_PARAM_MISSING_TRANSACTION_ID("86","MISSING_TRANSACTION_ID"),
    INVALID_PARAM_INVALID_TRANSACTION_ID("86","INVALID_TRANSACTION_ID"),
    INVALID_PARAM_INVALID_FORCE("86","INVALID_FORCE"),

    INVALID_TIMER_TYPE("86", "INVALID_TIMER_TYPE"),
    INVALID_TIMER_VALUE("86", "INVALID_TIMER_VALUE"),

    UNEXPECTED_KEY("86", "UNEXPECTED_KEY"),
    INVALID_ACTIVATION_CALLBACK_TYPE("86", "INVALID_ACTIVATION_CALLBACK_TYPE"),

    ERROR_MISSING_CONFIG_FILE_VARIANT("86","ERROR_MISSING_CONFIG_FILE"),
    ERROR_INVALID_CONFIG_FILE_VARIANT("86","ERROR_INVALID_CONFIG_FILE"),
    MISSING_CONFIG_FILE_VARIANT("86","MISSING_CONFIG_FILE"),
    INVALID_CONFIG_FILE_VARIANT("86","INVALID_CONFIG_FILE"),
    INVALID_APPNAME("86","INVALID_APPNAME"),
    INVALID_PROFILE_NAME("86","INVALID_PROFILE_NAME"),
    INVALID_DEVICE_NAME("86","INVALID_DEVICE_NAME"),
    INVALID_TOKEN_SIGN("86","INVALID_TOKEN_SIGN"),
    INVALID_TOKEN("86","INVALID_TOKEN"),
    INVALID_LOGIN("86","INVALID_LOGIN"),
    INVALID_QR_CODE("86","INVALID_QR_CODE"),
    INVALID_JETON_CA("86","INVALID_JETON_CA"),
    INVALID_ACTIVATION_CODE("86","INVALID_ACTIVATION_CODE"),
    INVALID_OTP("86","INVALID_OTP"),
    INVALID_CERTIFICATE_PATH("86","INVALID_CERTIFICATE_PATH"),
    /**
     * Several pairs from here on repeat earlier 86 pairs exactly, e.g. INVALID_TYPE,
     * INVALID_CALLBACKS, MISSING_TYPE and the transaction id ones; findByResponse returns the
     * earlier INVALID_PARAM_ or _PARAM_IN_LIST constant, so moving lines changes the result.
     */
    INVALID_SERVER_ADDRESS("86","INVALID_SERVER_ADDRESS"),
    INVALID_SUPPORTED_PIN("86","INVALID_SUPPORTED_PIN"),
    INVALID_PIN("86","INVALID_PIN"),
    INVALID_HASH_LIST("86","INVALID_HASH_LIST"),
    INVALID_TIMER("86","INVALID_TIMER"),
    INVALID_ACTIVATION_CALLBACK("86","INVALID_ACTIVATION_CALLBACK"),
    INVALID_TRANSACTION_ID("86","INVALID_TRANSACTION_ID"),
    INVALID_CONTEXT_ID("86","INVALID_CONTEXT_ID"),
    INVALID_CONTEXTUAL_DATA("86","INVALID_CONTEXTUAL_DATA"),
    INVALID_FINGERPRINT("86","INVALID_FINGERPRINT"),
    INVALID_IDENTIFIER("86","INVALID_IDENTIFIER"),
    INVALID_CALLBACKS("86","INVALID_CALLBACKS"),
    INVALID_PROMPT_CONFIG("86","INVALID_PROMPT_CONFIG"),
    INVALID_ACTIVITY("86","INVALID_ACTIVITY"),
    INVALID_TYPE("86","INVALID_TYPE"),
    MISSING_REQUEST_LIST("86","MISSING_REQUEST_LIST"),
    MISSING_CERTIFICATE_PATH("86","MISSING_CERTIFICATE_PATH"),
    MISSING_SERVER_ADDRESS("86","MISSING_SERVER_ADDRESS"),
    MISSING_HASH_LIST("86","MISSING_HASH_LIST"),
    MISSING_TOKEN("86","MISSING_TOKEN"),
    MISSING_TOKEN_SIGN("86","MISSING_TOKEN_SIGN"),
    MISSING_LOGIN("86","MISSING_LOGIN"),
    MISSING_ACTIVATION_CODE("86","MISSING_ACTIVATION_CODE"),
    MISSING_PIN("86","MISSING_PIN"),
    MISSING_TRANSACTION_ID("86","MISSING_TRANSACTION_ID"),
    MISSING_CONTEXT_ID("86","MISSING_CONTEXT_ID"),
    MISSING_AUTHENT_FACTOR("86","MISSING_AUTHENT_FACTOR"),
    MISSING_APPNAME("86","MISSING_APPNAME"),
    MISSING_SUPPORTED_PIN("86","MISSING_SUPPORTED_PIN"),
    MISSING_KEY("86","MISSING_KEY"),
    MISSING_CALLBACKS("86","MISSING_CALLBACKS"),
    MISSING_ACTIVITY("86","MISSING_ACTIVITY"),
    MISSING_TYPE("86","MISSING_TYPE"),
    MISSING_DATA("86","MISSING_DATA"),
    MULTIPLE_TYPE("86","MULTIPLE_TYPE"),
    MULTIPLE_KEY("86","MULTIPLE_KEY"),
    MULTIPLE_CODE("86","MULTIPLE_CODE"),
    UNEXPECTED_PIN("86","UNEXPECTED_PIN"),
    /**
     * Codes 89 to 98 each have one constant, so findByCode is exact; of these only 90 has its own
     * message resource in getMessage.
     */
    WARN_AUTH_REQUIRED("89","WARN_AUTH_REQUIRED"),
	ERROR_SECURITY_TRC("90","ERROR_SECURITY_TRC"),
	ERROR_NETWORK("91","ERROR_NETWORK"),

	ERROR_PIN_EXPIRED("92","ERROR_PIN_EXPIRED"),
    ERROR_TRS_NOT_AVAILABLE("93","ERROR_TRS_NOT_AVAILABLE"),
    ERROR_CHECKVERSION_FORCE("94","ERROR_CHECKVERSION_FORCE"),
    ERROR_SERVER_MAINTENANCE("95","ERROR_SERVER_MAINTENANCE"),
    ERROR_LOCKED_STATUS("96","ERROR_LOCKED_STATUS"),
    ERROR_TIMEOUT("97","ERROR_TIMEOUT"),
    ERROR_REVOKED_STATUS("98","ERROR_REVOKED_STATUS"),

    /**
     * First constant with code 99 and also the result of findByCode for any code no constant
     * carries, including null.
     */
    ERROR_TECHNICAL("99","ERROR_TECHNICAL"),
    DECRYPT_FAILED("99", "DECRYPT_FAILED"),
    ERROR_INIT_CIPHER("99", "ERROR_INIT_CIPHER"),
    EMPTY_RESPONSE_PARAMETER("99", "EMPTY_RESPONSE_PARAMETER"),
    MISSING_SERVER_DATA("99", "MISSING_SERVER_DATA"),
    IDENTIFIER_ERROR("99", "IDENTIFIER_ERROR"),
    FAILED_FINALIZING_ACTIVATION("99", "FAILED_FINALIZING_ACTIVATION"),
    FAILED_CKEY_WRITING("99", "FAILED_CKEY_WRITING"),
    FAILED_AKEY_WRITING("99", "FAILED_AKEY_WRITING"),
    UNEXPECTED_DATA("99", "UNEXPECTED_DATA"),
    TEST_AUTHENTICATION_ERROR("99", "TEST_AUTHENTICATION_ERROR"),
    TERMINAL_INFORMATION_ERROR("99", "TERMINAL_INFORMATION_ERROR"),
    ACTIVATION_CANCELED("99", "ACTIVATION_CANCELED"),
    MISSING_RESPONSE_DATA("99", "MISSING_RESPONSE_DATA"),

	/**
	 * A non-numeric code; getMessage sends it, like every code without a case, to the default
	 * message with the code alone.
	 */
	WARN_CHECKVERSION_RECOMMENDED("SEA_P_CVE_01","WARN_CHECKVERSION_RECOMMENDED"),

    /**
     * The AF_ codes resolve by findByCode to their first constant, e.g. "AF_02" gives
     * AF_02_NOT_SECURED.
     */
    AF_01_OS_TOO_OLD("AF_01","OS_TOO_OLD"),
    AF_01_NOT_AVAILABLE("AF_01","NOT_AVAILABLE"),
    AF_02_NOT_SECURED("AF_02","NOT_SECURED"),
    AF_02_PERMISSION_NOT_GRANTED("AF_02","PERMISSION_NOT_GRANTED"),
    AF_02_NO_FINGERPRINTS("AF_02","NO_FINGERPRINTS"),
    AF_02_HARDWARE_UNAVAILABLE("AF_02","HARDWARE_UNAVAILABLE"),
    AF_03_ALREADY_REGISTERED("AF_03","ALREADY_REGISTERED"),
    AF_03_ALREADY_INITIALIZED("AF_03","ALREADY_INITIALIZED"),
    AF_03_NOT_INITIALIZED("AF_03","NOT_INITIALIZED"),
    AF_03_NOT_REGISTERED("AF_03","NOT_REGISTERED"),
    AF_04_FINGERPRINT_AUTHENTICATION_FAILED("AF_04","FINGERPRINT_AUTHENTICATION_FAILED"),
    AF_05_FINGERPRINT_AUTHENTICATION_ERROR("AF_05","AUTHENTICATION_ERROR"),
    /**
     * The label is a full sentence, so findByResponse matches it only when the SDK label is
     * exactly this text; otherwise "AF_05" falls back to AF_05_FINGERPRINT_AUTHENTICATION_ERROR.
     */
    AF_05_FINGERPRINT_AUTHENTICATION_TOO_MANY_ATTEMPTS_ERROR("AF_05","Too many attempts. Fingerprint sensor disabled."),
    AF_06_INIT_BEFORE("AF_06","INIT_BEFORE"),
    AF_07_AUTHENT_CANCELED("AF_07","AUTHENT_CANCELED"),
    AF_09_ALREADY_LISTENING("AF_09","ALREADY_LISTENING"),
    AF_10_INVALID_BIOMETRIC_KEYS("AF_10","INVALID_BIOMETRIC_KEYS");

    /**
     * Return code, compared with String.equals in both lookups; many constants share one, so it
     * does not identify a constant alone.
     */
    public String tag;
    /**
     * Return label, matched in findByResponse together with tag; it may repeat across codes.
     */
    public String value;

    private ResultCode(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code and label both
     * equal the response's. Example: ("81", "MIGRATE_FAILED") gives BW_MIGRATE_FAILED; ("81",
     * "SOMETHING_NEW") matches nothing and falls back to ERROR_SDK_INTEGRITY via findByCode. A
     * null label never matches, so it also falls back.
     */
    public static ResultCode findByResponse(SdkCommonResponse sdkResponse) {
        for (ResultCode b : ResultCode.values()) {
            if (b.tag.equals(sdkResponse.getSdkReturnCode()) && b.value.equals(sdkResponse.getSdkReturnLabel())) {
                return b;
            }
        }
        // no exact code/label match: fall back to the code alone
        return findByCode(sdkResponse.getSdkReturnCode());
    }

    /**
     * Returns the first constant in declaration order whose tag equals code; since
     * tag.equals(null) is false, a null code reaches the ERROR_TECHNICAL default.
     */
    public static ResultCode findByCode(String code) {
        for (ResultCode b : ResultCode.values()) {
            if (b.tag.equals(code)) {
                return b;
            }
        }
        // unknown code, default code is 99
        return ResultCode.ERROR_TECHNICAL;
    }

    /**
     * Builds the user message from the tracker's return code and label, choosing a resource per
     * code; codes 10, 81, 82, 90 and 99 get their own text. For code "82" with label "LOCK_ERROR",
     * error_code_82 is formatted with "82 LOCK_ERROR".
     */
    public static String getMessage(Context context, SdkResultTracker sdkReturn) {
        String code = sdkReturn.getReturnCode();
        // Used as the format argument of the code-specific messages: the code, then the label
        // when the tracked result has one.
        String codeAndLabel = sdkReturn.returnLabel != null ? code + " " + sdkReturn.returnLabel : code;
        // The code must not be null: a switch on a null String throws NullPointerException.
        switch (code) {
            case "10":
                return context.getString(R.string.error_code_10, codeAndLabel);
            case "81":
                // Stays empty unless the tracker has a report id prefix, so error_code_81 is
                // always formatted with two arguments.
                String reportPrefix = "";
                if (sdkReturn.getReportIdPrefix() != null) {
                    reportPrefix = context.getString(R.string.report_id_prefix, sdkReturn.getReportIdPrefix());
                }
                return context.getString(R.string.error_code_81, codeAndLabel, reportPrefix);
            case "82":
                return context.getString(R.string.error_code_82, codeAndLabel);
            case "90":
                return context.getString(R.string.error_code_90, codeAndLabel);
            case "99":
                return context.getString(R.string.error_code_99, codeAndLabel);
            // Only the bare code is passed here, so the label is dropped; e.g. code "14" formats
            // error_code_default with "14".
            default:
                return context.getString(R.string.error_code_default, code);
        }
    }

    /**
     * Returns a new list on each call: five code 10 constants followed by the ten migration
     * failure constants, fifteen in all. It holds constants, so a result resolved by
     * findByCode("81") to ERROR_SDK_INTEGRITY is not among them.
     */
    public static List<ResultCode> getClearedCodes() {
        List<ResultCode> clearCodes = new ArrayList<ResultCode>();
        clearCodes.add(ResultCode.ACTIVATION_REQUIRED);
        clearCodes.add(ResultCode.STORAGE_REINITIALIZED);
        clearCodes.add(ResultCode.STORAGE_CLEARED);
        clearCodes.add(ResultCode.NONRECOVERABLE_DATA_CLEARED);
        clearCodes.add(ResultCode.PROFILES_CLEARED);
        // Appended last, which also brings in MIGRATED_PROFILES_CLEARED, added only through this
        // list.
        clearCodes.addAll(getMigrationFailureCodes());

        return clearCodes;
    }

    /**
     * Returns a new list of ten constants mixing code 10 and code 81 ones, so both MIGRATE_FAILED
     * and BW_MIGRATE_FAILED, which share a label, are included.
     */
    public static List<ResultCode> getMigrationFailureCodes() {
        List<ResultCode> migrationFailCodes = new ArrayList<ResultCode>();
        migrationFailCodes.add(ResultCode.MIGRATED_PROFILES_CLEARED);
        migrationFailCodes.add(ResultCode.MIGRATION_NOT_AVAILABLE);
        migrationFailCodes.add(ResultCode.MIGRATION_CHECK_FAILED);
        migrationFailCodes.add(ResultCode.MIGRATION_RETRIEVAL_FAILED);
        migrationFailCodes.add(ResultCode.MIGRATE_WRONG_CONFIGURATION);
        migrationFailCodes.add(ResultCode.MIGRATE_FAILED);
        migrationFailCodes.add(ResultCode.MIGRATION_NO_NETWORK);
        migrationFailCodes.add(ResultCode.BW_MIGRATE_FAILED);
        migrationFailCodes.add(ResultCode.BW_MIGRATION_RETRIEVAL_FAILED);
        migrationFailCodes.add(ResultCode.MIGRATION_FAILURE);
        return migrationFailCodes;
    }

}
