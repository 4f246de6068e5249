/*
 * Builds and holds a process-wide table that maps logical webservice keys to endpoint URLs. The
 * single instance is created lazily through Loader; it reads root URLs from a properties asset
 * into its fields, then fills the static WEBSERVICES map through initConfig, choosing the new or
 * the old path set from Config. Data endpoints are registered against getBaseUrl, which prefers a
 * custom URL and otherwise picks the root for the selected OE. Authentication endpoints use
 * LOGIN_BASE_URL, and SEAL and USER_INFO store configured URLs directly. Changing a root or the
 * custom URL leaves the map as it was until initConfig runs again; callers read entries by key
 * through getWebservices.
 */
package com.brataza.cci.tx.service.utilities;

import android.content.Context;

import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.logger.Logger;

import java.util.HashMap;

import com.melretix.service.helper.ServiceHelper;

public final class JsonWebservices{
	 /**
	  * Assigned once in the constructor from the properties asset; each may be null when its key
	  * is absent, since Properties.getProperty returns null for missing keys.
	  */
	 public final String LOGIN_BASE_URL;
	public  final String USER_INFO_URL;
	public  final String SEAL_URL;
	public final String SAML_URL;
    /**
	 * Subclass to make the singleton thread-safe.
	 */
	public static class Loader {
		/**
		 * The JVM initializes this holder class on first access and does it once under its
		 * class-init lock, so the constructor runs once per process. A failure there surfaces to
		 * callers as ExceptionInInitializerError.
		 */
		public static final JsonWebservices INSTANCE = new JsonWebservices();
	}

	/** The tag used by loggers. */
	public static final String TAG = "JsonWebservices";
	
	/**
	 * These constants are lookup keys into WEBSERVICES, not URLs; each init method pairs a key
	 * with its endpoint.
	 */
	public static final String ACCOUNTLIST = "ACCOUNTLIST";
	public static final String ORDER_MASK = "ORDER_MASK";
	public static final String ORDER_DETAIL = "ORDER_DETAIL";
	public static final String ORDER_CANCEL = "ORDER_CANCEL";
	public static final String	ACCOUNT_ORDERBOOK	= "ACCOUNT_ORDERBOOK";
	public static final String	ACCOUNT_PTH	= "ACCOUNT_PTH";
	public static final String VALIDATEORDERCANCEL = "VALIDATEORDERCANCEL";
	public static final String USER_INFO = "USER_INFO";
	public static final String SEAL = "SEAL";
	public static final String SET_EBANKING_USER = "SET_EBANKING_USER";
	public static final String CREATE_AUTHENTICATION_PROCESS = "CREATE_AUTHENTICATION_PROCESS";
	public static final String GENERATE_CHALLENGES = "GENERATE_CHALLENGES";
	public static final String GET_DISTRIBUTOR_AUTHENTICATION_MEANS = "GET_DISTRIBUTOR_AUTHENTICATION_MEANS";
	/**
	 * Shares its string with USER_INFO, so both constants read the same map entry.
	 */
	public static final String GET_SAML = "USER_INFO"; 
	public static final String GET_EBANKING_USERS = "GET_EBANKING_USERS";
	public static final String ACCOUNT_DETAILS="ACCOUNT_DETAILS";
	public static final String PORTFOLIO_CHARTS_REQUEST = "PORTFOLIO_CHARTS_REQUEST";
	public static final String PROTECTION_DETAIL = "PROTECTION_DETAIL";
	
	public static final String PORTFOLIO_DETAIL = "PORTFOLIO_DETAIL";
	public static final String ORDER_DETAIL_LIST = "ORDER_DETAIL_LIST";
	public static final String TURN_OVER_DETAIL_LIST = "TURN_OVER_DETAIL_LIST";
	public static final String POPUP_TURN_OVER_DETAIL_LIST = "POPUP_TURN_OVER_DETAIL_LIST";
	public static final String CASH_ACCOUNTS = "CASH_ACCOUNTS";
	public static final String ORDER_VALIDATE = "ORDER_VALIDATE";
	public static final String ORDER_CONFIRM = "ORDER_CONFIRM";
	/** The BDDF BASE URL webservice root path. */
	 public String BDDF_BASE_URL ;
	
