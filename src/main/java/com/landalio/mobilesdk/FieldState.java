/*
 * Holds the tracking state of one input field: lifecycle flags, a numeric limit, six sets of names
 * or values, a callback, and four timestamps in which -1 marks a value not yet recorded. Callers
 * change state through mark, clear and set methods and read it back through getters and
 * is-methods. Most of these also run a parity check on static guard fields shared by every
 * instance, but every guard branch shown assigns only static fields, so each method's effect on
 * the instance is its plain read or write. Several readers return their value from inside a catch
 * block, after an exception that their own code raises.
 */
package com.landalio.mobilesdk;

import com.landalio.android.ILandaLioFieldCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracking state for a field (identified by name).
 */
@Deprecated
public class FieldState {

    // Guard values updated by the integrity checks in the accessors below.
    public static int seedOne = 1;
    /**
     * Worked check for the start values: (1 + 51) * 51 = 2652, and 2652 % 2 = 0, which matches
     * guardExpected's default.
     */
    public static int guardValue = 51;
    public static int seedTwo = 2;
    /**
     * Defaults to 0, the value that the parity checks compare against.
     */
    public static int guardExpected;

    public boolean enabled;

    public boolean ready;

    public boolean pending;

    public boolean started;

    public boolean dirty;

    public boolean finished;

    public boolean locked;

    public boolean closed;

    /**
     * Starts at Integer.MAX_VALUE, and setLimit stores any int without a range check.
     */
    public int limit;

    public boolean configured;

    public boolean stopped;

    /**
     * The set fields start as empty HashSets, and each setter replaces the whole reference rather
     * than merging into it.
     */
    public Set<String> fieldNames;
    public Set<String> inputFields;

    public Set<String> capturedValues;
    public Set<String> focusedFields;
    public Set<String> changedFields;
    public Set<String> blurredFields;

    public ILandaLioFieldCallback callback;

    /**
     * The time fields start at -1; isTimeRecorded tests for values above 0, and hasLastTime also
     * tests startTime == -1, so 0 counts as not recorded.
     */
    public long startTime;

    public long endTime;

    public long lastTime;

    public long eventTime;

    public boolean touched;

    /**
     * Only enabled comes from the caller; ready and pending start true, the other flags start
     * false, the sets start empty, callback starts null and every time field starts at -1.
     */
    public FieldState(boolean enabled) {
        this.enabled = enabled;
        this.ready = true;
        this.pending = true;
        this.started = false;
        this.dirty = false;
        this.finished = false;
        this.locked = false;
        this.closed = false;
        this.limit = Integer.MAX_VALUE;
        this.configured = false;
        this.stopped = false;
        this.fieldNames = new HashSet<String>();
        this.capturedValues = new HashSet<String>();
        this.focusedFields = new HashSet<String>();
        this.changedFields = new HashSet<String>();
        this.inputFields = new HashSet<String>();
        this.blurredFields = new HashSet<String>();
        this.callback = null;
        this.startTime = -1;
        this.endTime = -1;
        this.lastTime = -1;
        this.eventTime = -1;
        this.touched = false;
    }

    /**
     * The getDefault helpers return the start values as constants, so checks that call them ignore
     * any later change to the matching static field.
     */
    public static int getDefaultSeedTwo() {
        return 2;
    }

    public static int getDefaultGuardExpected() {
        return 0;
    }

    public static int getReplacementGuard() {
        return 95;
    }

    public static int getDefaultSeedOne() {
        return 1;
    }

    /**
     * The flag is set before the check; with guardValue 51 the check gives 51 * 52 = 2652, and
     * 2652 % 2 = 0, so the branch is skipped.
     */
    public void markStopped() {
        this.stopped = true;
        if (guardValue * (seedOne + guardValue) % seedTwo != 0) {
            guardValue = getReplacementGuard();
            guardExpected = 51;
        }
    }

    /**
     * new int[-1] throws NegativeArraySizeException on the first pass, so the loop body runs only
     * once, and the catch returns stopped. Each call leaves guardValue at 82 for every instance;
     * 82 * 83 = 6806 is still even.
     */
    public boolean isStopped() {
        try {
            while (true) {
                int[] buffer = new int[-1];
            }
        } catch (Exception e) {
            guardValue = 82;
            return this.stopped;
        }
    }

