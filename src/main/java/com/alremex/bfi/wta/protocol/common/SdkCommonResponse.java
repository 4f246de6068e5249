/*
 * Gson-mapped response shared across SDK operations. It holds a return code and label plus
 * optional payloads such as contexts, profiles, transactions, a proof, terminal information and
 * raw storage bytes. ServerCodeMap builds it through the two-argument constructor, and
 * setSdkReturnCodeAndLabel fills the same two fields from a ReturnCodeSDK. Every other field stays
 * null until a setter or Gson deserialization fills it, so callers must null-check lists rather
 * than expect empty ones.
 */
package com.alremex.bfi.wta.protocol.common;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SdkCommonResponse {
					
	@SerializedName(value="compromissionReportId")
	private String compromissionReportId;
	
	@SerializedName(value="sdkAppNameList")
	private List<SdkAppName> sdkAppNameList;
	
	@SerializedName(value="sdkAuthenticationFactorList")
	private List<String> sdkAuthenticationFactorList;
	
	/**
	 * Several list fields are declared as ArrayList rather than List, so their setters accept only
	 * ArrayList instances.
	 */
	@SerializedName(value="sdkContextList")
	private ArrayList<SdkContext> sdkContextList;
					
	@SerializedName(value="sdkDataResponseList")
	private ArrayList<SdkDataResponse> sdkDataResponseList;
	
	@SerializedName(value="sdkProfileList")
	private ArrayList<SdkProfile> sdkProfileList;
	
	@SerializedName(value="sdkProof")
	private SdkProof sdkProof;
				
	/**
	 * Kept as text, the same form as the string codes ServerCodeMap maps from.
	 */
	@SerializedName(value="sdkReturnCode")
	private String sdkReturnCode;
	
	@SerializedName(value="sdkReturnLabel")
	private String sdkReturnLabel;
					
	@SerializedName(value="sdkTransactionInfosList")
	private ArrayList<SdkTransaction> sdkTransactionInfosList;
	
	@SerializedName(value="sdkTriggeredDetectorList")
	private List<String> sdkTriggeredDetectorList;
	
	@SerializedName(value="seaTerminalInformation")
	private SdkTerminalInformation seaTerminalInformation;
	
	/**
	 * Gson writes a byte array as a JSON array of numbers, not as a Base64 string, unless a custom
	 * adapter is registered.
	 */
	@SerializedName(value="storageData")
	private byte[] storageData;
				
	public SdkCommonResponse() {
	}

	/**
	 * Sets the code and then the label from the enum's getCode and getLabel. A null argument
	 * throws NullPointerException before either field changes.
	 */
	public void setSdkReturnCodeAndLabel(ReturnCodeSDK returnCodeSDK){
		setSdkReturnCode(returnCodeSDK.getCode());
		setSdkReturnLabel(returnCodeSDK.getLabel());
	}

	/**
	 * Used for both mapped and fallback results in ServerCodeMap.get. Only code and label are set;
	 * all payload fields stay null.
	 */
	public SdkCommonResponse(String sdkReturnCode, String sdkReturnLabel) {
		this.sdkReturnCode = sdkReturnCode;
		this.sdkReturnLabel = sdkReturnLabel;
	}

	public String getCompromissionReportId() {
		return compromissionReportId;
	}

	/**
	 * Getters hand back the stored references, so changing a returned list or array changes this
	 * response.
	 */
	public List<SdkAppName> getSdkAppNameList() {
		return sdkAppNameList;
	}

	public List<String> getSdkAuthenticationFactorList() {
		return sdkAuthenticationFactorList;
	}

	public ArrayList<SdkContext> getSdkContextList() {
		return sdkContextList;
	}

	public ArrayList<SdkDataResponse> getSdkDataResponseList() {
		return sdkDataResponseList;
	}

	public ArrayList<SdkProfile> getSdkProfileList() {
		return sdkProfileList;
	}

	public SdkProof getSdkProof() {
		return sdkProof;
	}

	public String getSdkReturnCode() {
		return sdkReturnCode;
	}

	public String getSdkReturnLabel() {
		return sdkReturnLabel;
	}

	public ArrayList<SdkTransaction> getSdkTransactionInfosList() {
		return sdkTransactionInfosList;
	}

	public List<String> getSdkTriggeredDetectorList() {
		return sdkTriggeredDetectorList;
	}

	public SdkTerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public byte[] getStorageData() {
		return storageData;
	}

	public void setCompromissionReportId(String compromissionReportId) {
		this.compromissionReportId = compromissionReportId;
	}

	public void setSdkAppNameList(List<SdkAppName> sdkAppNameList) {
		this.sdkAppNameList = sdkAppNameList;
	}

	public void setSdkAuthenticationFactorList(List<String> sdkAuthenticationFactorList) {
		this.sdkAuthenticationFactorList = sdkAuthenticationFactorList;
	}

	public void setSdkContextList(ArrayList<SdkContext> sdkContextList) {
		this.sdkContextList = sdkContextList;
	}

	public void setSdkDataResponseList(ArrayList<SdkDataResponse> sdkDataResponseList) {
		this.sdkDataResponseList = sdkDataResponseList;
	}

	public void setSdkProfileList(ArrayList<SdkProfile> sdkProfileList) {
		this.sdkProfileList = sdkProfileList;
	}

	public void setSdkProof(SdkProof sdkProof) {
		this.sdkProof = sdkProof;
	}

	public void setSdkReturnCode(String sdkReturnCode) {
		this.sdkReturnCode = sdkReturnCode;
	}

	public void setSdkReturnLabel(String sdkReturnLabel) {
		this.sdkReturnLabel = sdkReturnLabel;
	}

	public void setSdkTransactionInfosList(ArrayList<SdkTransaction> sdkTransactionInfosList) {
		this.sdkTransactionInfosList = sdkTransactionInfosList;
	}

	public void setSdkTriggeredDetectorList(List<String> sdkTriggeredDetectorList) {
		this.sdkTriggeredDetectorList = sdkTriggeredDetectorList;
	}

	public void setSeaTerminalInformation(SdkTerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

	public void setStorageData(byte[] storageData) {
		this.storageData = storageData;
	}

}
