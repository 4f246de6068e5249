/*
 * Holds the string names that identify protocol actions. There are 28 constants, and each value is
 * a camelCase name ending in "Action". Code elsewhere compares or sends these exact strings, so
 * changing a value changes the action name that is exchanged.
 */
package com.alremex.bfi.wta.protocol.dictionnaries;

/**
 * This dictionnary class is used with the network to identify the type of the action
 * It contains the action names
 */

public class DictionnaryNetworkAction {

    /**
     * Unregistering pairs with REGISTERAFACTION at the end of the class, and both values use "AF"
     * in upper case.
     */
    public static final String UNREGISTERAFACTION = "unregisterAFAction";
    public static final String SENDDATAACTION = "sendDataAction";
    public static final String REFUSALACTION = "refusalAction";
    public static final String INITAUTHENTICATIONACTION = "initAuthenticationAction";
    /**
     * The PIN change names come as init, plain and finalize steps: INITCHANGEPINACTION,
     * CHANGEPINACTION and FINALIZECHANGEPINACTION.
     */
    public static final String INITCHANGEPINACTION = "initChangePinAction";
    public static final String INITENROLMENTACTION = "initEnrolmentAction";
    /**
     * The constant name drops the ACTION suffix, but its value still ends in "Action".
     */
    public static final String FINALIZEAUTHENTICATION = "finalizeAuthenticationAction";
    public static final String TESTAUTHENTICATIONACTION = "testAuthenticationAction";
    public static final String GETPROFILLISTACTION = "getProfilListAction";
    public static final String GETTRANSACTIONLISTACTION = "getTransactionListAction";
    /**
     * Here too the constant name lacks ACTION while the value is "getDynamicKeyboardAction".
     */
    public static final String GETDYNAMICKEYBOARD = "getDynamicKeyboardAction";
    public static final String GETAUTHENTKEYACTION = "getAuthentKeyAction";
    public static final String CHECKVERSIONACTION = "checkVersionAction";
    public static final String REGISTERPINACTION = "registerPinAction";
    public static final String AUTHENTICATIONACTION = "authenticationAction";
    public static final String FINALIZECHANGEPINACTION = "finalizeChangePinAction";
    public static final String CHANGEPINACTION = "changePinAction";
    public static final String GETCONTEXTLISTACTION = "getContextListAction";
    public static final String GETPROFILENAMEACTION = "getProfileNameAction";
    public static final String GETSSENAMEACTION = "getSSENameAction";
    public static final String GETTERMINALNAMEACTION = "getTerminalNameAction";
    public static final String SETPROFILENAMEACTION = "setProfileNameAction";
    public static final String SETTERMINALNAMEACTION = "setTerminalNameAction";
    public static final String UNINSTALLSECRETSACTION = "uninstallSecretsAction";
    public static final String USERDATAACTION = "userDataAction";
    public static final String NOTIFYACTION = "notifyAction";
    public static final String REGISTERAFACTION = "registerAFAction";
    public static final String GETCHALLENGEKEYACTION = "getChallengeKeyAction";

}