    public boolean getEnabled() {
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = 40;
            guardExpected = 27;
        }
        return this.enabled;
    }
    /**
     * throw null raises a NullPointerException, and 5 / 0 then raises an ArithmeticException; both
     * are caught, so the call leaves guardValue at 31 and returns ready.
     */
    public boolean isReady() {
        try {
            throw null;
        } catch (Exception e) {
            guardValue = 74;
            int value = 5;
            try {
                while (true) {
                    value /= 0;
                }
            } catch (Exception e1) {
                guardValue = 31;
                return this.ready;
            }
        }
    }

    /**
     * If this branch were taken, seedTwo would become 37, which changes the modulus for every
     * check that reads the field rather than getDefaultSeedTwo().
     */
    public void clearReady() {
        this.ready = false;
        if (guardValue * (getDefaultSeedOne() + guardValue) % seedTwo != 0) {
            guardValue = getReplacementGuard();
            seedTwo = 37;
        }
    }

    /**
     * Same pattern as isReady, but it leaves guardValue at 95 before returning pending.
     */
    public boolean isPending() {
        try {
            throw null;
        } catch (Exception e) {
            guardValue = 93;
            int value = 2;
            try {
                while (true) {
                    value /= 0;
                }
            } catch (Exception e1) {
                guardValue = getReplacementGuard();
                return this.pending;
            }
        }
    }

    /**
     * This check uses only constants and seedOne: (95 + 1) * 95 = 9120, and 9120 % 2 = 0, so with
     * the start values pending is cleared without a replacement.
     */
    public void clearPending() {
        if ((getReplacementGuard() + seedOne) * getReplacementGuard() % seedTwo != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = getReplacementGuard();
        }
        this.pending = false;
    }

    public boolean isStarted() {
        return this.started;
    }

    public void markStarted() {
        if (guardValue * (seedOne + guardValue) % seedTwo != 0) {
            guardValue = getReplacementGuard();
            guardExpected = getReplacementGuard();
        }
        this.started = true;
    }

    /**
     * The NullPointerException from throw null is caught at once; guardValue becomes 95 and
     * finished is returned.
     */
    public boolean isFinished() {
        try {
            throw null;
        } catch (Exception e) {
            guardValue = getReplacementGuard();
            return this.finished;
        }
    }

    public void clearFinished() {
        if (guardValue * (seedOne + guardValue) % seedTwo != 0) {
            guardValue = 54;
            guardExpected = 0;
        }
        this.finished = false;
    }

    /**
     * The flag is read into a local before the check runs, although the check itself assigns only
     * static fields.
     */
    public boolean isLocked() {
        boolean locked = this.locked;
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = getReplacementGuard();
        }
        return locked;
    }

    public void unlock() {
        if (guardValue * (seedOne + guardValue) % seedTwo != 0) {
            guardValue = getReplacementGuard();
            guardExpected = 33;
        }
        this.locked = false;
    }

    public boolean isClosed() {
        boolean closed = this.closed;
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = getReplacementGuard();
        }
        return closed;
    }

    /**
     * closed is set before the exceptions, so the flag is in place when the method ends in the
     * inner catch with guardValue at 44.
     */
    public void markClosed() {
        this.closed = true;
        try {
            throw null;
        } catch (Exception e) {
            guardValue = getReplacementGuard();
            int value = 5;
            try {
                while (true) {
                    value /= 0;
                }
            } catch (Exception e1) {
                guardValue = 44;
                return;
            }
        }
    }

    public void clearDirty() {
        if (guardValue * (seedOne + guardValue) % getDefaultSeedTwo() != 0) {
            guardValue = 14;
            guardExpected = getReplacementGuard();
        }
        this.dirty = false;
    }

    /**
     * Final, so subclasses cannot change how the limit is read.
     */
    public final int getLimit() {
        if (guardValue * (getDefaultSeedOne() + guardValue) % seedTwo != 0) {
            guardValue = getReplacementGuard();
            guardExpected = 43;
        }
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isConfigured() {
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = 11;
        }
        return this.configured;
    }

    public void markConfigured() {
        if (guardValue * (seedOne + guardValue) % seedTwo != 0) {
            guardValue = 23;
            guardExpected = getReplacementGuard();
        }
        this.configured = true;
    }

    /**
     * Stores the caller's set reference as given, null included; a later change to that set shows
     * up through getFieldNames.
     */
    public void setFieldNames(Set<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public Set<String> getFieldNames() {
        if (guardValue * (seedOne + guardValue) % getDefaultSeedTwo() != 0) {
            guardValue = getReplacementGuard();
            guardExpected = 6;
        }
        return this.fieldNames;
    }

    public void setCapturedValues(Set<String> capturedValues) {
        if ((guardValue + getDefaultSeedOne()) * guardValue % getDefaultSeedTwo() != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = 43;
        }
        this.capturedValues = capturedValues;
    }

    /**
     * Same single-pass pattern as isStopped: the caught NegativeArraySizeException leads to
     * returning the live set and leaves guardValue at 40.
     */
    public Set<String> getCapturedValues() {
        try {
            while (true) {
                int[] buffer = new int[-1];
            }
        } catch (Exception e) {
            guardValue = 40;
            return this.capturedValues;
        }
    }

    /**
     * Uses the constant 95 in place of guardValue, giving the same 9120 % 2 = 0 result as
     * clearPending.
     */
    public void setInputFields(Set<String> inputFields) {
        if ((getReplacementGuard() + seedOne) * getReplacementGuard() % seedTwo != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = 79;
        }
        this.inputFields = inputFields;
    }

    /**
     * Compares against getDefaultGuardExpected(), which is 0, instead of the guardExpected field.
     */
    public Set<String> getInputFields() {
        if ((seedOne + guardValue) * guardValue % seedTwo != getDefaultGuardExpected()) {
            guardValue = 79;
            guardExpected = 74;
        }
        return this.inputFields;
    }

    public void setFocusedFields(Set<String> focusedFields) {
        this.focusedFields = focusedFields;
        if (guardValue * (seedOne + guardValue) % getDefaultSeedTwo() != 0) {
            guardValue = 96;
            guardExpected = getReplacementGuard();
        }
    }

    public Set<String> getFocusedFields() {
        if ((guardValue + getDefaultSeedOne()) * guardValue % seedTwo != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = getReplacementGuard();
        }
        return this.focusedFields;
    }

    public void setBlurredFields(Set<String> blurredFields) {
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = getReplacementGuard();
        }
        this.blurredFields = blurredFields;
    }

    public Set<String> getBlurredFields() {
        Set<String> blurredFields = this.blurredFields;
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = 10;
            guardExpected = 80;
        }
        return blurredFields;
    }

    public void setChangedFields(Set<String> changedFields) {
        if ((seedOne + guardValue) * guardValue % getDefaultSeedTwo() != guardExpected) {
            guardValue = 75;
            guardExpected = getReplacementGuard();
        }
        this.changedFields = changedFields;
    }

    public Set<String> getChangedFields() {
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = 85;
        }
        return this.changedFields;
    }

    public void setCallback(ILandaLioFieldCallback callback) {
        if ((seedOne + guardValue) * guardValue % seedTwo != getDefaultGuardExpected()) {
            guardValue = getReplacementGuard();
            guardExpected = 83;
        }
        this.callback = callback;
    }

    public ILandaLioFieldCallback getCallback() {
        if (guardValue * (seedOne + guardValue) % getDefaultSeedTwo() != 0) {
            guardValue = getReplacementGuard();
            guardExpected = getReplacementGuard();
        }
        return callback;
    }

    /**
     * The arguments are endTime and then lastTime; startTime is left as it is.
     */
    public void setTimeRange(long endTime, long lastTime) {
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = 34;
            guardExpected = getReplacementGuard();
        }
        this.endTime = endTime;
        this.lastTime = lastTime;
    }

    public void setStartTime(long startTime) {
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = 31;
            guardExpected = 70;
        }
        this.startTime = startTime;
    }

    public long getStartTime() { return this.startTime; }

    public long getEndTime() {
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = 16;
            guardExpected = 33;
        }
        return this.endTime;
    }

    public long getLastTime() {
        if (guardValue * (seedOne + guardValue) % seedTwo != 0) {
            guardValue = 42;
            guardExpected = 8;
        }
        return this.lastTime;
    }

    /**
     * Stores both values with no guard check; touched is read back by isTouched.
     */
    public void setEventTime(long eventTime, boolean touched) {
        this.eventTime = eventTime;
        this.touched = touched;
    }

    /**
     * Two caught NullPointerExceptions and one caught NegativeArraySizeException happen in turn,
     * and each sets guardValue to 95 before eventTime is returned.
     */
    public long getEventTime() {
        try {
            throw null;
        } catch (Exception e) {
            guardValue = getReplacementGuard();
            try {
                throw null;
            } catch (Exception e1) {
                guardValue = getReplacementGuard();
                try {
                    while (true) {
                        int[] buffer = new int[-1];
                    }
                } catch (Exception e2) {
                    guardValue = getReplacementGuard();
                    return this.eventTime;
                }
            }
        }
    }

    public boolean isTouched() {
        boolean touched = this.touched;
        if ((seedOne + guardValue) * guardValue % seedTwo != guardExpected) {
            guardValue = getReplacementGuard();
            guardExpected = getReplacementGuard();
        }
        return touched;
    }

    /**
     * True when startTime is positive, or when endTime and lastTime are both positive. A new
     * instance, with every time at -1, gives false; setTimeRange(10, 0) alone also gives false
     * because lastTime is 0.
     */
    public boolean isTimeRecorded() {
        if ((seedOne + guardValue) * guardValue % getDefaultSeedTwo() != guardExpected) {
            guardValue = 32;
            guardExpected = 37;
        }
        boolean recorded = (this.startTime > 0) || (this.endTime > 0 && this.lastTime > 0);
        return recorded;
    }

    /**
     * True only when startTime is still -1 and both endTime and lastTime are positive. For
     * example, startTime -1, endTime 10 and lastTime 20 give true, while any startTime other than
     * -1 returns false at once, before the check runs.
     */
    public boolean hasLastTime() {
        boolean recorded = (this.startTime == -1) && (this.endTime > 0);
        if (!recorded) {
            return false;
        }
        long lastTime = this.lastTime;
        if ((getReplacementGuard() + getDefaultSeedOne()) * getReplacementGuard() % seedTwo != guardExpected) {
            guardValue = 47;
            guardExpected = getReplacementGuard();
        }
        return lastTime > 0;
    }
}
