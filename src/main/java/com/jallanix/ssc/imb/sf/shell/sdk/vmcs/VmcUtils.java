package com.jallanix.ssc.imb.sf.shell.sdk.vmcs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BaseFragmentActivity;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.ShellAppCompatActivity;

/**
 * The <code>VMCUtils</code> class allows to add the <code>BaseVMC</code> to a <code>FragmentActivity</code> using defined flags.
 *
 */
public final class VmcUtils {

    public static final String TAG = "VmcUtils";
    /**
     * @deprecated This value is replaced with the value <code>FLAG_NO_HISTORY</code>
     */
    @Deprecated
    public static final String NO_HISTORY = "NO_HISTORY";
    /**
     * @deprecated This value is replaced with the value <code>FLAG_CLEAR_HISTORY</code>
     */
    @Deprecated
    public static final String CLEAR_HISTORY = "CLEAR_ALL_HISTORY";
    /**
     * @deprecated This value is replaced with the value <code>FLAG_CLEAR_HISTORY_REVERSE_ANIMATION</code>
     */
    @Deprecated
    public static final String CLEAR_HISTORY_REVERSE_ANIMATION = "CLEAR_ALL_HISTORY_REVERSE_ANIMATION";


    /**
     * This value is used for the FLAG param of {@code addOrReplaceVmc()} and allows to clear the backstack.
     *
     * @see #addOrReplaceVmc(int, BaseVmc, FragmentActivity, int[], int)
     */
    public static final int FLAG_CLEAR_HISTORY = 1;
    /**
     * This value is used for the FLAG param of {@code addOrReplaceVmc()} and allows to clear the backstack with reverse animation.
     *
     * @see #addOrReplaceVmc(int, BaseVmc, FragmentActivity, int[], int)
     */
    public static final int FLAG_CLEAR_HISTORY_REVERSE_ANIMATION = 2;
    /**
     * This value is used for the FLAG param of {@code addOrReplaceVmc()} and allows to add the VMC without adding to backstack.
     *
     * @see #addOrReplaceVmc(int, BaseVmc, FragmentActivity, int[], int)
     */
    public static final int FLAG_NO_HISTORY = 1<<4;
    /**
     * Single-top flag value for the FLAG param of {@code addOrReplaceVmc()}.
     *
     * @see #addOrReplaceVmc(int, BaseVmc, FragmentActivity, int[], int)
     */
    public static final int FLAG_SINGLE_TOP = 1<<5;


    /**
     * Add <code>BaseVMC</code> to the given <code>FragmentActivity</code> at the given <code>containerId</code>.
     *
     * @param containerId the resource identifier to use as a container for the Fragment, or 0 for none.
     * @param vmc         the Fragment to add.
     * @param activity    the activity attaching the fragment.
     * @param animations  The animation resources to set to the FragmentTransaction. The <code>animations</code> array must contains this four Integer : "ENTER", "EXIT", "POP_ENTER", "POP_EXIT"
     * @param flag        The behavior flag of the method. It can be use to specify "no history", "clear history" or "clear history with reverse animation".
     * @deprecated Please use {@link #addOrReplaceVmc(int, BaseVmc, FragmentActivity, int[], int)} instead.
     */
    @Deprecated
    public static void addOrReplaceVmc(int containerId, BaseVmc vmc, FragmentActivity activity, int[] animations, String flag) {
        int intFlag = 0;
        // A null flag leaves intFlag at 0: replace and add to back stack, no clearing.
        if (flag != null) {
            // The reverse check must come first because "CLEAR_ALL_HISTORY_REVERSE_ANIMATION" also
            // contains "CLEAR_ALL_HISTORY".
            if (flag.contains(CLEAR_HISTORY_REVERSE_ANIMATION)) {
                intFlag = FLAG_CLEAR_HISTORY_REVERSE_ANIMATION;
            } else if (flag.contains(CLEAR_HISTORY)) {
                intFlag = FLAG_CLEAR_HISTORY;
            }

            // Also true for "CLEAR_ALL_HISTORY" strings? No: NO_HISTORY is matched as a substring,
            // so any flag text containing "NO_HISTORY" adds FLAG_NO_HISTORY, e.g.
            // "NO_HISTORY|CLEAR_ALL_HISTORY" gives 1 | 16 = 17.
            if (flag.contains(NO_HISTORY)) {
                intFlag = intFlag | FLAG_NO_HISTORY;
            }
        }
        addOrReplaceVmc(containerId, vmc, activity, animations, intFlag);
    }

