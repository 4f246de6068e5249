package net.norvemex.mescomptes.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's view bindings inflate their layouts and bind the views the screens use. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingInflationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void layoutsInflateAndBindTheirViews() {
        // A screen's layout with an included layout, bound by its own binding.
        CashbackSubscriptionSummarySuccessBinding success =
                CashbackSubscriptionSummarySuccessBinding.inflate(inflater);
        assertSame(success.doneButton, success.getRoot().findViewById(R.id.doneButton));
        LottieAnimationView lottie = success.includeDynamicCheckLottie.getRoot();
        assertEquals(R.id.includeDynamicCheckLottie, lottie.getId());
        assertSame(lottie, success.getRoot().findViewById(R.id.includeDynamicCheckLottie));

        // A scrolling layout attached to its parent: the binding's views sit inside the scroll view.
        FrameLayout parent = new FrameLayout(context);
        CashbackSubscriptionSummarySuccessBinding.JointAccountPendingConsent pending =
                CashbackSubscriptionSummarySuccessBinding.JointAccountPendingConsent.inflate(
                        inflater, parent, true);
        assertTrue(pending.getRoot() instanceof ScrollView);
        assertSame(pending.getRoot(), parent.getChildAt(0));
        assertSame(pending.doneButton, parent.findViewById(R.id.doneButton));

        // A <merge> layout: its views go straight into the parent, which is the binding's root.
        FrameLayout host = new FrameLayout(context);
        CardManagerHubEntry entry = CardManagerHubEntry.inflateInto(inflater, host);
        assertSame(host, entry.getRoot());
        assertSame(host, entry.title.getParent());
        assertEquals(4, host.getChildCount());
    }

    @Test
    public void aLayoutMissingARequiredViewThrowsWithItsIdName() {
        try {
            CardManagerHubEntry.bind(new FrameLayout(context));
            fail("bound a layout without its views");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: net.norvemex.mescomptes:id/ArrowImageView",
                    e.getMessage());
        }
    }
}
