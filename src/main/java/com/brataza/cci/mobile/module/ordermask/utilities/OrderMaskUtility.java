/*
 * Keeps the order mask's display flags and info arrays in one process-wide instance, filled for
 * the selected OE by configureOrderMask. Call configureOrderMask after the OE is chosen and before
 * reading the getters. Until then the field defaults apply and both arrays are null. The fields
 * are public, and any later configureOrderMask call overwrites changes made to them directly.
 */
package com.brataza.cci.mobile.module.ordermask.utilities;

import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

public class OrderMaskUtility {
    public boolean isFundsDiciShown = false;
    public boolean isInducementShown = false;
    public boolean isSubscriptionShown = false;
    public boolean isPdfClickMandatory = true;
    public boolean isWarrantsShown = false;

    public String[] infoHeader;
    public String[] infoDetails;

    /**
     * The JVM creates SINGLETON the first time Loader is touched, so getInstance builds the object
     * lazily, once, and without locking.
     */
    public static class Loader {
        public static final OrderMaskUtility SINGLETON = new OrderMaskUtility();
    }

    public static OrderMaskUtility getInstance() {
        return Loader.SINGLETON;
    }

    /**
     * Resets all flags and info arrays to their defaults, then sets the values for the
     * currently selected OE.
     */
    public void configureOrderMask() {
        // Resetting first keeps each call independent of the previous OE; without it, switching
        // from BDDF to another OE would leave warrants shown.
        setFundsDiciShown(false);
        setInducementShown(false);
        setSubscriptionShown(false);
        setPdfClickMandatory(true);
        setWarrantsShown(false);
        setOrderInfoHeader(null);
        setOrderInfoDetails(null);
        // The checks are not exclusive, so BDDF and BNL pass this block and then one block below.
        // BNL ends with funds dici, inducement and subscription shown, PDF click optional and the
        // BNL arrays. BDDF ends with funds dici, inducement and warrants shown, PDF click still
        // mandatory and the BDDF arrays.
        if (Config.getInstance().getSelectedOE() == OE.BDDF
                || Config.getInstance().getSelectedOE() == OE.BNL) {

            setFundsDiciShown(true);
            setInducementShown(true);
        }
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            setSubscriptionShown(true);
            setPdfClickMandatory(false);
            // The arrays are read through the application context holder, which must already hold
            // a context; any other OE leaves both arrays null.
            setOrderInfoHeader(ApplicationContextHolder.getInstance().getApplicationContext().getResources().getStringArray(R.array.cci_ordermask_typeinfo_header_bnl));
            setOrderInfoDetails(ApplicationContextHolder.getInstance().getApplicationContext().getResources().getStringArray(R.array.cci_ordermask_typeinfo_values_bnl));

        }
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            setWarrantsShown(true);
            setOrderInfoHeader(ApplicationContextHolder.getInstance().getApplicationContext().getResources().getStringArray(R.array.cci_ordermask_typeinfo_header_bddf));
            setOrderInfoDetails(ApplicationContextHolder.getInstance().getApplicationContext().getResources().getStringArray(R.array.cci_ordermask_typeinfo_values_bddf));
        }
    }

    /**
     * Returns the stored array itself, not a copy, so edits by one caller are seen by later
     * callers.
     */
    public String[] getOrderInfoDetails() {
        return infoDetails;
    }

    public String[] getOrderInfoHeader() {
        return infoHeader;
    }

    public boolean isFundsDiciShown() {
        return isFundsDiciShown;
    }

    public boolean isInducementShown() {
        return isInducementShown;
    }

    public boolean isPdfClickMandatory() {
        return isPdfClickMandatory;
    }

    public boolean isSubscriptionShown() {
        return isSubscriptionShown;
    }

    public boolean isWarrantsShown() {
        return isWarrantsShown;
    }

    public void setFundsDiciShown(boolean fundsDiciShown) {
        isFundsDiciShown = fundsDiciShown;
    }

    public void setInducementShown(boolean inducementShown) {
        isInducementShown = inducementShown;
    }

    public void setOrderInfoDetails(String[] infoDetails) {
        this.infoDetails = infoDetails;
    }

    public void setOrderInfoHeader(String[] infoHeader) {
        this.infoHeader = infoHeader;
    }

    public void setPdfClickMandatory(boolean pdfClickMandatory) {
        isPdfClickMandatory = pdfClickMandatory;
    }

    public void setSubscriptionShown(boolean subscriptionShown) {
        isSubscriptionShown = subscriptionShown;
    }

    public void setWarrantsShown(boolean warrantsShown) {
        isWarrantsShown = warrantsShown;
    }

    private OrderMaskUtility() {
    }
}
