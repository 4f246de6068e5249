/*
 * Holds action names as string constants. Most values are camelCase names ending in Action. The
 * FINGERPRINT delete and revoke entries and the three seatoken entries are slash-separated paths
 * instead, and SEATOKENPROPERTIES and PING are plain lowercase words. Each value is used exactly
 * as written.
 */
package com.alremex.bfi.wta.protocol.dictionaries;

public class DictionaryNetworkAction {

   public static final String AUTHENTICATIONACTION = "authenticationAction";
   public static final String TESTAUTHENTICATIONACTION = "testAuthenticationAction";
   public static final String UNINSTALLSECRETSACTION = "uninstallSecretsAction";
   /**
    * The value begins with activationBy, not activateBy as the field name does.
    */
   public static final String ACTIVATEBYTOKENANDCODEACTION = "activationByTokenAndCodeAction";
   public static final String GETTRANSACTIONLISTACTION = "getTransactionListAction";
   /**
    * The value ends in Action although the field name does not.
    */
   public static final String FINALIZEAUTHENTICATION = "finalizeAuthenticationAction";
   public static final String NOTIFYACTION = "notifyAction";
   public static final String REFUSALACTION = "refusalAction";
   
   //pin
   public static final String REGISTERPINACTION ="registerPinAction";
   public static final String CHANGEPINACTION ="changePinAction";
   public static final String INITCHANGEPINACTION= "initChangePinAction";
   public static final String FINALIZECHANGEPINACTION= "finalizeChangePinAction";
   

   public static final String CHECKVERSIONACTION="checkVersionAction";
   
   // fin de pin process
   // Enrollment
   public static final String INITENROLMENTACTION="initEnrolmentAction";
	public static final String REGISTERAFACTION="registerAFAction";
	public static final String GETTERMINALNAMEACTION="getTerminalNameAction";
	public static final String SETTERMINALNAMEACTION="setTerminalNameAction";
	public static final String GETPROFILENAMEACTION="getProfileNameAction";
	public static final String SETPROFILENAMEACTION="setProfileNameAction";
	/**
	 * Path form with FINGERPRINT in upper case in the middle segment; REVOKEFPACTION differs only
	 * in the last segment.
	 */
	public static final String DELETEFPACTION="authenticationFactor/FINGERPRINT/delete";
	public static final String REVOKEFPACTION="authenticationFactor/FINGERPRINT/revoke";
	public static final String GETCHALLENGEKEYACTION="getChallengeKeyAction";
	public static final String GETAUTHENTKEYACTION="getAuthentKeyAction";
	public static final String GETCONTEXTLISTACTION="getContextListAction";
	public static final String GETPROFILLISTACTION="getProfilListAction";
	public static final String INITREGISTERAFACTION="initRegisterAFAction";
	public static final String SENDDATAACTION="sendDataAction";
	public static final String USERDATAACTION="userDataAction";
	public static final String INITAUTHENTICATIONACTION="initAuthenticationAction";
	public static final String GETSSENAMEACTION="getSSENameAction";
	/**
	 * These three values share the seatoken/ prefix and differ only in the last segment.
	 */
	public static final String CHECKCREDENTIALS="seatoken/credentials";
	public static final String INITENROLMENT="seatoken/init";
	/**
	 * Same field name as DictionaryKeywords.REACTIVATION but a different value.
	 */
	public static final String REACTIVATION="seatoken/reactivation";
	public static final String GETDYNAMICKEYBOARD="getDynamicKeyboardAction";

	/**
	 * Lowercase word with no Action suffix, like PING below.
	 */
	public static final String SEATOKENPROPERTIES = "seatokenproperties"; 
	public static final String PING = "ping";


}
