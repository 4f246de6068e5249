/*
 * Details screen contract: show decoded web content or report a loading failure.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public interface TransactionDetailsView extends BaseView {
    public abstract void displayWebView(String content);

    public abstract void errorLoadingDetails();
}
