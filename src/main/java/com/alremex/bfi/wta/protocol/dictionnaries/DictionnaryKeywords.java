package com.alremex.bfi.wta.protocol.dictionnaries;

/**
 * Keywords used by the protocol
 */

public class DictionnaryKeywords {

    /*
    * Keyword
    */
    //Field for a state
    public static final String KEYWORDSTATE = "state";

    //Field to subscribe callback functions
    public static final String KEYWORDCALLBACKS = "callbacks";

    //Field for the fingerprint attempt counter
    public static final String FINGERPRINT_ATTEMPT_COUNTER = "fingerprintAttemptCounter";

    //Field to specify the number of attempt remains for pin
    public static final String KEYWORDRETRYPIN = "retry_pin";

    //Field to specify the certificate path
    public static final String KEYWORDSERVERCERTIFICATEPATH = "serverCertificatePath";

    //Field to specify the server address
    public static final String KEYWORDSERVERADDRESS = "serverAddress";

    //Field to specify the application name
    public static final String KEYWORDAPPNAME = "appName";

    //Field for the PIN
    public static final String KEYWORDPIN = "pin";

    //Field for the old PIN to change
    public static final String KEYWORDOLDPIN = "oldPin";

    //Field to force the PIN to change
    public static final String KEYWORDFORCE = "force";

    //Value for enrolment cancellation
    public static final String CANCELLATION = "CANCELLATION_ENROL";

    /**
     * Field for context id
     */
    public static final String KEYWORDCONTEXTID = "contextId";

    /**
     * Field for CVD position
     */
    public static final String KEYWORDSPOSITIONCVD = "positionCVD";

    /**
     * field of contextual data
     */
    public static final String KEYWORDCONTEXTUALDATA = "contextualData";

    /**
     * Field for SEA ID
     */
    public static final String KEYWORDSSEAID = "seaId";

    /**
     * Field for terminal name
     */
    public static final String KEYWORDSTERMINALNAME = "terminalName";

    /**
     * Field for profile name
     */
    public static final String KEYWORDSPROFILNAME = "profilName";

    /**
     * Field for certificates public key hash list
     */
    public static final String KEYWORDCERTIFICATESPUBLICKEYHASHLIST = "certificatesPublicKeyHashList";

    /**
     * Field for SEA terminal information
     */
    public static final String KEYWORDSSEATERMINALINFORMATION = "seaTerminalInformation";
    /**
     * Field to specify support for PIN
     */
    public static final String KEYWORDSUPPORTEDPIN = "supportedPin";
    /**
     * Field for SSL certificate signature
     */
    public static final String KEYWORDSSL = "ENCRYPT_SSL_CERT_SIGNATURE";

    /**
     * Field to transaction information
     */
    public static final String KEYWORDTRANSACTIONID = "transactionId";

    /**
     * Field for fingerprint
     */
    public static final String KEYWORDFINGERPRINT = "fingerprint";

    /**
     * Field for trusted token
     */
    public static final String KEYWORDTRUSTEDTOKEN = "TRUSTED_TOKEN";

    /**
     * Field for trusted token sign
     */
    public static final String KEYWORDTRUSTEDTOKENSIGN = "TRUSTED_TOKEN_SIGN";

    /**
     * Field for challenge
     */
    public static final String KEYWORDCHALLENGE = "challenge";

    /**
     * Field for Ciphered Challenge
     */
    public static final String KEYWORDCIPHEREDCHALLENGE = "cipheredChallenge";

    /**
     * Field for nb attempts left
     */
    public static final String KEYWORDNBATTEMPTSLEFT = "nbAttemptsLeft";

    /**
     * Field of a detail
     */
    public static final String KEYWORDDETAIL = "detail";

    /**
     * Field for headers
     */
    public static final String HEADERS = "headers";

    /**
     * Field for type of any object
     */
    public static final String KEYWORDTYPE = "type";

    /**
     * Type for AF
     */
    public static final String AF_TYPE = "AF";

    /**
     * Key message for AF
     */
    public static final String AF_KEY = "af";

    /**
     * Key message for public key
     */
    public static final String PUBLIC_KEY = "publicKey";

    /**
     * Key message for public key sign
     */
    public static final String PUBLIC_KEY_SIGN = "publicKeySign";

    /**
     * Key message for BEL token
     */
    public static final String BELTOKEN = "belToken";

    /**
     * Key message for BEL token signature
     */
    public static final String BELTOKENSIGN = "belTokenSignature";

    /**
     * Diagnostic tool label for high level
     */
    public static final String DIAGTOOL_LABEL_HL = "HLTA";

    /**
     * Diagnostic tool label for high level
     * Internal
     */
    public static final String DIAGTOOL_LABEL_HL_INTERNAL = "_HLTA";

    /**
     * Diagnostic tool label for low level
     */
    public static final String DIAGTOOL_LABEL_LL = "LLTA";

    /**
     * Diagnostic tool label for low level
     * Internal
     */
    public static final String DIAGTOOL_LABEL_LL_INTERNAL = "_LLTA";

    /**
     * Development build type
     */
    public static final String BUILD_TYPE_DEV = "dev";

}
