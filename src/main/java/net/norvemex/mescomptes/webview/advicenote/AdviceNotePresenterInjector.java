/*
 * Sets the advice-note screen's presenter field; a target of any other type fails the cast.
 */
package net.norvemex.mescomptes.webview.advicenote;

import fr.lorveto.android.common.webview.WebViewCommands;

public final class AdviceNotePresenterInjector {
  public static void injectPresenter(Object target, WebViewCommands instance) {
    ((AdviceNoteWebViewActivity)target).presenter = instance;
  }
}
