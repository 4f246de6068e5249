/*
 * Records a timeline of text-field interactions as a JSON array whose entries are three-element
 * arrays. The constructor stamps a start time, logs an opening event, then walks the given view
 * tree, attaching cut/copy/paste listeners to the SDK edit text types and a focus wrapper to every
 * EditText found. When attachToNested is true, each visited ViewGroup reports later-added children
 * to onChildViewAdded, which runs the same collect-and-attach path. Event times are offsets from
 * startTime; resetEvents clears the array and restarts that base, while logSessionEnd and
 * logHeartbeat append timed markers.
 */
package com.landalio.touchsdk;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.mobilebuttonsdk.BehavioButtonTouchListener;
import com.landalio.mobilesdk.BehavioAnonymousAppCompatEditText;
import com.landalio.mobilesdk.BehavioAnonymousEditText;
import com.landalio.mobilesdk.BehavioAppCompatEditText;
import com.landalio.mobilesdk.BehavioEditText;
import com.landalio.mobilesdk.BehavioMaskedAppCompatEditText;
import com.landalio.mobilesdk.BehavioMaskedEditText;
import com.landalio.mobilesdk.OnCutCopyPasteListener;
import com.landalio.StringDecoder;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;

/**
 * NavigationListener: Records cut/copy/paste and focus changes for SDK edit texts.
 */
public class NavigationListener implements ViewGroup.OnHierarchyChangeListener {
    //region FIELDS
    public boolean attachToNested;
    /**
     * Each entry is action first, then either offset and absolute uptime (appendEvent) or offset
     * and field name (logEvent), so the third slot's type depends on which method wrote it.
     */
    public JSONArray events;
    /**
     * Base for every offset, taken from SystemClock.uptimeMillis, which does not advance during
     * deep sleep.
     */
    public long startTime;
    public BehavioButtonTouchListener buttonTouchListener = null;
    /**
     * Weak keys let a wrapper go once no view holds it; membership marks a focus listener as
     * installed by this class so a view is not wrapped twice.
     */
    private final Set<View.OnFocusChangeListener> focusWrappers =
            Collections.newSetFromMap(new WeakHashMap<View.OnFocusChangeListener, Boolean>());


    //endregion

    //region CONTRUCTORS
    public NavigationListener(ViewGroup root) {
        // Without nested attachment only EditTexts present now get listeners; views added later
        // are not observed.
        this(root, false);
    }

    public NavigationListener(ViewGroup root, boolean attachToNested) {
        this.attachToNested = attachToNested;
        // Set before the opening event so that event gets offset 0 and absolute time equal to
        // startTime.
        startTime = SystemClock.uptimeMillis();
        events = new JSONArray();

        // Opening event written with recorded time 0 and the construction uptime.
        appendEvent(StringDecoder.decodeWithCodecInterned("k", (char)( Xoroshiro128.nextInt() ^ 0x41E6BEB3), (char)( ClassicKeys.nextInt() ^ 0xCD889C33), (char)( XorShiftRandom.nextInt() ^ 0x666231B7)), 0, startTime);

        // Attach listeners to all current EditTexts
        List<EditText> editTexts = collectEditTexts(root);
        // attachToNested is assigned first because collectEditTexts reads it while walking the
        // tree.
        attachCutCopyListeners(editTexts);
    }

    //endregion


    //region METHODS
    public final boolean isSupportedEditText(View view) {
        // Only these six types can take a cut/copy/paste listener; a plain EditText returns false
        // here but still gets the focus wrapper.
        return view instanceof BehavioEditText ||
                view instanceof BehavioAnonymousEditText ||
                view instanceof BehavioAppCompatEditText ||
                view instanceof BehavioMaskedEditText ||
                view instanceof BehavioMaskedAppCompatEditText ||
                view instanceof BehavioAnonymousAppCompatEditText;
    }

