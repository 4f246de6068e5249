package net.norvemex.mescomptes.webview.tailoredadvice;

import android.view.MenuItem;

import net.norvemex.mescomptes.webview.WebViewActivity;

/**
 * Web view screen (the dashboard note widget opens the WEALTH page in it) whose back key and
 * toolbar back arrow close the screen at once, rather than going back through the page history.
 * (declared nowhere; written from NoteWidgetViewHolder, its only caller)
 */
public class BackToolbarFinishWebViewActivity extends WebViewActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
