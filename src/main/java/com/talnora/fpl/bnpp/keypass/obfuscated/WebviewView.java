package com.talnora.fpl.bnpp.keypass.obfuscated;

/**
 * Screen contract whose single action displays a web view from a given string.
 */
public abstract interface WebviewView extends BaseView
{
  public abstract void displayWebview(String paramString);
}
