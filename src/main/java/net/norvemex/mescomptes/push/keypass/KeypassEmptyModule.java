package net.norvemex.mescomptes.push.keypass;

/**
 * Marker type taken by the constructor of DaggerKeypassComponent.Builder.
 */
public final class KeypassEmptyModule {

}
