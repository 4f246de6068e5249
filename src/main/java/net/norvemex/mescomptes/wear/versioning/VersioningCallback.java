/*
 * Two-outcome callback through which a versioning check reports success or failure.
 */
package net.norvemex.mescomptes.wear.versioning;

public interface VersioningCallback {
  void onSuccess2();

  void onFailure2();
}
