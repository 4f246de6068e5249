/*
 * Sets and clears the toolbar and webviewContainer fields of a WebViewActivity.
 */
package net.norvemex.mescomptes.webview;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.cci.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    public WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;
        // The toolbar id comes from the imported library R class, while webviewContainer uses the
        // app's own R, so the activity's layout must carry ids from both.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webviewContainer = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.webviewContainer, "field 'webviewContainer'");
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // Unbinding twice throws; after the first call the activity holds neither view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.webviewContainer = null;
        }
    }
}
