/*
 * Gson-mapped description of the terminal and application. It covers app identity, name and
 * version, OS name and version, connection, IP address, language, SDK and engine versions, udid,
 * randomId, reportTRCLevel1 and resultOfEnrollScript. SdkCommonResponse carries it under
 * seaTerminalInformation. Fields are plain data with no checks, and all start null.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No declared constructor, so Gson and callers use the implicit no-argument one.
 */
public class SdkTerminalInformation {

	@SerializedName(value = "appIdent")
	private String appIdent;

	@SerializedName(value = "appName")
	private String appName;

	@SerializedName(value = "appVersion")
	private String appVersion;

	@SerializedName(value = "connection")
	private String connection;

	/**
	 * Only this one field backs the IP address, and its JSON key is ipAddress whichever accessor
	 * pair is used.
	 */
	@SerializedName(value = "ipAddress")
	private String ipAddress;
	
	@SerializedName(value = "lang")
	private String lang;
	
	@SerializedName(value = "osName")
	private String osName;
	
	@SerializedName(value = "osVersion")
	private String osVersion;
	
	@SerializedName(value = "randomId")
	private String randomId;
	
	/**
	 * A list of strings, stored and returned by reference.
	 */
	@SerializedName(value = "reportTRCLevel1")
	private List<String> reportTRCLevel1;

	@SerializedName(value = "resultOfEnrollScript")
	private String resultOfEnrollScript;
	
	@SerializedName(value = "sdkVersion")
	private String sdkVersion;
	
	@SerializedName(value = "udid")
	private String udid;

	/**
	 * Version values are stored as received strings; nothing here compares or parses them.
	 */
	@SerializedName(value = "versionCryptoEngine")
	private String versionCryptoEngine;

	@SerializedName(value = "versionWhiteBox")
	private String versionWhiteBox;

	public String getAppIdent() {
		return appIdent;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getConnection() {
		return connection;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * Deprecated alias of getIpAddress that returns the same field. Gson reads fields, not
	 * getters, so it has no effect on JSON.
	 */
	@Deprecated
	public String getIpAdress() {
		return ipAddress;
	}

	public String getLang() {
		return lang;
	}

	public String getOsName() {
		return osName;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getRandomId() {
		return randomId;
	}

	public List<String> getReportTRCLevel1() {
		return reportTRCLevel1;
	}

	public String getResultOfEnrollScript() {
		return resultOfEnrollScript;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getUdid() {
		return udid;
	}

	public String getVersionCryptoEngine() {
		return versionCryptoEngine;
	}

	public String getVersionWhiteBox() {
		return versionWhiteBox;
	}

	public void setAppIdent(String appIdent) {
		this.appIdent = appIdent;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setConnection(String connection) {
		this.connection = connection;
	}

	public void setIpAddress(String ipAdress) {
		this.ipAddress = ipAdress;
	}

	/**
	 * Deprecated alias that writes the same field as setIpAddress, so a value set through either
	 * name is read back through both.
	 */
	@Deprecated
	public void setIpAdress(String ipAdress) {
		this.ipAddress = ipAdress;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setOsName(String osName) {
		this.osName = osName;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setRandomId(String randomId) {
		this.randomId = randomId;
	}

	public void setReportTRCLevel1(List<String> reportTRCLevel1) {
		this.reportTRCLevel1 = reportTRCLevel1;
	}

	public void setResultOfEnrollScript(String resultOfEnrollScript) {
		this.resultOfEnrollScript = resultOfEnrollScript;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setUdid(String udid) {
		this.udid = udid;
	}

	public void setVersionCryptoEngine(String versionCryptoEngine) {
		this.versionCryptoEngine = versionCryptoEngine;
	}

	public void setVersionWhiteBox(String versionWhiteBox) {
		this.versionWhiteBox = versionWhiteBox;
	}
}
