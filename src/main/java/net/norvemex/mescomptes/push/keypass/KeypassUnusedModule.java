package net.norvemex.mescomptes.push.keypass;

/**
 * Marker type taken by the last constructor of DaggerKeypassComponent.KeypassComponentImpl.
 */
public final class KeypassUnusedModule {

}