    /**
     * SDK types report their own field name; a plain EditText asks buttonTouchListener first, and
     * any other view yields an empty string.
     */
    public final String resolveFieldName(View view) {
        if (view instanceof BehavioEditText) {
            return ((BehavioEditText) view).getFieldName();
        } else if (view instanceof BehavioAnonymousEditText) {
            return ((BehavioAnonymousEditText) view).getFieldName();
        } else if (view instanceof BehavioMaskedEditText) {
            return ((BehavioMaskedEditText) view).getFieldName();
        }else if (view instanceof BehavioMaskedAppCompatEditText) {
            return ((BehavioMaskedAppCompatEditText) view).getFieldName();
        }else if (view instanceof BehavioAppCompatEditText) {
            return ((BehavioAppCompatEditText) view).getFieldName();
        } else if (view instanceof BehavioAnonymousAppCompatEditText) {
            return ((BehavioAnonymousAppCompatEditText) view).getFieldName();
        } else if (view instanceof EditText) {
            // A non-null name from the button listener wins; otherwise the view's toString output
            // is used as the name.
            if(this.buttonTouchListener != null && this.buttonTouchListener.getFieldName((EditText)view) != null){
                return this.buttonTouchListener.getFieldName((EditText)view);
            }
            return ((EditText) view).toString();
        }
        return "";
    }

    public void logSessionEnd(){
        // Stores both offset and absolute time, e.g. startTime 1000 and now 4500 gives 3500 and
        // 4500.
        long eventTime = SystemClock.uptimeMillis();
        appendEvent( StringDecoder.decodeWithDecoderInterned("@", (char)( Xoroshiro128.nextInt() ^ 0x41E6BEC6),(char)( Xoroshiro128.nextInt() ^ 0x41E6BE21) ), eventTime - startTime, eventTime );
    }

    public void logHeartbeat(){
        long eventTime = SystemClock.uptimeMillis();
        appendEvent( StringDecoder.decodeWithDecoderInterned("h", (char)( XorShiftRandom.nextInt() ^ 0x6662313D), (char)( ClassicKeys.nextInt() ^ 0xCD889CA8)),eventTime - startTime, eventTime );
    }

    public final void appendEvent(String action, long recordedTime, long eventTime) {
        events.put(new JSONArray().put(action).put(recordedTime).put(eventTime));
    }

