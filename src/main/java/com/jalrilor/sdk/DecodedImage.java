package com.jalrilor.sdk;

/**
 * Why a check image could not be had, by code: 1 not found, 2 over the size limit, 3 out of
 * memory, 4 not an image, 5 no network, 6 refused by the server, 7 session not renewed.
 */
public final class DecodedImage extends Exception {

    public final int code;

    public DecodedImage(int code) {
        super("check image not loaded, code " + code);
        this.code = code;
    }
}
