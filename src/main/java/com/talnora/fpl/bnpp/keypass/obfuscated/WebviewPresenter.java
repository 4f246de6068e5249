/*
 * Presenter for the web view screen, with no members of its own.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class WebviewPresenter extends BasePresenter<WebviewView>
{
}
