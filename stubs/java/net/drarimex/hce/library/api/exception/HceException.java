// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.api.exception;

/**
 * A failure of the card emulation library's work (sync, provisioning).
 */
public class HceException extends Exception {

    private static final long serialVersionUID = 1L;

    public HceException(final String message) {
        super(message);
    }
}