	/** The BNL BASE URL webservice root path. */
	public String BNL_BASE_URL;
	
	/** The FORTIS BASE URL webservice root path. */
	public String FORTIS_BASE_URL ;
	
	
	
	/**
	 * Replaces the stored root only; WEBSERVICES keeps the URLs built earlier until initConfig is
	 * called again.
	 */
	public void setBddfBaseUrl(String bddfBaseUrl) {
		BDDF_BASE_URL = bddfBaseUrl;
	}

	public void setBNLBaseUrlL(String bnlBaseUrlL) {
		BNL_BASE_URL = bnlBaseUrlL;
	}

	public void setFortisBaseUrl(String fortisBaseUrl) {
		FORTIS_BASE_URL = fortisBaseUrl;
	}



	/** The configuration HashMap. */
	public static final HashMap<String, String> WEBSERVICES = new HashMap<String, String>();

	public static JsonWebservices getInstance() {


		/*
		 * We do not synchronize the method, if the instance exists, it is
		 * immediately returned and then, there is no performance issue.
		 * Otherwise, the instantiation is synchronized.
		 */
		return Loader.INSTANCE;

	}

	/**
	 * The instance is constructed using the properties in the file
	 * "CCIConfig.properties".
	 */
	private JsonWebservices() {

		// Any failure below (missing asset, unreadable stream, error while building the map) is
		// logged and rethrown as IllegalArgumentException, which aborts construction of the
		// singleton.
		try {
			/*
			 * Loading the string configuration file and put the json webservice
			 * configurations in the HashMap. If the key already exists, its old
			 * value is replaced by its new value.
			 */
			final java.util.Properties properties = new java.util.Properties();
			// The holder must already have an application context; otherwise the asset cannot be
			// opened.
			final Context appContext = ApplicationContextHolder.getInstance()
					.getApplicationContext();
			final java.io.InputStream configStream = appContext.getResources().getAssets().open("CCIConfig.properties");
			try {
				properties.load(configStream);
			} finally {
				// Closed in finally so the stream is released even when load throws.
				configStream.close();
			}
			
			BDDF_BASE_URL = properties.getProperty("base_url_bddf");
			Logger.i(TAG, "BDDF_BASE_URL["+BDDF_BASE_URL+"]");
			BNL_BASE_URL = properties.getProperty("base_url_bnl");
			Logger.i(TAG, "BNL_BASE_URL["+BNL_BASE_URL+"]");
			FORTIS_BASE_URL = properties.getProperty("base_url_fortis");
			Logger.i(TAG, "FORTIS_BASE_URL["+FORTIS_BASE_URL+"]");
			LOGIN_BASE_URL = properties.getProperty("login_base_url");
			Logger.i(TAG, "LOGIN_BASE_URL["+LOGIN_BASE_URL+"]");
			USER_INFO_URL = properties.getProperty("user_info_url");
			Logger.i(TAG, "USER_INFO_URL["+USER_INFO_URL+"]");
			SEAL_URL = properties.getProperty("seal_url");
			Logger.i(TAG, "SEAL_URL["+SEAL_URL+"]");
			SAML_URL =  properties.getProperty("saml_url");
			Logger.i(TAG, "SAML_URL["+SAML_URL+"]");
			// Runs after every root field is set, because the URL tables are built from those
			// fields.
			initConfig(Config.getInstance().isNewMiaUrlEnabled());
		} catch (final Exception e) {
			Logger.e(TAG, "Error on initializing Configuration.", e);
			throw new IllegalArgumentException(e);
		}
	}
	
	
	/**
	 * Takes effect only when initConfig is next called; getBaseUrl reads this value each time it
	 * runs.
	 */
	public void setCustomMiaUrl(String customMiaUrl) {
		this.customMiaUrl=customMiaUrl;
	}


