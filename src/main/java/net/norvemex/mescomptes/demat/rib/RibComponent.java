/*
 * Single-method component contract: inject fills a RibFragment's fields.
 */
package net.norvemex.mescomptes.demat.rib;

public interface RibComponent {
  void inject(RibFragment ribFragment);
}
