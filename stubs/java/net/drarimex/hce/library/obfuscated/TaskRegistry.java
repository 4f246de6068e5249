// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

/**
 * The library's task registry, handed to the batch provisioning service by the environment.
 */
public final class TaskRegistry {
}
