package com.brataza.cci.tx.service.utilities;

import java.util.Locale;

/**
 * The interface CCICoreUtility.
 */
public interface CCICoreUtility {

    /**
     * set pth header show.
     *
     * @param isPTHHeaderShow the booleanValue
     */
    void setPTHHeaderShow(boolean isPTHHeaderShow);

    /**
     * set ordermask header show.
     *
     * @param isOrderMaskHeaderShow the booleanValue
     */
    void setOrderMaskHeaderShow(boolean isOrderMaskHeaderShow);

    /**
     * set orderDetails header show.
     *
     * @param isOrderDetailsHeaderShow the booleanValue
     */
    void setOrderDetailsHeaderShow(boolean isOrderDetailsHeaderShow);

    /**
     * set order cancel header show.
     *
     * @param isOrderCancelHeaderShow the booleanValue
     */
    void setOrderCancelHeaderShow(boolean isOrderCancelHeaderShow);


    /**
     * return true if pth header show.
     *
     * @return true or false
     */
    boolean isPTHHeaderShow();

    /**
     * return true if order mask header show.
     *
     * @return true or false
     */
    boolean isOrderMaskHeaderShow();

    /**
     * return true if order details header show.
     *
     * @return true or false
     */
    boolean isOrderDetailsHeaderShow();

    /**
     * return true if order cancel header show.
     *
     * @return true or false
     */
    boolean isOrderCancelHeaderShow();

    /**
     * Set locale
     *
     * @param locale set {@link Locale}
     */
    void setLocale(Locale locale);

    /**
     * Get locale
     *
     * @return {@link Locale}
     */
    Locale getLocale();


}
