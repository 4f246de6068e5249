/*
 * Shows this process's own log output in a scrolling text view, with a search box that highlights
 * a query in it. onCreate binds the views, then either shows text restored from the saved state or
 * starts a LogcatLoader. The loader dumps the device log off the main thread and keeps the lines
 * containing the process id; onPostExecute then stores the result in the logcat field, renders it
 * and scrolls to the bottom. onSaveInstanceState keeps that field, so a recreated activity skips
 * reloading. Submitting a query re-renders the visible text with markup around each match, while
 * emptying the query or closing the search box starts a fresh load.
 */
package fr.lorveto.android.common.developer;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.StringResources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import timber.log.Timber;

public class DeveloperLogActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * ButterKnife assigns this and the next two view fields inside ButterKnife.bind, so they are
     * null until onCreate has made that call.
     */
    @BindView(ResourceIds.logcat_text_view)
    public TextView logcatTextView;
    @BindView(ResourceIds.logcat_scroll_view)
    public ScrollView logcatScrollView;
    @BindView(ResourceIds.search_view)
    public SearchView searchview;

    /**
     * Holds the last text produced by a LogcatLoader, or the text restored from state. Null means
     * nothing has loaded yet, which makes onCreate start a load. Search highlighting never changes
     * it.
     */
    public String logcat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_developer_log);
        ButterKnife.bind(this);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(StringResources.developer_log_title);
        }

        // The "LOGCAT" key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            logcat = savedInstanceState.getString("LOGCAT");
        }
        if (logcat == null) {
            new LogcatLoader().execute();
        } else {
            displayLogcat(logcat);
        }
        searchview.setOnQueryTextListener(this);
        searchview.setOnCloseListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved until a load has finished, so an activity recreated mid-load runs the
        // loader again.
        if (logcat != null) {
            outState.putString("LOGCAT", logcat);
        }
        super.onSaveInstanceState(outState);
    }

    // Reads the logcat lines of this process in the background and shows them.
    public class LogcatLoader extends AsyncTask<Void, Void, String> {

        @Override
        public String doInBackground(Void... params) {
            // The -d flag makes logcat print the current buffer and exit, so readLine reaches null
            // and the loop ends. A line is kept when the pid digits appear anywhere in it: with
            // pid 412, a line mentioning 14120 is also kept.
            try {
                final String pid = String.valueOf(android.os.Process.myPid());
                StringBuilder builder = new StringBuilder();
                String[] command = new String[]{"logcat", "-d", "-v", "brief"};
                Process process = Runtime.getRuntime().exec(command);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                try {
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        if (line.contains(pid)) {
                            builder.append(line);
                            builder.append("\n");
                        }
                    }
                } finally {
                    // The nested finally destroys the process even when closing the reader throws.
                    try {
                        bufferedReader.close();
                    } finally {
                        process.destroy();
                    }
                }
                return builder.toString();
            } catch (IOException e) {
                // The error message becomes the result, so onPostExecute stores and shows it
                // exactly like log text.
                Timber.e(e, "Impossible to read logcat");
                return getString(StringResources.logcat_read_error);
            }
        }

        @Override
        public void onPostExecute(String logcat) {
            // Runs on the main thread. The outer field is named explicitly because the parameter
            // shadows it.
            DeveloperLogActivity.this.logcat = logcat;
            displayLogcat(logcat);
            // Posting defers the scroll until the view has laid out the new text, so fullScroll
            // sees the final height.
            logcatTextView.post(new Runnable() {
                @Override
                public void run() {
                    logcatScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

    }

    /**
     * The text is parsed as HTML, so newlines must become <br> to survive as line breaks. A null
     * argument throws here.
     */
    public final void displayLogcat(String logcat) {
        logcatTextView.setText(Html.fromHtml(logcat.replace("\n", "<br>")));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only an emptied query reloads, which also drops any highlighting. Returning false leaves
        // the SearchView's default handling in place.
        if (newText.equals("")) {
            new LogcatLoader().execute();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Works on the rendered plain text, where each <br> is a newline again. Every occurrence
        // of the query is wrapped in a highlighted bold span and the whole string is parsed anew.
        // Earlier highlights are lost because toString drops styling.
        displayLogcat(logcatTextView.getText().toString().replace(query, "<span style=\"background-color: yellow;\"><b>" + query + "</b></span>"));
        return true;
    }

    @Override
    public boolean onClose() {
        // Returning true overrides SearchView's default close behaviour of clearing the query and
        // collapsing.
        new LogcatLoader().execute();
        return true;
    }

}
