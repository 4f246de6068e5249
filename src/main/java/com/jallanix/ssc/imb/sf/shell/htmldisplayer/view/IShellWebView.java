/*
 * Contract for web views that receive the secure bridge they use.
 */
package com.jallanix.ssc.imb.sf.shell.htmldisplayer.view;

import com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils.SecureBridge;

public interface IShellWebView {

	public void setSecureBridge(SecureBridge secureBridge);

}
