/*
 * Turns raw MotionEvents into per-pointer touch sequences and hands finished ones to a single
 * background thread to be encoded as JSON. onTouchEvent runs for each event and keeps a map from
 * pointer id to sequence. At each down event it tags the sequence with whether a registered button
 * lies under the finger. On up or cancel, a FlushTask takes the sequence and, on the executor,
 * queues a whole or time-downsampled copy in the batch queue. It also queues the
 * TouchPoint.recentJson result in the pending or overflow queue. Queue clears and reads go through
 * the same executor, so they run after every flush submitted before them.
 */
package com.landalio;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.mobilebuttonsdk.BehavioButtonTouchListener;
import com.landalio.mobilesdk.LogBridge;
import com.landalio.mobilesdk.tools.BoundedQueue;
import com.landalio.touchsdk.TouchSDK;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/** Collects touch samples gathered from the view hierarchy. */
public class CheckbooksOrderLoader {

    public static final String key = StringDecoder.decode("",
            (char) (MaskSource.mask() ^ 0x41e6be58), (char) (MaskTable.mask() ^ 0x893e6da1), (char) (MaskSource.mask() ^ 0x41e6be27));
    /**
     * A single thread, so flushes, clears and reads of the three queues run one at a time in the
     * order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public BehavioButtonTouchListener touchListener;
    public Queue<JSONArray> batchQueue = new BoundedQueue<>(100); //Max Buffer Size 100
    public Queue<JSONArray> pendingQueue = new ConcurrentLinkedQueue();
    public Queue<JSONArray> overflowQueue = new ConcurrentLinkedQueue();
    /**
     * Live sequences keyed by pointer id. Only onTouchEvent touches this map, never the executor.
     */
    public final Map<Integer, TouchPoint.TouchSequence> sequences = new LinkedHashMap<>();
    public boolean enabled;

    // Reference to the root ViewGroup for hit testing.
    public ViewGroup rootView;


    /**
     * Optional target view for hierarchy scanning.
     * 
     * When set, buttons are searched only within this view's subtree.
     * When null, the root view is searched.
     */
    public ViewGroup targetView;


    public CheckbooksOrderLoader(boolean enabled, ViewGroup root, ViewGroup target) {
        this.enabled = enabled;
        this.rootView = root;
        this.targetView = target;
    }

    /**
     * Submitted rather than run directly, so it runs after any FlushTask already queued and does
     * not overlap with writes to the queues.
     */
    public void clearBuffers() {
        executor.submit(new Runnable() {

            @Override
            public void run() {
                batchQueue.clear();
                pendingQueue.clear();
                overflowQueue.clear();
            }
        });
    }


    public void onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        int action = event.getActionMasked();
        int pointerId = event.getPointerId(index);

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                // A new gesture starts here, so any sequences left from a gesture that never got
                // UP or CANCEL are dropped.
                sequences.clear();

                // Performing application widget locations identification
                boolean isBeh = isRegisteredButtonAt(event, index);
                TouchPoint.TouchSequence bestSequence = TouchPoint.fromEvent(event, index, isBeh);
                sequences.put(pointerId, bestSequence);
                break;


            case MotionEvent.ACTION_POINTER_DOWN:
                // Performing application widget locations identification
                boolean isVal = isRegisteredButtonAt(event, index);
                TouchPoint.TouchSequence bestDownSequence = TouchPoint.fromEvent(event, index, isVal);
                sequences.put(pointerId, bestDownSequence);
                break;


            case MotionEvent.ACTION_MOVE:
                for (int moveId : sequences.keySet()) {
                    TouchPoint.TouchSequence moveSeq = sequences.get(moveId);
                    if (moveSeq != null) {
                        int moveIdx = event.findPointerIndex(moveId);
                        // History is appended only while the sequence holds just its down point,
                        // or when hasMoved reports movement since the last stored point.
                        // Stationary MOVE events add nothing.
                        if (moveSeq.getPoints().size() == 1 ||
                                moveSeq.getPoints().get(moveSeq.getPoints().size() - 1).hasMoved(event, moveIdx)) {
                            moveSeq.getPoints().addAll(TouchPoint.extractHistory(event, moveIdx));
                        }
                    }
                }
                break;


