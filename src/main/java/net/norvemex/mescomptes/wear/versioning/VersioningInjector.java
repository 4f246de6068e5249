/*
 * Single-method contract for setting a VersioningPresenter's dependencies in place.
 */
package net.norvemex.mescomptes.wear.versioning;

public interface VersioningInjector {
  void inject(VersioningPresenter presenter);
}
