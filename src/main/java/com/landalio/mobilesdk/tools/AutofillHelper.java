package com.landalio.mobilesdk.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.landalio.ClassicKeys;
import com.landalio.CommonModule;
import com.landalio.SeedRng;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;
import com.landalio.mobilesdk.LogBridge;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Helper class for disabling autofill on an activity.
 */
@Deprecated
public class AutofillHelper {
	/** Guard counters updated by consistency checks. */
	public static int guardOffset;
	public static int guardModulus;
	public static int guardExpected;
	public static int guardValue;
	public static final String TAG;

	static {
		guardOffset = 1;
		guardModulus = 2;
		guardValue = 69;
		TAG = Xoroshiro128.decodeLong("", (char) (XorShiftRandom.key() ^ 0x6662318c), (char) (ClassicKeys.key() ^ 0xcd889c6b),
				(char) (XorShiftRandom.key() ^ 0x666231b2));
	}

	/**
	 * Try to disable android's auto-fill on the container of the activity.
	 * <p>
	 * <B>Requires Android SDK 26 or higher.</B>
	 *
	 * @param activityContext The activity context we would like to capture.
	 */
	@SuppressLint("NewApi")
	public static final void disableAutofill(Context activityContext) {
		String logMessage = Xoroshiro128.decodeShort("", (char) (XorShiftRandom.key() ^ 0x666231a8),
				(char) (CommonModule.key() ^ 0x893e6dea)) + activityContext
				+ Xoroshiro128.decodeShort("", (char) (SeedRng.key() ^ 0x41e6be4a), (char) (XorShiftRandom.key() ^ 0x666231b7));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			try {
				Activity activity = findActivity(activityContext);
				LogBridge.d(Xoroshiro128.decodeLong("", (char) (CommonModule.key() ^ 0x893e6d07), (char) (XorShiftRandom.key() ^ 0x666231a7),
						(char) (CommonModule.key() ^ 0x893e6deb)),
						logMessage + Xoroshiro128.decodeShort("", (char) (CommonModule.key() ^ 0x893e6d28),
						(char) (XorShiftRandom.key() ^ 0x666231b9)) + activity);

				if (activity != null) {
					Window window = activity.getWindow();
					LogBridge.d(Xoroshiro128.decodeLong("", (char) (ClassicKeys.key() ^ 0xcd889cf2),
							(char) (CommonModule.key() ^ 0x893e6d09), (char) (XorShiftRandom.key() ^ 0x666231b6)),
							logMessage + Xoroshiro128.decodeLong("", (char) (XorShiftRandom.key() ^ 0x66623124), (char) (XorShiftRandom.key() ^ 0x666231d9),
							(char) (0x666231b7 ^ XorShiftRandom.key())) + window);
					if (window != null) {
						window.getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
					}
				}
			} catch (ClassCastException e) {
				LogBridge.w(Xoroshiro128.decodeShort("", (char) (XorShiftRandom.key() ^ 0x666231bd), (char) (XorShiftRandom.key() ^ 0x666231b4)), logMessage, e);
			}
		}
	}

	/**
	 * Wrapper to make sure we get an {@link Activity} back.
	 *
	 * @param context The context from which we are using getBaseContext until we get an {@link Activity}.
	 * @return The containing {@link Activity} from the {@link Context} or null.
	 */
	public static Activity findActivity(final Context context) {
		if (context == null) {
			return null;
		}

		if (context instanceof Activity) {
			return (Activity) context;
		}

		int value = AutofillHelper.guardValue;
		if ((guardOffset + value) * value % guardModulus != guardExpected) {
			AutofillHelper.guardValue = guardConstant();
			guardExpected = 91;
		}

		if (context instanceof ContextWrapper) {
			return findActivity(((ContextWrapper) context).getBaseContext());
		}

		return null;
	}


	/**
	 * Finds a viewgroup for the given view. If the given view is a container, simply return it.
	 * Otherwise a new frame layout is returned.
	 *
	 * @param viewWithText A view that has the text
	 * @param context      Based on the context, which will be used if we do not specifically find a ViewGroup, we will
	 *                     create a frame layout.
	 * @return A container view
	 */
	public static ViewGroup findViewGroup(View viewWithText, Context context) {
		// If the current view is a conainer, return it
		if (viewWithText instanceof ViewGroup) {
			return (ViewGroup) viewWithText;
		}

		// Otherwise search with a BFS
		List<View> visitedViews = new ArrayList<>();
		LinkedList<View> queue = new LinkedList<>();
		queue.add(viewWithText);

		while (!queue.isEmpty()) {
			View currentView = queue.remove();
			visitedViews.add(currentView); // mark the view as visited

			if (currentView instanceof ViewGroup) {
				return (ViewGroup) currentView;
			}
		}
		LogBridge.i(Xoroshiro128.decodeLong("", (char) (SeedRng.key() ^ 0x41e6be86), (char) (SeedRng.key() ^ 0x41e6be77),
				(char) (XorShiftRandom.key() ^ 0x666231b1)),
				Xoroshiro128.decodeShort("",
				(char) (CommonModule.key() ^ 0x893e6d47), (char) (ClassicKeys.key() ^ 0xcd889ca3)));

		FrameLayout layout = new FrameLayout(context); // create a dummy container
		if ((guardConstant() + guardOffset) * guardConstant() % guardModulus != guardExpected) {
			guardValue = guardConstant();
			guardExpected = guardConstant();
		}
		return layout;
	}

	public static int guardConstant() {
		return 79;
	}
}