	/**
	 * Instance initializers run before the constructor body, so this is already "" when the
	 * constructor builds the map, and getBaseUrl then falls through to the OE roots.
	 */
	public String customMiaUrl="";
	
	private String getBaseUrl(){
		if(customMiaUrl != null && (customMiaUrl.contains("https://") || customMiaUrl.contains("http://")))
			return customMiaUrl;
		if ( Config.getInstance().getSelectedOE()==OE.BDDF )
			return BDDF_BASE_URL;
	    else if ( Config.getInstance().getSelectedOE()==OE.BNL )
			return BNL_BASE_URL;
	    else if ( Config.getInstance().getSelectedOE()==OE.FORTIS )
	    	return FORTIS_BASE_URL;
	    // Any other OE, including null, falls back to the BDDF root.
	    return BDDF_BASE_URL;
	}
	
	/**
	 * Both branches write into the same static map and replace existing keys. Keys that only the
	 * other branch sets stay in place, so after a new-config run followed by an old-config run
	 * PROTECTION_DETAIL keeps its earlier URL.
	 */
	public void initConfig(boolean isNewMiaUrlEnabled){
		if(isNewMiaUrlEnabled)
			initNewConfig();
		else
			initOldConfig();
	}
	
	public void initNewConfig(){

		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/accountList/get", WEBSERVICES, ACCOUNTLIST);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/portfolioDetailsInfo/get", WEBSERVICES, PORTFOLIO_DETAIL);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderDetailList/get", WEBSERVICES, ORDER_DETAIL_LIST);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/turnOverHistory/get", WEBSERVICES, TURN_OVER_DETAIL_LIST);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/TurnOverHistoryDetails/get", WEBSERVICES, POPUP_TURN_OVER_DETAIL_LIST);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderMask/get", WEBSERVICES, ORDER_MASK);
		// In this set, ACCOUNT_DETAILS, ACCOUNT_ORDERBOOK and ACCOUNT_PTH all use one path,
		// whereas initOldConfig gives each its own.
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/SecurityAccountValorization/AccountListInfoDetails", WEBSERVICES, ACCOUNT_DETAILS);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/SecurityAccountValorization/AccountListInfoDetails", WEBSERVICES, ACCOUNT_ORDERBOOK);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/SecurityAccountValorization/AccountListInfoDetails", WEBSERVICES, ACCOUNT_PTH);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/cashAccounts/get", WEBSERVICES, CASH_ACCOUNTS);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderValidate/get", WEBSERVICES, ORDER_VALIDATE);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderConfirm/get", WEBSERVICES, ORDER_CONFIRM);
		// Login and authentication endpoints always use LOGIN_BASE_URL and ignore both the custom
		// URL and the OE root.
		ServiceHelper.putUrl(new StringBuilder(), LOGIN_BASE_URL, "/identAuth/getEBankingUsers", WEBSERVICES, GET_EBANKING_USERS);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/validateOrderCancel/get", WEBSERVICES, VALIDATEORDERCANCEL);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderCancel/get", WEBSERVICES, ORDER_CANCEL);
		ServiceHelper.putUrl(new StringBuilder(), LOGIN_BASE_URL, "/auth/createAuthenticationProcess", WEBSERVICES, CREATE_AUTHENTICATION_PROCESS);
		// SEAL maps to the configured URL itself, with no base prefix or path.
		WEBSERVICES.put(SEAL,SEAL_URL);
		ServiceHelper.putUrl(new StringBuilder(), LOGIN_BASE_URL, "/auth/setEBankingUser", WEBSERVICES, SET_EBANKING_USER);
		ServiceHelper.putUrl(new StringBuilder(), LOGIN_BASE_URL, "/auth/generateChallenges", WEBSERVICES, GENERATE_CHALLENGES);
		ServiceHelper.putUrl(new StringBuilder(), LOGIN_BASE_URL, "/means/getDistributorAuthenticationMeans", WEBSERVICES,
				GET_DISTRIBUTOR_AUTHENTICATION_MEANS);
		WEBSERVICES.put(USER_INFO,USER_INFO_URL);
		WEBSERVICES.put(USER_INFO,SAML_URL);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderDetails/get", WEBSERVICES, ORDER_DETAIL);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/SecurityAccountValorization/ChartCategoriesInfo", WEBSERVICES, PORTFOLIO_CHARTS_REQUEST);
		// Only the new configuration registers PROTECTION_DETAIL.
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/intelligentOrderDetails", WEBSERVICES, PROTECTION_DETAIL);
	}
	
	public void initOldConfig(){
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/accountList/get", WEBSERVICES, ACCOUNTLIST);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/portfolioDetails/get", WEBSERVICES, PORTFOLIO_DETAIL);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderDetailList/get", WEBSERVICES, ORDER_DETAIL_LIST);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/turnOverHistory/get", WEBSERVICES, TURN_OVER_DETAIL_LIST);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/TurnOverHistoryDetails/get", WEBSERVICES, POPUP_TURN_OVER_DETAIL_LIST);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderMask/get", WEBSERVICES, ORDER_MASK);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/SAVaccountDetails/get", WEBSERVICES, ACCOUNT_DETAILS);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/SAVaccountDetails/get/orderInquiry", WEBSERVICES, ACCOUNT_ORDERBOOK);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/SAVaccountDetails/get/pthList", WEBSERVICES, ACCOUNT_PTH);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/cashAccounts/get", WEBSERVICES, CASH_ACCOUNTS);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderValidate/get", WEBSERVICES, ORDER_VALIDATE);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderConfirm/get", WEBSERVICES, ORDER_CONFIRM);
		ServiceHelper.putUrl(new StringBuilder(), LOGIN_BASE_URL, "/identAuth/getEBankingUsers", WEBSERVICES, GET_EBANKING_USERS);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/validateOrderCancel/get", WEBSERVICES, VALIDATEORDERCANCEL);		
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderCancel/get", WEBSERVICES, ORDER_CANCEL);
		ServiceHelper.putUrl(new StringBuilder(), LOGIN_BASE_URL, "/auth/createAuthenticationProcess", WEBSERVICES, CREATE_AUTHENTICATION_PROCESS);
		WEBSERVICES.put(SEAL,SEAL_URL);
		ServiceHelper.putUrl(new StringBuilder(), LOGIN_BASE_URL, "/auth/setEBankingUser", WEBSERVICES, SET_EBANKING_USER);
		ServiceHelper.putUrl(new StringBuilder(), LOGIN_BASE_URL, "/auth/generateChallenges", WEBSERVICES, GENERATE_CHALLENGES);
		ServiceHelper.putUrl(new StringBuilder(), LOGIN_BASE_URL, "/means/getDistributorAuthenticationMeans", WEBSERVICES,
				GET_DISTRIBUTOR_AUTHENTICATION_MEANS);
		WEBSERVICES.put(USER_INFO,USER_INFO_URL);
		WEBSERVICES.put(USER_INFO,SAML_URL);
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/orderDetails/get", WEBSERVICES, ORDER_DETAIL);
		// Here PORTFOLIO_CHARTS_REQUEST uses a separate charts path, while the new set resolves it
		// under SecurityAccountValorization.
		ServiceHelper.putUrl(new StringBuilder(), getBaseUrl(), "/portfolioCharts/get", WEBSERVICES, PORTFOLIO_CHARTS_REQUEST);
	}
	

	/**
	 * Gets the hashMap used by the application for webservices configurations.
	 * 
	 * @return the configuration HashMap.
	 */
	public HashMap<String, String> getWebservices() {
		// Returns the shared static map itself, so any change a caller makes is seen by every
		// other reader.
		return WEBSERVICES;
	}
}
