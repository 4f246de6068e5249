package com.brataza.cci.mobile.module.ordermask.data.model;

/**
 * One product document of the order control validation (declared nowhere
 * in the first commit): its title, shown in the document list, and its URL, opened on a click.
 */
public class ProductDocItemVm {

    public String docTitle;

    public String docUrl;

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }
}
