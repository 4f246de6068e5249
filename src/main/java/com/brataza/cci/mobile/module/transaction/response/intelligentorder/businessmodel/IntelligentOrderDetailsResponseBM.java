/*
 * Pairs a list of order beans with a list of ErrorMessageBM entries. Both stay null until their
 * setters run, and the setters keep the caller's list, so later edits to that list show through
 * here.
 */
package com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel;

import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;

import java.util.List;

/**
 * Business Model for IntelligentOrderDetailsResponse
 */

public class IntelligentOrderDetailsResponseBM {

    public List<IntelligentOrderDataBM> intelligentOrders;

    public List<ErrorMessageBM> errorMessage;

    public List<ErrorMessageBM> getErrorMessage() {
        return errorMessage;
    }

    public List<IntelligentOrderDataBM> getIntelligentOrders() {
        return intelligentOrders;
    }

    public void setErrorMessage(List<ErrorMessageBM> errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setIntelligentOrders(List<IntelligentOrderDataBM> intelligentOrders) {
        this.intelligentOrders = intelligentOrders;
    }

    /**
     * Each list prints through its elements' toString, so orders and errors appear with all their
     * fields.
     */
    @Override public String toString() {
        return "IntelligentOrderDetailsResponseBM{" +
                "intelligentOrders=" + intelligentOrders +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
