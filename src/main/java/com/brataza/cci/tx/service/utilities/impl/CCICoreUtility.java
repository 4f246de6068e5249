/*
 * Holds display settings, four header-visibility flags and a locale, on one shared instance that
 * getInstance returns, with getter and setter pairs over public fields. Because the fields are
 * public, callers can also change them directly without the setters.
 */
package com.brataza.cci.tx.service.utilities.impl;

import java.util.Locale;

public class CCICoreUtility implements com.brataza.cci.tx.service.utilities.CCICoreUtility{

    /**
     * The order-mask accessor pair reads and writes this flag. Every flag starts as true, so each
     * header shows until a setter turns it off.
     */
    public boolean isOrderHeaderShown = true;
    public boolean isOrderCancelHeaderShown = true;
    public boolean isPTHHeaderShown = true;
    public boolean isOrderDetailsHeaderShown = true;
    public Locale locale = Locale.ENGLISH;


    /**
     * The JVM creates SINGLETON when Loader is first initialized, for example on the first
     * getInstance call, so creation is lazy and runs once under class-initialization locking.
     */
    public static class Loader  {
        public final static CCICoreUtility SINGLETON=new CCICoreUtility();
    }

    public static CCICoreUtility getInstance(){
        return Loader.SINGLETON;

    }

    @Override
    public Locale getLocale()
    {
        return locale;
    }

    @Override
    public boolean isOrderCancelHeaderShow() {
        return isOrderCancelHeaderShown;
    }

    @Override
    public boolean isOrderDetailsHeaderShow() {
        return isOrderDetailsHeaderShown;
    }

    @Override
    public boolean isOrderMaskHeaderShow() {
        return isOrderHeaderShown;
    }

    @Override
    public boolean isPTHHeaderShow() {
        return isPTHHeaderShown;
    }

    @Override
    public void setLocale(Locale locale){
        this.locale=locale;
    }

    @Override
    public void setOrderCancelHeaderShow(boolean isShown) {
        this.isOrderCancelHeaderShown = isShown;
    }

    @Override
    public void setOrderDetailsHeaderShow(boolean isShown) {
        this.isOrderDetailsHeaderShown = isShown;
    }

    @Override
    public void setOrderMaskHeaderShow(boolean isShown) {
        this.isOrderHeaderShown = isShown;
    }

    @Override
    public void setPTHHeaderShow(boolean isShown) {
        this.isPTHHeaderShown = isShown;
    }
}
