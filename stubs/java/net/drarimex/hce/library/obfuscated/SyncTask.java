// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

import net.drarimex.hce.library.api.exception.HceException;

/**
 * Synchronizes the library's state with its server.
 */
public interface SyncTask {

    void run() throws HceException;
}
