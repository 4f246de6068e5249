/*
 * Single entry point that fills an ArbitrationWebViewActivity's injected fields.
 */
package net.norvemex.mescomptes.webview.arbitration;

public interface ArbitrationComponentContract {
  void injectInto(ArbitrationWebViewActivity activity);
}