    /**
     * Add <code>BaseVMC</code> to the given <code>FragmentActivity</code> at the given <code>containerId</code>.
     *
     * @param vmc         The <code>BaseVMC</code> to be added in the backstack.
     * @param activity    The <code>FragmentActivity</code> to attach the <code>BaseVMC</code>.
     * @param containerId the resource identifier to use as a container for the Fragment, or 0 for none.
     * @deprecated Please use {@link #addVmc(int, BaseVmc, FragmentActivity, int[], String)} instead.
     */
    @Deprecated
    public static void addVmc(int containerId, BaseVmc vmc, FragmentActivity activity) {
        addVmc(containerId, vmc, activity, null, null);
    }

    /**
     * Add <code>BaseVMC</code> to the given <code>FragmentActivity</code> at the given <code>containerId</code>.
     *
     * @param containerId the resource identifier to use as a container for the Fragment, or 0 for none.
     * @param vmc         the Fragment to add.
     * @param activity    the activity attaching the fragment.
     * @param animations  The animation resources to set to the FragmentTransaction. The <code>animations</code> array must contains this four Integer : "ENTER", "EXIT", "POP_ENTER", "POP_EXIT"
     * @param flag        The behavior flag of the method. It can be use to specify "no history", "clear history" or "clear history with reverse animation".
     * @deprecated Please use {@link #addOrReplaceVmc(int, BaseVmc, FragmentActivity, int[], int)} instead.
     */
    @Deprecated
    public static void addVmc(int containerId, BaseVmc vmc, FragmentActivity activity, int[] animations,
                              String flag) {
        BLog.e(TAG, "addVmc() - flag:" + flag);
        FragmentManager manager = activity.getSupportFragmentManager();
        boolean addToBackstack = true;

        // Handle clear history if flag is set
        if (flag != null && (flag.contains(CLEAR_HISTORY) || flag.contains(CLEAR_HISTORY_REVERSE_ANIMATION))) {
            // If "reverse animation" flag is set...
            if (flag.contains(CLEAR_HISTORY_REVERSE_ANIMATION)) {
                // An empty placeholder fragment is pushed first so the following pop animates from
                // it with the pop animations, giving the reverse effect.
                FragmentTransaction transaction = manager.beginTransaction();
                Fragment dummyToRemove = new Fragment();
                if (animations != null && animations.length >= 4) {
                    transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
                } else {
                    transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                }
                transaction.replace(containerId, dummyToRemove, null);
                transaction.addToBackStack((String) null);
                transaction.commit();
            }
            // Pops every entry on the back stack, including the placeholder just added, before the
            // new VMC is shown.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        FragmentTransaction transaction = manager.beginTransaction();
        if (animations != null && animations.length >= 4) {
            transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        }
        transaction.replace(containerId, vmc, null);
        // Without a back stack entry, pressing back will not return to the replaced fragment.
        if (flag != null && flag.contains(NO_HISTORY)) {
            addToBackstack = false;
            BLog.e(TAG, "addVmc(): not adding to backstack");
        } else {
            BLog.e(TAG, "addVmc(): adding to backstack");
        }
        if (addToBackstack) {
            transaction.addToBackStack((String) null);
        }
        transaction.commit();

    }

    /**
     * Add <code>BaseVMC</code> to the given <code>FragmentActivity</code> at the given <code>containerId</code>.
     *
     * @param vmc         The <code>BaseVMC</code> to be added in the backstack.
     * @param activity    The <code>FragmentActivity</code> to attach the <code>BaseVMC</code>.
     * @param containerId the resource identifier to use as a container for the Fragment, or 0 for none.
     */
    public static void addOrReplaceVmc(int containerId, BaseVmc vmc, FragmentActivity activity) {
        addOrReplaceVmc(containerId, vmc, activity, null, 0);
    }

    /**
     * Add <code>BaseVMC</code> to the given <code>FragmentActivity</code> at the given <code>containerId</code>.
     *
     * @param containerId the resource identifier to use as a container for the Fragment, or 0 for none.
     * @param vmc         the Fragment to add.
     * @param activity    the activity attaching the fragment.
     * @param animations  The animation resources to set to the FragmentTransaction. The <code>animations</code> array must contains this four Integer : "ENTER", "EXIT", "POP_ENTER", "POP_EXIT"
     * @param flags        The behavior flag of the method. It can be use to specify "no history", "clear history" or "clear history with reverse animation".
     */
    public static void addOrReplaceVmc(int containerId, BaseVmc vmc, FragmentActivity activity, int[] animations,
                              int flags) {
        BLog.e(TAG, "addOrReplaceVmc() - flag:" + flags);
        FragmentManager manager = activity.getSupportFragmentManager();
        // Values 1 and 2 are separate bits, so both may be set together; the reverse branch wins
        // only in adding the placeholder, and the stack is cleared either way.
        if ((flags & FLAG_CLEAR_HISTORY) != 0 || (flags & FLAG_CLEAR_HISTORY_REVERSE_ANIMATION) != 0)  {
            // If "reverse animation" flag is set...
            if ((flags & FLAG_CLEAR_HISTORY_REVERSE_ANIMATION) != 0) {
                // Same placeholder trick as in the String version: the committed placeholder entry
                // is removed again by the inclusive pop below.
                FragmentTransaction transaction = manager.beginTransaction();
                Fragment dummyToRemove = new Fragment();
                // Fewer than four animation ids fall back to no transition; only the first four
                // are used if more are given.
                if (animations != null && animations.length >= 4) {
                    transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
                } else {
                    transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                }
                transaction.replace(containerId, dummyToRemove, null);
                transaction.addToBackStack((String) null);
                transaction.commit();
            }
            // Passing null with POP_BACK_STACK_INCLUSIVE empties the whole back stack, not just
            // the top entry.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        FragmentTransaction transaction = manager.beginTransaction();
        if (animations != null && animations.length >= 4) {
            transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        }
        // Replace removes every fragment currently in containerId before adding vmc.
        transaction.replace(containerId, vmc, null);
        // FLAG_SINGLE_TOP is never tested here, so passing it has no effect beyond the other bits.
        if ((flags & FLAG_NO_HISTORY) != 0) {
            BLog.e(TAG, "addOrReplaceVmc(): not adding to back stack");
        } else {
            BLog.e(TAG, "addOrReplaceVmc(): adding to back stack");
            transaction.addToBackStack((String) null);
        }
        transaction.commit();
        // Only these two activity types are told about the new VMC; other FragmentActivity
        // subclasses get no callback.
        if(activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity)activity).onVmcAdded(vmc);
        } else if(activity instanceof ShellAppCompatActivity) {
            ((ShellAppCompatActivity)activity).onVmcAdded(vmc);
        }
    }

    /**
     * Add <code>NonUIBaseVMC</code> to the given <code>FragmentActivity</code> under the given tag, without a container.
     *
     * @param vmc         The <code>NonUIBaseVMC</code>.
     * @param activity    the activity to attach the vmc.
     * @param tag         the tag of the fragment.
     */
    public static void addNonUIVmc(BaseVmc vmc, FragmentActivity activity, String tag) {
        BLog.e(TAG, "addOrReplaceVmc() - flag:" + tag);
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Added without a container, so the fragment has no view slot and no back stack entry; tag
        // is what later lookups use.
        transaction.add(vmc, tag);
        transaction.commit();
    }
}
