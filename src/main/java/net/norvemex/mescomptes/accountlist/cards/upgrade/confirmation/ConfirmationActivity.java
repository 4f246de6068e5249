/*
 * Shows a final confirmation screen with a title, a description and one button, all read from the
 * launching intent. Callers build the intent with newIntent or newIntentWithNotationTag. onCreate
 * rejects intents that lack either text key, hides the view whose value is null, and hands an
 * optional tag to loadPopUpIfNeeded. Both the button and the back key report RESULT_OK to the
 * caller.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class ConfirmationActivity extends GreenActivity {
    public static String EXTRA_TITLE = "title";
    public static String EXTRA_DESCRIPTION = "description";
    public static String EXTRA_NOTATION_TAG = "notation tag";

    /**
     * Both keys are written even when a value is null, so the hasExtra checks in onCreate pass and
     * a null value only hides the matching view.
     */
    public static Intent newIntent(
        Context context,
        String title,
        String description) {
        Intent result = new Intent(context, ConfirmationActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_DESCRIPTION, description);

        result.putExtras(bundle);

        return result;
    }

    @BindView(R.id.titleTextView) public TextView titleTextView;
    @BindView(R.id.descriptionTextView) public TextView descriptionTextView;
    @BindView(R.id.terminateButton) public LoadingButton terminateButton;

    /**
     * Back counts as completion: the result is RESULT_OK rather than the default cancel.
     */
    @Override public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Only the presence of the key is tested; newIntent(context, null, "text") passes, and the
        // title view is then set to GONE below.
        if (!intent.hasExtra(EXTRA_TITLE)) {
            throw new IllegalArgumentException("need title");
        }
        if (!intent.hasExtra(EXTRA_DESCRIPTION)) {
            throw new IllegalArgumentException("need description");
        }

        ButterKnife.bind(this);
        String title = intent.getExtras().getString(EXTRA_TITLE);
        if (title != null) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        String description = intent.getExtras().getString(EXTRA_DESCRIPTION);
        if (description != null) {
            descriptionTextView.setText(description);
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }

        // The tag is optional; without it no pop-up check runs.
        String tag = getIntent().getStringExtra(EXTRA_NOTATION_TAG);
        if(tag != null) {
            loadPopUpIfNeeded(tag);
        }
    }

    /**
     * Puts the button into its action state, then finishes through onBackPressed so this path sets
     * the same OK result.
     */
    @OnClick(R.id.terminateButton) public void onTerminateButtonClicked() {
        terminateButton.onAction();
        onBackPressed();
    }

    /**
     * Same intent as newIntent, plus the tag that onCreate passes to loadPopUpIfNeeded.
     */
    public static Intent newIntentWithNotationTag(
        Context context,
        String title,
        String description,
        String notationTag) {
        return newIntent(context, title, description).putExtra(EXTRA_NOTATION_TAG, notationTag);
    }
}
