/*
 * Holds three lists used by order-control validation: product document items, questionnaire info
 * strings and unusual-order reason strings. The fields are public and also reached through getters
 * and setters that store and return the given list references as they are, so each list stays null
 * until it is set.
 */
package com.brataza.cci.mobile.module.ordermask.data.model;

import java.util.List;

public class OrderControlValidationModel {

    public List<ProductDocItemVm> productDocList;
    public List<String> questionnaireInfoList;
    public List<String> unusualOrderReasonList;

    public List<ProductDocItemVm> getProductDocList() {
        return productDocList;
    }

    public List<String> getQuestionnaireInfoList() {
        return questionnaireInfoList;
    }

    public List<String> getUnusualOrderReasonList() {
        return unusualOrderReasonList;
    }

    public void setProductDocList(List<ProductDocItemVm> productDocList) {
        this.productDocList = productDocList;
    }

    public void setQuestionnaireInfoList(List<String> questionnaireInfoList) {
        this.questionnaireInfoList = questionnaireInfoList;
    }

    public void setUnusualOrderReasonList(List<String> unusualOrderReasonList) {
        this.unusualOrderReasonList = unusualOrderReasonList;
    }
}
