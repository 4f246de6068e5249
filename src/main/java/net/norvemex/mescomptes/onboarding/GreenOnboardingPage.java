/*
 * Describes one onboarding screen and fills an inflated page layout with it. The constructor fixes
 * the icon, title and description resource ids, the tracking name and the click listener. bindView
 * then lets ButterKnife attach the view fields through the generated binding and applies the
 * resources. showDiscoverButton must be set before bindView, because it is read only there.
 */
package net.norvemex.mescomptes.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GreenOnboardingPage {

    public final int iconResId, titleResId, descResId;
    public final String trackingName;
    public final DiscoverListener listener;
    public boolean showDiscoverButton = false;

    // Bound by GreenOnboardingPage_ViewBinding
    public ImageView onboardingIconImageView;
    public TextView onboardingTitleTextView;
    public TextView onboardingDescTextView;
    public Button onboardingDiscoverAppButton;

    public GreenOnboardingPage(DiscoverListener listener, int iconResId, int titleResId, int descResId, String trackingName) {
        this.listener = listener;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.descResId = descResId;
        this.trackingName = trackingName;
    }

    public void bindView(View view) {
        ButterKnife.bind(this, view);

        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        onboardingDiscoverAppButton.setVisibility(showDiscoverButton ? View.VISIBLE : View.GONE);

        onboardingIconImageView.setImageResource(iconResId);
        onboardingTitleTextView.setText(titleResId);
        onboardingDescTextView.setText(descResId);
    }

    public interface DiscoverListener {
        void onDiscoverClick();
    }
}