    public final List<EditText> collectEditTexts(ViewGroup root) {
        List<EditText> result = new ArrayList<>();
        // Registering here replaces any hierarchy listener already set on this group, and the
        // recursion below does the same for every nested group.
        if (attachToNested) {
            root.setOnHierarchyChangeListener(this);
        }

        // Depth-first: groups are searched recursively, EditTexts collected, other views skipped;
        // an empty group yields an empty list.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                result.addAll(collectEditTexts((ViewGroup) child));
            } else if (child instanceof EditText) {
                result.add((EditText) child);
            }
        }
        return result;
    }

    /**
     * Unlike appendEvent, the third element is the field name, not an absolute time.
     */
    public final void logEvent(String action, long timestamp, String fieldName) {
        events.put(new JSONArray().put(action).put(timestamp).put(fieldName));
    }

    public final void attachCutCopyListeners(List<EditText> editTexts) {
        for (EditText editText : editTexts) {
            // Only SDK edit texts get a cut/copy/paste listener; every edit text gets the focus listener
            if (isSupportedEditText(editText)) {
                String fieldName = resolveFieldName(editText);

                if (editText instanceof BehavioEditText) {
                    ((BehavioEditText) editText).setOnCutCopyPasteListener(createCutCopyPasteListener(fieldName));
                } else if (editText instanceof BehavioAnonymousEditText) {
                    ((BehavioAnonymousEditText) editText).setOnCutCopyPasteListener(createCutCopyPasteListener(fieldName));
                } else if (editText instanceof BehavioMaskedEditText) {
                    ((BehavioMaskedEditText) editText).setOnCutCopyPasteListener(createCutCopyPasteListener(fieldName));
                }else if (editText instanceof BehavioAppCompatEditText) {
                    ((BehavioAppCompatEditText) editText).setOnCutCopyPasteListener(createCutCopyPasteListener(fieldName));
                } else if (editText instanceof BehavioAnonymousAppCompatEditText) {
                    ((BehavioAnonymousAppCompatEditText) editText).setOnCutCopyPasteListener(createCutCopyPasteListener(fieldName));
                }
                else if (editText instanceof BehavioMaskedAppCompatEditText) {
                    ((BehavioMaskedAppCompatEditText) editText).setOnCutCopyPasteListener(createCutCopyPasteListener(fieldName));
                }
            }

            // A wrapper found in focusWrappers means this view was handled before, so the view is
            // skipped and its existing focus listener stays in place.
            View.OnFocusChangeListener previousFocusListener = editText.getOnFocusChangeListener();
            if (previousFocusListener != null && focusWrappers.contains(previousFocusListener)) {
                continue;
            }
            // The wrapper replaces any listener already set, so the previous one is captured here
            // and called first; a view that already holds one of these wrappers is not wrapped again.
            View.OnFocusChangeListener focusWrapper = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The previous listener runs before logging, keeping earlier focus behaviour
                    // intact.
                    if (previousFocusListener != null) {
                        previousFocusListener.onFocusChange(v, hasFocus);
                    }

                    // The name is resolved when focus changes, so a button listener set after
                    // attachment is still consulted.
                    String fieldName = resolveFieldName(v);
                    String eventAction = hasFocus
                            ? StringDecoder.decodeWithDecoderInterned("{", (char)( SeedRng.nextInt() ^ 0x893E6DB4),(char)( SeedRng.nextInt() ^ 0x893E6DEA))
                            : StringDecoder.decodeWithDecoderInterned("O", (char)( ClassicKeys.nextInt() ^ 0xCD889C23),(char)( XorShiftRandom.nextInt() ^ 0x666231B0));
                    // Gain and loss use different action labels; time is the offset from the
                    // current startTime.
                    logEvent(eventAction, SystemClock.uptimeMillis() - startTime, fieldName);
                }
            };
            // Recorded before installing, so a later pass over the same view sees the wrapper and
            // skips it.
            focusWrappers.add(focusWrapper);
            editText.setOnFocusChangeListener(focusWrapper);
        }
    }

    /**
     * The field name is captured once here, so cut/copy/paste events keep the name the view had
     * when attached.
     */
    public final OnCutCopyPasteListener createCutCopyPasteListener(String fieldName) {
        return new OnCutCopyPasteListener() {
            @Override
            public void onCut() {
                // Cut, copy and paste each log a distinct action with the current offset and the
                // captured name.
                logEvent(StringDecoder.decodeWithDecoderInterned("\\", (char)( XorShiftRandom.nextInt() ^ 0x66623136), (char)( SeedRng.nextInt() ^ 0x893E6DE5)), SystemClock.uptimeMillis() - startTime, fieldName);
            }

            @Override
            public void onCopy() {
                logEvent(StringDecoder.decodeWithDecoderInterned("p", (char)( Xoroshiro128.nextInt() ^ 0x41E6BE1E),(char)( Xoroshiro128.nextInt() ^ 0x41E6BE21) ), SystemClock.uptimeMillis() - startTime, fieldName);
            }

            @Override
            public void onPaste() {
                logEvent(StringDecoder.decodeWithDecoderInterned(":", (char)( Xoroshiro128.nextInt() ^ 0x41E6BE03),(char)( SeedRng.nextInt() ^ 0x893E6DEB)), SystemClock.uptimeMillis() - startTime, fieldName);
            }
        };
    }
    //endregion

    //region GETTER AND SETTERS
    public JSONArray getEvents() {
        // Returns the live array, not a copy; later events still land in it until resetEvents
        // swaps it.
        return events;
    }

    public void resetEvents() {
        // Callers holding the old array keep it unchanged; new events and offsets start from the
        // new base.
        events = new JSONArray();
        startTime = SystemClock.uptimeMillis();
    }

    public void setBehavioButtonTouchListener(BehavioButtonTouchListener behavioButtonTouchListener) {
        // Affects name lookup for plain EditTexts, including ones whose focus wrapper is already
        // installed.
        buttonTouchListener = behavioButtonTouchListener;}
    //endregion

    //region INTERFACES
    @Override
    public void onChildViewAdded(View parent, View child) {
        // A new group is walked with collectEditTexts, which also registers this listener on it
        // when attachToNested is set.
        List<EditText> newEdits = new ArrayList<>();
        if (child instanceof ViewGroup) {
            newEdits.addAll(collectEditTexts((ViewGroup) child));
        } else if (child instanceof EditText) {
            newEdits.add((EditText) child);
        }
        // Duplicate focus wrapping is prevented by the focusWrappers check, so re-added views are
        // handled safely.
        attachCutCopyListeners(newEdits);
    }

    /**
     * Removal is ignored; removed views keep the listeners attached to them.
     */
    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
    //endregion

}