            case MotionEvent.ACTION_CANCEL:
                for (int cancelId : sequences.keySet()) {
                    TouchPoint.TouchSequence sequence = sequences.get(cancelId);
                    if (sequence != null) {
                        int cancelIdx = event.findPointerIndex(cancelId);
                        sequence.getPoints().addAll(TouchPoint.extractHistory(event, cancelIdx));
                        // Each pointer's sequence is flushed on its own. The map is then emptied
                        // because the whole gesture has ended.
                        executor.submit(new FlushTask(sequence));
                    }
                }
                sequences.clear();
                break;


            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Removes only the lifting pointer, so the other fingers of a multi-touch gesture
                // keep their sequences.
                TouchPoint.TouchSequence seq = sequences.remove(pointerId);
                if (seq != null) {
                    seq.getPoints().addAll(TouchPoint.extractHistory(event, index));
                    executor.submit(new FlushTask(seq));
                }
                break;
        }
    }


    /**
     * Runs on the executor and blocks the caller until earlier flushes have finished. The queued
     * arrays are copied into one outer array and also stay in batchQueue. A failure is logged and
     * an empty array is returned.
     */
    public JSONArray drainBatch() {
        try {
            return executor.submit(new Callable<JSONArray>() {

                @Override
                public JSONArray call() {
                    JSONArray batchArray = new JSONArray();

                    for (JSONArray object : batchQueue) {
                        batchArray.put(object);
                    }
                    return batchArray;
                }

            }).get();
        } catch (ExecutionException e) {
            LogBridge.e(StringDecoder.decodePair("", (char) (MaskTable.mask() ^ 0x893e6dd5),
                    (char) (MaskTable.mask() ^ 0x893e6dee)), e.getMessage(), e);
        } catch (InterruptedException e) {
            LogBridge.e(StringDecoder.decodePair("", (char) (MaskSeed.mask() ^ 0x666231e1),
                    (char) (MaskKey.mask() ^ 0xcd889ca7)), e.getMessage(), e);
        }
        return new JSONArray();
    }


    public void setTouchListener(BehavioButtonTouchListener listener) {
        this.touchListener = listener;
    }


    /**
     * Hit-tests at the pointer's coordinates cut to int. Returns false when no view is found there
     * or when no listener has been set.
     */
    public final boolean isRegisteredButtonAt(MotionEvent event, int pointerIndex) {
        int x = (int) event.getX(pointerIndex);
        int y = (int) event.getY(pointerIndex);
        
        // ================================================================
        // Use targetView if set, otherwise rootView
        // ================================================================
        ViewGroup searchRoot = (targetView != null) ? targetView : rootView;
        
        View view = TouchSDK.findViewAt(searchRoot, x, y);

        if (view != null && touchListener != null) {
            return touchListener.isARegisteredButton(view);
        }

        return false;
    }

    /**
     * With useOverflow true it reads the overflow queue, which holds sequences flagged finished;
     * with false it reads the pending queue of unfinished ones. It blocks and falls back to an
     * empty array just like drainBatch.
     */
    public JSONArray snapshot(final boolean useOverflow) {
        try {
            return executor.submit(new Callable<JSONArray>() {

                @Override
                public JSONArray call() {
                    return useOverflow ? new JSONArray(overflowQueue) : new JSONArray(pendingQueue);
                }

            }).get();
        } catch (ExecutionException e) {
            LogBridge.e(StringDecoder.decode("", (char) (MaskSeed.mask() ^ 0x66623142),
                    (char) (MaskSource.mask() ^ 0x41e6be50), (char) (MaskKey.mask() ^ 0xcd889ca7)), e.getMessage(), e);
        } catch (InterruptedException e) {
            LogBridge.e(StringDecoder.decode("", (char) (MaskTable.mask() ^ 0x893e6da5),
                    (char) (MaskTable.mask() ^ 0x893e6d3e), (char) (MaskTable.mask() ^ 0x893e6def)), e.getMessage(), e);
        }
        return new JSONArray();
    }


    public class FlushTask implements Runnable {
        public final boolean finished;
        public final List<TouchPoint> points;


        public FlushTask(TouchPoint.TouchSequence sequence) {
            // The flag is read on the touch thread when the task is built. points is the
            // sequence's own list, so later changes to that list show up here.
            this.finished = sequence.isFinished();
            this.points = sequence.getPoints();
        }


        @Override
        public void run() {

            // Size tiers: 10 or fewer points are written whole. For example, 30 points use 10
            // buckets, 120 use 50 and 400 use 150. With 500 or more points nothing goes to the
            // batch queue.
            int samplesCount = points.size();
            if(CheckbooksOrderLoader.isEnabled(CheckbooksOrderLoader.this)) {
                if (samplesCount <= 10) {
                    writeSingle();
                } else if (samplesCount < 50) {
                    downsample(10);
                } else if (samplesCount < 150) {
                    downsample(50);
                } else if (samplesCount < 500) {
                    downsample(150);
                }
            }

            // This step runs even when disabled. Entries are added only while the target queue
            // holds fewer than 100.
            if (!finished) {
                if (CheckbooksOrderLoader.getPendingQueue(CheckbooksOrderLoader.this).size() < 100) {
                    CheckbooksOrderLoader.getPendingQueue(CheckbooksOrderLoader.this).add(TouchPoint.recentJson(points, 100));
                }
            } else {
                if (CheckbooksOrderLoader.getOverflowQueue(CheckbooksOrderLoader.this).size() < 100) {
                    CheckbooksOrderLoader.getOverflowQueue(CheckbooksOrderLoader.this).add(TouchPoint.recentJson(points, 100));
                }
            }

            // Because the list is shared, this also empties the point list of the sequence that
            // was flushed.
            points.clear();
        }


        public final void writeSingle() {
            JSONArray data = new JSONArray();
            for (TouchPoint m : points) {
                data.put(m.toJson());
            }

            CheckbooksOrderLoader.getBatchQueue(CheckbooksOrderLoader.this).add(data);
        }

        public final void downsample(int buckets) {
            int total = points.size();
            // Example: 30 points from t=1000 to t=1300 with 10 buckets give a timefraction of 30.
            // Samples are then interpolated at 1000, 1030, 1060 and so on, between the stored
            // points on either side.
            long timefraction = (points.get(total - 1).eventTime - points.get(0).eventTime) / buckets;

            JSONArray data = new JSONArray();
            data.put(points.get(0).toJson()); // DOWN

            long nextSample = points.get(0).eventTime;
            // A span shorter than the bucket count in time units gives 0 through integer division.
            // The method then returns before anything is added to the batch queue.
            if (timefraction < 1) {
                return;
            }

            // The index only advances once the sample time has passed the current interval
            int idx = 0;
            // idx stops below total-2, so the last pair of points is never interpolated. The final
            // point is appended unchanged below.
            while (idx < total - 2) {
                TouchPoint before = points.get(idx);
                TouchPoint after = points.get(idx + 1);

                // When the sample time lies in [before, after), an interpolated point is emitted
                // and the sample time moves ahead one fraction. When the sample time is at or past
                // after, the index moves to the next pair.
                if (before.eventTime <= nextSample && nextSample < after.eventTime) {
                    data.put(TouchPoint.interpolate(before, after, nextSample).toJson());
                    nextSample += timefraction;
                } else if (nextSample >= after.eventTime) {
                    idx += 1;
                }
            }

            data.put(points.get(total - 1).toJson()); //UP
            CheckbooksOrderLoader.getBatchQueue(CheckbooksOrderLoader.this).add(data);
        }
    }

    /**
     * Static accessors that FlushTask uses to reach the enclosing loader's queues and enabled
     * flag.
     */
    public static Queue getOverflowQueue(CheckbooksOrderLoader loader) {
        return loader.overflowQueue;
    }

    public static Queue getBatchQueue(CheckbooksOrderLoader loader) {
        return loader.batchQueue;
    }

    public static Queue getPendingQueue(CheckbooksOrderLoader behavioButtonTouchView) {
        return behavioButtonTouchView.pendingQueue;
    }

    public static boolean isEnabled(CheckbooksOrderLoader loader) {
        return loader.enabled;
    }
}
