/*
 * Callback that receives a label together with its new checked or expanded state.
 */
package net.norvemex.mescomptes.account.future;

public interface ToggleListener {
  void setChecked(String label, boolean checked);

  void setExpanded(String label, boolean expanded);
}
