/*
 * Holds a position turnover history response as Gson parses it: PthTurnOvers entries under
 * pthTurnovers, contentListTurnOvers entries under contentList, paging flags, two filter maps and
 * any error messages. The filter maps are declared as LinkedHashMap, so Gson keeps their entries
 * in the order the keys appear in the JSON, and code that lists them in sequence relies on this.
 * The flags are boxed and stay null when their key is missing, so unboxing them needs a null
 * check.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

public class HistoryTurnOverDetails {

    @SerializedName("pthTurnovers")
    public List<PthTurnOvers> pthTurnovers;
    @SerializedName("isFullDataSet")
    public Boolean isFullDataSet;
    @SerializedName("contentList")
    public List<contentListTurnOvers> contentList;
    @SerializedName("isMoreData")
    public Boolean isMoreData;
    @SerializedName("movementStatusFilter")
    public LinkedHashMap<String, String> movementStatusFilter;
    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;
    @SerializedName("operationNameFilter")
    public LinkedHashMap<String, String> operationNameFilter;

    /**
     * The annotation on the field, not this accessor name, decides the JSON key, so the Label
     * suffix here has no effect on parsing and the data still comes from operationNameFilter.
     */
    public LinkedHashMap<String, String> getOperationNameFilterLabel() {
        return operationNameFilter;
    }

    public void setOperationNameFilterLabel(LinkedHashMap<String, String> operationNameFilterLabel) {
        this.operationNameFilter = operationNameFilterLabel;
    }

    public List<contentListTurnOvers> getContentList() {
        return contentList;
    }

    public Boolean getIsFullDataSet() {
        return isFullDataSet;
    }

    public Boolean getIsMoreData() {
        return isMoreData;
    }

    public List<ErrorMessage> getErrorMessage(){
        return errorMessage;
    }

    public LinkedHashMap<String, String> getMovementStatusFilterLabel() {
        return movementStatusFilter;
    }

    public void setContentList(List<contentListTurnOvers> contentList) {
        this.contentList = contentList;
    }

    public void setIsFullDataSet(Boolean isFullDataSet) {
        this.isFullDataSet = isFullDataSet;
    }

    public void setIsMoreData(Boolean isMoreData) {
        this.isMoreData = isMoreData;
    }

    public void setMovementStatusFilterLabel(LinkedHashMap<String, String> movementStatusFilterLabel) {
        this.movementStatusFilter = movementStatusFilterLabel;
    }


    /**
     * @return The pthTurnovers
     */
    public List<PthTurnOvers> getPthTurnovers() {
        return pthTurnovers;
    }

    /**
     * @param pthTurnovers The pthTurnovers
     */
    public void setPthTurnovers(List<PthTurnOvers> pthTurnovers) {
        this.pthTurnovers = pthTurnovers;
    }

    @Override
    public String toString() {
        // Prints the movement status map under the name movementStatusFilterLabel rather than its
        // field name, so log output and the JSON key use different names for the same data.
        return  "HistoryTurnOverDetails{"+
                "pthTurnovers=" + pthTurnovers +
                ", contentList=" + contentList +
                ", isMoreData=" + isMoreData +
                ", movementStatusFilterLabel="+ movementStatusFilter+
                ", errorMessage="+ errorMessage+
                ", isFullDataSet="+ isFullDataSet+
                ", operationNameFilter=" + operationNameFilter+
                '}';
    }
}
