/*
 * Maps a JSON object whose keys are ten upper-case codes onto ten public String fields, with one
 * getter and setter per field, for Gson to fill. Each Java field is the lower-case form of its
 * key, and only the @SerializedName string decides which JSON entry lands in it. Any code absent
 * from the response leaves its field null, and with no toString override, printing an instance
 * shows Object's default identity form.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.portfolio;

import com.google.gson.annotations.SerializedName;

public class CategoryFilter {
    /**
     * Gson matches these key strings case-sensitively, so a response carrying "ace" instead of
     * "ACE" would leave this field null.
     */
    @SerializedName("ACE")
    public String ace;
    @SerializedName("ALL")
    public String all;
    @SerializedName("OBE")
    public String obe;
    @SerializedName("ACF")
    public String acf;
    @SerializedName("AUM")
    public String aum;
    @SerializedName("SCP")
    public String scp;
    @SerializedName("OBF")
    public String obf;
    @SerializedName("GLD")
    public String gld;
    @SerializedName("CSH")
    public String csh;
    @SerializedName("OTH")
    public String oth;

    public String getAce() {
        return ace;
    }

    public void setAce(String ace) {
        this.ace = ace;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getObe() {
        return obe;
    }

    public void setObe(String obe) {
        this.obe = obe;
    }

    public String getAcf() {
        return acf;
    }

    public void setAcf(String acf) {
        this.acf = acf;
    }

    public String getAum() {
        return aum;
    }

    public void setAum(String aum) {
        this.aum = aum;
    }

    public String getScp() {
        return scp;
    }

    public void setScp(String scp) {
        this.scp = scp;
    }

    public String getObf() {
        return obf;
    }

    public void setObf(String obf) {
        this.obf = obf;
    }

    public String getGld() {
        return gld;
    }

    public void setGld(String gld) {
        this.gld = gld;
    }

    public String getCsh() {
        return csh;
    }

    public void setCsh(String csh) {
        this.csh = csh;
    }

    public String getOth() {
        return oth;
    }

    public void setOth(String oth) {
        this.oth = oth;
    }
}
