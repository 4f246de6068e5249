/*
 * Holds the collaborators a client works with. The context and wrapper are passed in, and a
 * Business instance, an error-code getter, a configuration reader and a terminal-info wrapper are
 * created at construction. The configuration data and the TA service are not built here: they stay
 * null until a setter supplies them, so their getters return null before that.
 */
package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorGetter;
import com.alremex.bfi.wta.protocol.common.ConfReader;
import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.common.TermInfosWrapper;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.ta.android.business.Business;

public class Client {

    public static final String TA_SDK = "TA_SDK";
    public static final String TA_SERVER = "TA_SERVER";

    /**
     * Evaluates to 2097152 and is held as a double on each instance, not as a static constant.
     */
    public final double MEMORYPLACEFORKEYS = 2 * 1024 * 1024;

    public Context context;
    public Wrapper wrapperSea;
    public Business business;
    public CodeErrorGetter codeErrorGetter;
    public ConfReader confReader;
    public ConfigurationData configurationData;
    public TaService taService;
    public TermInfosWrapper termInfosWrapper;
    /**
     * Allows to initialize the wrapper and business objects
     * @param wrapperSea The wrapper
     * @param context Context where the object are created
     */
    public Client(Wrapper wrapperSea, Context context) {
        this.context = context;
        this.wrapperSea = wrapperSea;
        business = Business.getInstance();
        codeErrorGetter = new CodeErrorGetter();
        confReader = new ConfReader(context, wrapperSea);
        termInfosWrapper = new TermInfosWrapper(wrapperSea);
    }

    public ConfigurationData getConfigurationData() {
        return configurationData;
    }

    public TaService getTaService() {
        return taService;

    }

    /**
     * True only for a non-empty String. null and non-String values such as an Integer give false,
     * "" gives false, and " " gives true because isEmpty does not trim.
     */
    public boolean isValidData(Object value){
       return ((value instanceof String) && !value.toString().isEmpty());
    }

    public void setConfigurationData(ConfigurationData configurationData) {
        this.configurationData = configurationData;
    }
    public void setTaService(TaService taService) {
        this.taService = taService;
    }

    /**
     * Gives the client the configuration that its requests are built from.
     */
    public void setBuilder(ConfigurationData builder) {
        // Writes the same field as setConfigurationData, so whichever of the two runs last wins.
        this.configurationData = builder;
    }

}
