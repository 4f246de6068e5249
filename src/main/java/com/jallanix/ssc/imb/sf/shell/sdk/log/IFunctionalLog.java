package com.jallanix.ssc.imb.sf.shell.sdk.log;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Formats and writes request and response logs, generic logs and analytics logs. Each writing
 * method takes a url regex or url to choose the target.
 */
public interface IFunctionalLog {
		
	/**
	 * convert all the cookies into a single String object
	 * @param listCookies
	 */
	String formatCookiesString(String listCookies); 
    
	/**
	 * @param headers
	 * @return
	 */
	String toString(Map<String, List<String>> headers);
	
	/**
	 * @param currentUrl
	 * @param method
	 * @param header
	 * @param body
	 * @param setCookieString
	 * @param callistStatic
	 * @param status
	 * @param cookies
	 * @param sendCookies
	 * @param isFunctionalLoggingEnabled
	 * @param responseCode
	 * @param message
	 */
	public void logRequest(String currentUrl, String method,
			String header, String body, String setCookieString,
			String callistStatic, String status, String cookies, boolean sendCookies,
			boolean isFunctionalLoggingEnabled, int responseCode, String message);
	
	/**
	 * @param currentUrl
	 * @param method
	 * @param headers
	 * @param status
	 * @param cookies
	 * @param question
	 * @param inputStream
	 * @param setCookieString
	 * @param callistStatic
	 * @param isFunctionalLoggingEnabled
	 * @param responseCode
	 * @param message
	 */
	public void logResponse(String currentUrl, String method,
			String headers, String status, String cookies, String question,
			InputStream inputStream, String setCookieString, String callistStatic,
			boolean isFunctionalLoggingEnabled, int responseCode,
			String message);
	/**
	 * @param currentUrl
	 * @param method
	 * @param headers
	 * @param status
	 * @param body
	 * @param cookie
	 * @param callistStatic
	 * @param cookies
	 * @param question
	 * @param sendCookies
	 * @param isFunctionalLoggingEnabled
	 * @param responseCode
	 * @param message
	 */
	public void logResponse(String currentUrl, String method,
			String headers, String status, String body, String cookie,
			String callistStatic, String cookies, String question,
			boolean sendCookies, boolean isFunctionalLoggingEnabled, int responseCode,
			String message);
	
	/**
	 * append log to the log file
	 * @param urlRegex
	 * @param log
	 */
	public void appendLog(String urlRegex, String log);
	
	/**
	 * @param urlRegex
	 * @param message
	 */
	public void logGeneric(String urlRegex, String message);
	
	/**
	 * @param urlRegex
	 * @param message
	 */
	public void logAnalytics(String urlRegex, String message);
	
	/**
	 * @param start_date
	 * @param end_date
	 * @param url
	 * @param method
	 * @param httpStatus
	 * @param reqHeaders
	 * @param reqBody
	 * @param respHeader
	 * @param isSecureScreen
	 * @param respBody
	 * @return
	 */
	public String formJsonString(String start_date, String end_date, String url, String method, 
			String httpStatus, String reqHeaders, String reqBody, int respHeader, boolean isSecureScreen, String respBody);
		
}
