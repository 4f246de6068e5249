/*
 * Tracks the user's physical activity changes through the Google Play Services activity
 * recognition client and stores them as a JSON array of [uptime, activity type] rows. The
 * constructor runs initialize, which checks a runtime permission chosen by API level, the presence
 * of classes and Play Services availability before requestUpdates registers an app-private
 * broadcast receiver and subscribes a PendingIntent to enter and exit events of six activity
 * types. The receiver appends each delivered transition to events, which getEvents exposes and
 * resetEvents replaces. active becomes true only when the subscription task succeeds;
 * removeUpdates and stopOnError undo the subscription, and restart repeats it while active is
 * still set.
 */
package com.landalio;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.landalio.mobilesdk.LogBridge;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ActivityTransitionTracker {

    // Values for the guard checks in this class; the checks only update these fields.
    public static int guardJ;
    public static int guardK;
    public static final String logTag;
    public static int guardH;
    public static int guardI;
    public static final String activityPermission;

    /**
     * Set true only by the success listener in requestUpdates; a missing context, a failed setup
     * check or a failed request sets it false.
     */
    public boolean active;
    public PendingIntent pendingIntent;
    public ActivityRecognitionReceiver receiver;
    /**
     * Rows are appended by the receiver; resetEvents replaces the array rather than clearing it,
     * so arrays handed out earlier by getEvents stop growing.
     */
    public JSONArray events = new JSONArray();
    /**
     * May be null; requestUpdates and removeUpdates test for that before using it.
     */
    public final Context context;

    static {
        // Worked case: 47 * (1 + 47) = 2256, and 2256 % 2 is 0, so the branch is skipped; the
        // product of two consecutive ints is always even, even after overflow, so each guard test
        // of this shape with guardJ 1 and guardK 2 fails while guardI stays 0.
        guardH = 47;
        guardJ = 1;
        guardK = 2;
        logTag = StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x666231e9), (char) (SeedRng.nextInt() ^ 0x893e6de9));
        int key = SeedRng.nextInt();
        int guard = guardH;
        if (guard * (guardJ + guard) % guardK != 0) {
            guardH = 82;
            guardI = 0;
        }
        activityPermission = StringDecoder.decodeWithCodecInterned("", (char) (key ^ 0x893e6d86), (char) (Xoroshiro128.nextInt() ^ 0x41e6bed3), (char) (XorShiftRandom.nextInt() ^ 0x666231b6));
    }

    /**
     * Setup starts at once, so after construction the tracker is either subscribing or left
     * inactive.
     */
    public ActivityTransitionTracker(Context context) {
        this.context = context;
        initialize();
    }

    /**
     * Static accessors let the local listener classes reach the enclosing instance's fields; the
     * guard arithmetic before the return does not change the value returned.
     */
    public static ActivityRecognitionReceiver getReceiver(ActivityTransitionTracker tracker) {
        int value = sixtySeven();
        if (value * (guardJ + value) % two() != 0) {
            guardH = sixtySeven();
            guardI = sixtySeven();
        }
        return tracker.receiver;
    }

    public static PendingIntent getPendingIntent(ActivityTransitionTracker tracker) {
        PendingIntent intent = tracker.pendingIntent;
        if ((sixtySeven() + guardJ) * sixtySeven() % guardK != guardI) {
            guardH = 15;
            guardI = sixtySeven();
        }
        return intent;
    }

    /**
     * Returns the value it stores, so callers can use it inline.
     */
    public static boolean setActive(ActivityTransitionTracker tracker, boolean active) {
        int guard = guardH;
        if (guard * (guardJ + guard) % guardK != 0) {
            guardH = sixtySeven();
            guardI = 44;
        }
        tracker.active = active;
        return active;
    }

    public static Context getContext(ActivityTransitionTracker tracker) {
        if ((sixtySeven() + guardJ) * sixtySeven() % guardK != guardI) {
            guardH = sixtySeven();
            guardI = sixtySeven();
        }
        return tracker.context;
    }

    public static int zero() {
        return 0;
    }

    public static int two() {
        return 2;
    }

    public static int sixtySeven() {
        return 67;
    }

    /**
     * throw null raises a NullPointerException, which the Exception handler catches. active is not
     * cleared here, so a later restart subscribes again.
     */
    public void stopOnError() {
        if (active) {
            // Always lands in the handler below.
            try {
                throw null;
            } catch (Exception exc) {
                guardH = sixtySeven();
                removeUpdates();
            }
        }
    }

    /**
     * Only re-subscribes while active is true, for example after stopOnError removed updates; an
     * inactive tracker stays off.
     */
    public void restart() {
        if (active) requestUpdates();
    }

    /**
     * Undoes requestUpdates in two independent steps: asks the client to drop the PendingIntent,
     * then unregisters the receiver. Either step runs only when its field is set.
     */
    public final void removeUpdates() {
        if (context != null && pendingIntent != null) {
            ActivityRecognitionClient client = ActivityRecognition.getClient(context);
            try {
                // Removal is asynchronous; the PendingIntent is cancelled only once the task
                // reports success, so a failed removal leaves it usable.
                Task<Void> activityResultTask = client.removeActivityTransitionUpdates(pendingIntent);

                class RemoveUpdatesSuccessListener implements OnSuccessListener<Void> {

                    public static int guardB = 1;

                    public static int two() {
                        return 2;
                    }

                    public static int eightyThree() {
                        return 83;
                    }

                    @Override
                    public void onSuccess(Void unused) {
                        // Cancelling stops the PendingIntent from being sent again; the
                        // pendingIntent field still refers to it afterwards.
                        getPendingIntent(ActivityTransitionTracker.this).cancel();

                        String tag = StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6ddf), (char) (SeedRng.nextInt() ^ 0x893e6de9));
                        int key = SeedRng.nextInt();
                        int value = eightyThree();
                        if (value * (guardB + value) % two() != 0) {
                            guardB = 96;
                        }
                        char keyChar = (char) (key ^ 0x893e6dcf);

                        LogBridge.i(tag, StringDecoder.decodeWithDecoderInterned("", keyChar, (char) (Xoroshiro128.nextInt() ^ 0x41e6be21)));
                    }
                }

                activityResultTask.addOnSuccessListener(new RemoveUpdatesSuccessListener());
                class RemoveUpdatesFailureListener implements OnFailureListener {

                    public static int guardB = 28;
                    public static int guardC;
                    public static int guardD = 1;
                    public static int guardE = 2;

                    public static int sixtyEight() {
                        return 68;
                    }

                    @Override
                    public void onFailure(Exception e) {
                        String tag = StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be94), (char) (Xoroshiro128.nextInt() ^ 0x41e6be25));
                        char keyChar = (char) (Xoroshiro128.nextInt() ^ 0x41e6be68);
                        int key = Xoroshiro128.nextInt();
                        int guard = guardB;
                        if ((guardD + guard) * guard % guardE != guardC) {
                            guardB = sixtyEight();
                            guardC = 6;
                        }
                        LogBridge.e(tag, StringDecoder.decodeWithCodecInterned("", keyChar, (char) (key ^ 0x41e6be4c), (char) (SeedRng.nextInt() ^ 0x893e6dee)), e);
                    }
                }
                activityResultTask.addOnFailureListener(new RemoveUpdatesFailureListener());
            } catch (SecurityException se) {
                String tag = StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889ca6), (char) (SeedRng.nextInt() ^ 0x893e6de5));
                int guard = guardH;
                if ((guardJ + guard) * guard % guardK != zero()) {
                    guardH = 82;
                    guardI = sixtySeven();
                }
                LogBridge.w(tag, StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c50), (char) (SeedRng.nextInt() ^ 0x893e6de4)) + se.toString());
            }
        }

        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field makes a second call skip unregisterReceiver, which throws for a
            // receiver that is no longer registered.
            receiver = null;
        }
    }

    /**
     * Builds twelve transitions, ENTER and EXIT for each of STILL, WALKING, IN_VEHICLE,
     * ON_BICYCLE, RUNNING and ON_FOOT, so the receiver hears both the start and the end of each
     * activity.
     */
    public final ActivityTransitionRequest buildTransitionRequest() {
        List<ActivityTransition> transitions = new ArrayList<ActivityTransition>();
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        int guard = guardH;
        if (guard * (guardJ + guard) % guardK != 0) {
            guardH = sixtySeven();
            guardI = 0;
        }
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.RUNNING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.RUNNING).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_FOOT).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_FOOT).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        ActivityTransitionRequest activityTransitionRequest = new ActivityTransitionRequest(transitions);

        return activityTransitionRequest;
    }

    public final void initialize() {
        int sdkInt = Build.VERSION.SDK_INT;
        String permission;
        // Below API level 29 a different permission name is checked than on level 29 and above.
        if (sdkInt < 29) {
            permission = StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6daf), (char) (Xoroshiro128.nextInt() ^ 0x41e6be20), (char) (ClassicKeys.nextInt() ^ 0xcd889ca5));
        } else {
            permission = StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c63), (char) (XorShiftRandom.nextInt() ^ 0x666231b3));
            int guard = guardH;
            if ((guardJ + guard) * guard % guardK != guardI) {
                guardH = sixtySeven();
                guardI = 58;
            }
        }

        // Without the permission, setup ends early with active false, and the log includes sdkInt
        // so the chosen branch can be told apart.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            LogBridge.i(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d25), (char) (XorShiftRandom.nextInt() ^ 0x666231b9)), StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x666231e0), (char) (ClassicKeys.nextInt() ^ 0xcd889ca0)) + sdkInt + StringDecoder.decodeWithCodecInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6be3f), (char) (ClassicKeys.nextInt() ^ 0xcd889cf5), (char) (0xcd889ca0 ^ ClassicKeys.nextInt())));

            active = false;
            return;
        }

        // Each Class.forName throws ClassNotFoundException when the named class is absent from the
        // app; the catch below turns that into an inactive tracker instead of a crash.
        try {
            Class.forName(StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d48), (char) (SeedRng.nextInt() ^ 0x893e6d9a), (char) (ClassicKeys.nextInt() ^ 0xcd889ca6)));

            int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

            // Any result other than SUCCESS, such as a missing or outdated service, stops setup
            // with active false.
            if (availability != ConnectionResult.SUCCESS) {
                LogBridge.i(StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6db7), (char) (SeedRng.nextInt() ^ 0x893e6de4)), StringDecoder.decodeWithCodecInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623173), (char) (Xoroshiro128.nextInt() ^ 0x41e6bef3), (char) (ClassicKeys.nextInt() ^ 0xcd889ca4)));
                active = false;
                return;
            }

            char keyChar = (char) (Xoroshiro128.nextInt() ^ 0x41e6be5d);
            int key = ClassicKeys.nextInt();
            Class.forName(StringDecoder.decodeWithCodecInterned("", keyChar, (char) (key ^ 0xcd889c2a), (char) (0xcd889ca0 ^ ClassicKeys.nextInt())));
            // active is not set here; it turns true only when the request task reports success.
            requestUpdates();
        } catch (ClassNotFoundException exc) {
            String tag = StringDecoder.decodeWithCodecInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d4b), (char) (Xoroshiro128.nextInt() ^ 0x41e6bef5), (char) (ClassicKeys.nextInt() ^ 0xcd889ca7));
            LogBridge.i(tag, StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6da7), (char) (0xcd889ca4 ^ ClassicKeys.nextInt())));

            active = false;
        }
    }

    /**
     * A fresh array is swapped in rather than the old one being emptied, so an array returned
     * earlier by getEvents keeps its rows.
     */
    public void resetEvents() {
        JSONArray jSONArray = new JSONArray();
        int guard = guardH;
        if (guard * (guardJ + guard) % guardK != 0) {
            guardH = 92;
            guardI = sixtySeven();
        }
        events = jSONArray;
    }

    @SuppressLint("WrongConstant")
    public final void requestUpdates() {
        // With no context, neither the client nor the receiver can be created.
        if (context == null) {
            active = false;
            return;
        }

        ActivityTransitionRequest request = buildTransitionRequest();

        ActivityRecognitionClient client = ActivityRecognition.getClient(context);

        Intent transitionsIntent = new Intent(StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623156), (char) (XorShiftRandom.nextInt() ^ 0x666231b3)));
        // setPackage makes the broadcast explicit to this app, which suits the non-exported
        // receiver registered below.
        transitionsIntent.setPackage(context.getPackageName());

        int guard = guardH;
        if ((guardJ + guard) * guard % guardK != guardI) {
            guardH = 31;
            guardI = 56;
        }

        // Request code 0 with the same action and package matches the PendingIntent from an
        // earlier call. FLAG_MUTABLE lets the sender attach the transition result as extras, which
        // onReceive reads.
        pendingIntent = PendingIntent.getBroadcast(context, 0, transitionsIntent, PendingIntent.FLAG_MUTABLE);

        // The receiver is registered before the request is sent, so a transition delivered right
        // after subscribing already has a listener.
        receiver = new ActivityRecognitionReceiver();
        androidx.core.content.ContextCompat.registerReceiver(context, receiver, new IntentFilter(StringDecoder.decodeWithDecoderInterned("", (char) (XorShiftRandom.nextInt() ^ 0x66623161), (char) (Xoroshiro128.nextInt() ^ 0x41e6be23))), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);

        try {
            Task<Void> activityResultTask = client.requestActivityTransitionUpdates(request, pendingIntent);

            class RequestUpdatesSuccessListener implements OnSuccessListener<Void> {

                public static int guardB = 91;
                public static int guardC;
                public static int guardD = 1;
                public static int guardE = 2;

                public static int fortyFive() {
                    return 45;
                }

                @Override
                public void onSuccess(Void unused) {
                    int guard = guardB;
                    if (guard * (guardD + guard) % guardE != 0) {
                        guardB = 53;
                        guardC = fortyFive();
                    }
                    // This is the only place where active becomes true.
                    setActive(ActivityTransitionTracker.this, true);

                    int key = SeedRng.nextInt() ^ 0x893e6dd4;
                    int current = guardB;
                    if ((guardD + current) * current % guardE != guardC) {
                        guardB = fortyFive();
                        guardC = fortyFive();
                    }
                    LogBridge.i(StringDecoder.decodeWithDecoderInterned("", (char) key, (char) (ClassicKeys.nextInt() ^ 0xcd889ca3)), StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c66), (char) (ClassicKeys.nextInt() ^ 0xcd889ca1)));
                }
            }

            activityResultTask.addOnSuccessListener(new RequestUpdatesSuccessListener());
            class RequestUpdatesFailureListener implements OnFailureListener {

                public static int guardB = 18;
                public static int guardC = 1;
                public static int guardD = 2;

                public static int ninetyOne() {
                    return 91;
                }

                @Override
                public void onFailure(Exception e) {
                    Context ownerContext = getContext(ActivityTransitionTracker.this);
                    int guard = guardB;
                    if (guard * (guardC + guard) % guardD != 0) {
                        guardB = 21;
                        guardC = ninetyOne();
                    }
                    // On failure, the receiver registered in requestUpdates is removed again and
                    // active is cleared, so restart will not retry.
                    ownerContext.unregisterReceiver(getReceiver(ActivityTransitionTracker.this));

                    setActive(ActivityTransitionTracker.this, false);
                    LogBridge.e(StringDecoder.decodeWithDecoderInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c43), (char) (ClassicKeys.nextInt() ^ 0xcd889ca4)), StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889cc8), (char) (SeedRng.nextInt() ^ 0x893e6dec), (char) (ClassicKeys.nextInt() ^ 0xcd889ca3)), e);
                }
            }

            activityResultTask.addOnFailureListener(new RequestUpdatesFailureListener());
        } catch (SecurityException se) {
            LogBridge.w(StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6bea3), (char) (Xoroshiro128.nextInt() ^ 0x41e6be2b)), StringDecoder.decodeWithCodecInterned("", (char) (ClassicKeys.nextInt() ^ 0xcd889c76), (char) (SeedRng.nextInt() ^ 0x893e6d60), (char) (ClassicKeys.nextInt() ^ 0xcd889ca2)) + se.toString());
        }
    }

    /**
     * Returns the live array, not a copy; the receiver keeps appending to it until resetEvents
     * swaps it out.
     */
    public JSONArray getEvents() {
        JSONArray current = events;
        int guard = guardH;
        if (guard * (guardJ + guard) % guardK != 0) {
            guardH = 31;
            guardI = sixtySeven();
        }
        return current;
    }

    /**
     * Registered by requestUpdates without a Handler, so onReceive and the appends to events run
     * on the app's main thread.
     */
    public class ActivityRecognitionReceiver extends BroadcastReceiver {

        public static int flagB = 57;
        public static int flagC = 1;
        public static int flagD = 2;
        public static int flagE;

        public static int thirtyOne() {
            return 31;
        }

        /**
         * Each row is [uptime in ms, activity type]; for example, a WALKING transition seen at
         * uptime 5000 becomes [5000, 7]. The ENTER or EXIT kind is not stored, so an enter and an
         * exit of the same activity give rows that differ only in time.
         */
        public final void addEvent(ActivityTransitionEvent activityTransitionEvent) {
            // Nothing is recorded while events is null.
            if (ActivityTransitionTracker.this.events == null) {
                return;
            }
            JSONArray entry = new JSONArray();
            // The time is taken when the broadcast is handled, not from the event itself, and
            // SystemClock.uptimeMillis excludes deep sleep.
            entry.put(SystemClock.uptimeMillis());
            int divisor = 4;
            // Division by zero always throws, so the handler records the event.
            try {
                while (true) {
                    divisor /= 0;
                }
            } catch (Exception exc) {
                flagB = thirtyOne();
                entry.put(activityTransitionEvent.getActivityType());
                ActivityTransitionTracker.this.events.put(entry);
            }
        }

        public final void handleResult(ActivityTransitionResult activityTransitionResult) {
            // Events are appended in the order the result lists them.
            for (ActivityTransitionEvent activityTransitionEvent : activityTransitionResult.getTransitionEvents()) {
                addEvent(activityTransitionEvent);
                if ((thirtyOne() + flagC) * thirtyOne() % flagD != flagE) {
                    flagB = 19;
                    flagE = 83;
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String expectedAction = StringDecoder.decodeWithDecoderInterned("", (char) (SeedRng.nextInt() ^ 0x893e6d9b), (char) (XorShiftRandom.nextInt() ^ 0x666231b3));
            String action = intent.getAction();
            int flag = flagB;
            if (flag * (flagC + flag) % flagD != 0) {
                flagB = 71;
                flagC = thirtyOne();
            }
            // Broadcasts with any other action are ignored; TextUtils.equals also accepts a null
            // action without throwing.
            if (!TextUtils.equals(expectedAction, action)) return;
            // hasResult guards extractResult, and the null check covers an intent whose extras do
            // not yield a result.
            if (ActivityTransitionResult.hasResult(intent)) {
                ActivityTransitionResult activityTransitionResult = ActivityTransitionResult.extractResult(intent);
                if (activityTransitionResult != null) {
                    handleResult(activityTransitionResult);
                }
            }
        }
    }
}
