/*
 * Holds string constants, mostly keys in the KEYWORD_ family, plus action-like names and a fixed
 * JSON string for TRC level 2 whose items entry maps ClientMessageScript to empty. Values mix
 * camelCase, lowercase and upper snake case, and several differ from each other only by case or
 * one letter. Code that reads them gets the value, not the field name, so each value must be
 * matched exactly as written.
 */
package com.alremex.bfi.wta.protocol.dictionaries;

public class DictionaryKeywords {
	public static final String KEYWORDCIPHEREDCHALLENGE="cipheredChallenge";
	public static final String KEYWORDCHALLENGE="challenge";
	public static final String KEYWORDDATASIGNED="dataSigned";
	public static final String KEYWORDSPOSITIONCVD="positionCVD"; 

	public static final String KEYWORD_ACTIVATION_CODE="ACTIVATION_CODE";
	public static final String KEYWORD_FINGERPRINT="fingerprint";
	/**
	 * The value is spelled profilName, unlike KEYWORD_PROFILE_NAME_ENROLL whose value is
	 * PROFILE_NAME, so the two are different keys.
	 */
	public static final String KEYWORD_PROFILE_NAME="profilName";
	public static final String KEYWORD_PIN="pin";
	public static final String KEYWORD_TRUSTED_TOKEN="TRUSTED_TOKEN";
	public static final String KEYWORD_TRUSTED_TOKEN_SIGN="TRUSTED_TOKEN_SIGN";
	public static final String KEYWORD_TOKEN_DATA="tokenData";
	public static final String KEYWORD_CODE_DATA="activationCodeData";
	
	public static final String KEYWORD_BELTOKEN="belToken";
	public static final String KEYWORD_BELTOKEN_SIGN="belTokenSignature";
	public static final String PUBLIC_KEY="publicKey";
	public static final String KEYWORD_TYPE = "type";
	public static final String KEYWORD_DETAIL = "detail";
	public static final String KEYWORD_OTP="OTP";
	public static final String KEYWORD_LOGIN="LOGIN";
	public static final String KEYWORD_CALLBACKS="callbacks";
	/**
	 * The value callback differs from KEYWORD_CALLBACKS only by the trailing s, so mixing them up
	 * gives a different key.
	 */
	public static final String KEYWORD_ACTIVATION_CALLBACK="callback";
	public static final String KEYWORD_TIMER="timer";
	public static final String KEYWORD_STATE="state";
	public static final String KEYWORD_TRANSACTION_ID="transactionId";
	public static final String KEYWORD_CONTEXTUAL_DATA="contextualData";
	public static final String KEYWORD_CONTEXT_ID="contextId";
	
	public static final String KEYWORD_DEVICE_NAME ="DEVICE_NAME";
	public static final String KEYWORD_JETON_CA ="JETON_CA";
	public static final String KEYWORD_RETRY_PIN ="retry_pin";
	
	public static final String KEYWORD_SEA_ID ="seaId";

	public static final String KEYWORD_SEA_TERMINAL_INFORMATION ="seaTerminalInformation";
	

	public static final String KEYWORD_SERVER_ADDRESS ="serverAddress";

	
	public static final String KEYWORD_PROFILE_NAME_ENROLL="PROFILE_NAME";

	
	public static final String KEYWORD_TERMINAL_NAME="terminalName";
	
	public static final String KEYWORD_QR_CODE="QR_CODE";
	
	public static final String KEYWORD_SERVER_CERTIFICATE_PATH ="serverCertificatePath";
	public static final String KEYWORD_CERTIFICATES_PUBLICKEY_HASHLIST ="certificatesPublicKeyHashList";
	
	public static final String KEYWORD_APPNAME="appName";
	
	public static final String KEYWORD_SUPPORTED_PIN="supportedPin";
	
	public static final String KEYWORD_REASON="reason";
	
	public static final String KEYWORD_ACTIVITY="activity";
	
	
	public static final String UPDATE_PUSH_ID = "UPDATE_PUSH_ID";
	
	/**
	 * The value is CANCELLATION_ENROL, which is longer than the field name.
	 */
	public static final String CANCELLATION = "CANCELLATION_ENROL";
	/**
	 * Same field name as DictionaryNetworkAction.REACTIVATION but a different value, so code that
	 * uses both must qualify each one by its class.
	 */
	public static final String REACTIVATION = "REACTIVATION";
	
	public static final String CHECK_OTP = "CHECK_OTP";
	
	public static final String KEYWORD_BIOMETRIC_PROMPT_CONFIGURATION="biometricPromptConfiguration";
	
	/**
	 * AF_TYPE and AF_KEY differ only in case, and String.equals treats AF and af as different
	 * strings.
	 */
	public static final String AF_TYPE = "AF";
	public static final String AF_KEY = "af";
	public static final String SEND_TOKEN="SEND_TOKEN";
	public static final String SEND_DATA="SEND_DATA";
	public static final String TOKEN_AND_CODE="TOKEN_AND_CODE";
	
	
	// Keywords used to define the application context for the TRC
	//build Type
	public static final String BUILD_TYPE_DEV = "dev";
	
	
	// TRC for LEVEL 2 TRC
	public static final String TRCLEVEL2="{\"items\" : {\"ClientMessageScript\": \"empty\"}}";
	
	

}
