/*
 * Single-method callback that hands a CategoryDonutHubFragment back to its caller.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

public interface DonutHubCallback {
    void onResult(CategoryDonutHubFragment donutHubFragment);

}
