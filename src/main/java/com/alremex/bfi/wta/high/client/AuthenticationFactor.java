package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.ta.android.network.Network;

/**
 * The authentication factors of the device; each factor has its own client, its child, which
 * gets the same configuration and server.
 */
public class AuthenticationFactor extends Client {

    public final Network network;

    public final PinChange pin;

    public AuthenticationFactor(Wrapper wrapperSea, Context context, Network network) {
        super(wrapperSea, context);
        this.network = network;
        this.pin = new PinChange(wrapperSea, context);
    }

    public void setConfigurationDataForChildren(ConfigurationData configurationData) {
        pin.setConfigurationData(configurationData);
    }

    public void setTaServiceForChildren(TaService taService) {
        pin.setTaService(taService);
    }
}
