package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;

/**
 * The client of the PIN authentication factor.
 */
public class PinChange extends Client {

    public PinChange(Wrapper wrapperSea, Context context) {
        super(wrapperSea, context);
    }
}
