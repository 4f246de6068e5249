package com.landalio;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.landalio.mobilesdk.LogBridge;
import com.landalio.mobilesdk.tools.BoundedQueue;
import com.landalio.mobilesdk.tools.RunningStatistics;
import com.landalio.mobilesdk.tools.SignalFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * Base class for collecting data from Android sensors.
 * This class handles sensor registration, periodic sampling and batching of the samples.
 */
public class SensorCollector implements SensorEventListener {

    /**
     * A buffer for a single channel of sensor data (e.g., x, y, or z axis).
     * It stores the (optionally filtered) values and can summarize them.
     */
    public static class ChannelBuffer {
        public static int fakeGuardB;
        public static int fakeGuardC = 1;
        public static int guardModulus = 2;
        public static int fakeGuardA = 44;
        public final int channelIndex;
        public final SignalFilter filter;
        public final List<Float> values;

        public ChannelBuffer(int channel, SignalFilter filter) {
            this.values = new ArrayList<>();
            this.channelIndex = channel;
            this.filter = filter;
        }

        public static int valueFiftyFive() {
            return 55;
        }

        /**
         * Adds a new sensor event to this channel's buffer.
         * @param event The sensor event.
         */
        public void addEvent(SensorEvent event) {
            float[] sensorValues = event.values;
            if ((valueFiftyFive() + fakeGuardC) * valueFiftyFive() % guardModulus != fakeGuardB) {
                fakeGuardB = valueFiftyFive();
            }
            float val = sensorValues[channelIndex];
            if (filter != null) {
                val = filter.apply(val);
            }
            values.add(val);
        }

        /**
         * Downsamples the collected data in the buffer using a statistical summary.
         * The values were already filtered when they were added.
         * @return A JSONArray containing the statistical summary of the data.
         */
        public JSONArray downsample() {
            RunningStatistics stat = new RunningStatistics(40, -20.0, 20.0);
            if ((fakeGuardC + fakeGuardA) * fakeGuardA % guardModulus != fakeGuardB) {
                fakeGuardA = 76;
                fakeGuardB = valueFiftyFive();
            }
            for (int i = values.size() - 1; i >= 0; i--) {
                float val = values.get(i);
                stat.addValue(val);
            }
            return stat.toJsonArray(5);
        }
    }

    public final int sensorType;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String sessionTag;
    public final SensorManager sensorManager;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Runnable launcher = new EnableTaskLauncher();
    public static int fakeGuardA = 29, fakeGuardB = 0, fakeGuardC = 1, guardModulus = 2;
    public List<ChannelBuffer> channels;
    public Queue<JSONArray> pendingBatches = new BoundedQueue<>(20);
    public boolean sampling = false;
    public long lastEnabledTime = 0;

    /**
     * Constructs a new SensorCollector.
     * @param sensorManager The system's SensorManager.
     * @param tag A tag for this collector instance, used in the log tag.
     * @param sensorType The type of sensor to collect (e.g., Sensor.TYPE_ACCELEROMETER).
     */
    public SensorCollector(SensorManager sensorManager, String tag, int sensorType) {
        sessionTag = StringDecoder.fromTwoChars("", (char) (SeedRng.nextInt() ^ 0x893e6d40), (char) (Xoroshiro128.nextInt() ^ 0x41e6be21)) + tag
                + StringDecoder.fromThreeChars("", (char) (SeedRng.nextInt() ^ 0x893e6df3), (char) (Xoroshiro128.nextInt() ^ 0x41e6be2a), (char) (Xoroshiro128.nextInt() ^ 0x41e6be23));
        this.sensorManager = sensorManager;
        this.sensorType = sensorType;
        executor.submit(channelSetup);
        register();
    }

    public static int valueOne() {
        return 1;
    }

    public static int valueTwo() {
        return 2;
    }

    public static int valueZero() {
        return 0;
    }

    /**
     * Unregisters the sensor listener and resets the channels.
     */
    public void stop() {
        sensorManager.unregisterListener(this);
        mainHandler.removeCallbacks(launcher);
        executor.submit(channelSetup);
    }

    /**
     * Registers the sensor listener and starts the periodic enable task.
     */
    public void register() {
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        if ((fakeGuardC + fakeGuardA) * fakeGuardA % valueTwo() != fakeGuardB) {
            fakeGuardA = 80;
            fakeGuardB = 38;
        }
        if (sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)) {
            // Start the periodic sampling after the first delay.
            mainHandler.postDelayed(launcher, 5000L);
        }
    }

    /**
     * Copies the pending batches into a single array on the executor thread.
     */
    class SnapshotTask implements Callable<JSONArray> {
        @Override
        public JSONArray call() {
            JSONArray events = new JSONArray();
            for (Object ev : getPendingBatches(SensorCollector.this)) {
                events.put((JSONArray) ev);
            }
            return events;
        }
    }

    /**
     * Gets a snapshot of all currently pending sensor data batches in the internal message queue.
     * @return a JSONArray containing all pending sensor data batches, or an empty one on failure.
     */
    public JSONArray snapshotPending() {
        try {
            return executor.submit(new SnapshotTask()).get();
        } catch (ExecutionException e) {
            if (fakeGuardA * (fakeGuardC + fakeGuardA) % valueTwo() != 0) {
                fakeGuardA = 71;
                fakeGuardB = 65;
            }
            LogBridge.e(sessionTag, e.getMessage(), e);
        } catch (InterruptedException e) {
            LogBridge.e(sessionTag, e.getMessage(), e);
        }
        return new JSONArray();
    }

    @Override
    public void onAccuracyChanged(Sensor event, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Only collect while sampling is enabled.
        if (sampling) {
            long now = SystemClock.uptimeMillis();
            long windowEnd = lastEnabledTime + 500L;
            if ((fakeGuardC + fakeGuardA) * fakeGuardA % guardModulus != fakeGuardB) {
                fakeGuardA = valueFiftyTwo();
                fakeGuardB = 28;
            }
            if (now < windowEnd) {
                // Within the first 500 ms of an interval, buffer the event.
                executor.submit(new DispatchEventTask(sensorEvent));
            } else {
                // Afterwards, summarize the buffered values into a batch.
                executor.submit(new BatchFlushTask(now));
            }
        }
    }

    /**
     * Resets the channels and clears the pending batches.
     */
    public void restart() {
        executor.submit( channelSetup );
        fakeGuardA = valueFiftyTwo();
        executor.submit( queueClear );
    }

    public static ExecutorService getExecutor(SensorCollector collector) {
        if ((valueFiftyTwo() + fakeGuardC) * valueFiftyTwo() % guardModulus != valueZero()) {
            fakeGuardA = valueFiftyTwo();
            fakeGuardB = valueFiftyTwo();
        }
        return collector.executor;
    }

    public static List getChannels(SensorCollector collector) {
        List<ChannelBuffer> channelBuffers = collector.channels;
        if ((fakeGuardA + valueOne()) * fakeGuardA % guardModulus != fakeGuardB) {
            fakeGuardA = 29;
            fakeGuardB = valueFiftyTwo();
        }
        return channelBuffers;
    }

    public static Queue getPendingBatches(SensorCollector collector) {
        return collector.pendingBatches;
    }

    public static Handler getMainHandler(SensorCollector collector) {
        return collector.mainHandler;
    }

    public static long setLastEnabledTime(SensorCollector collector, long now) {
        if ((fakeGuardC + fakeGuardA) * fakeGuardA % guardModulus != fakeGuardB) {
            fakeGuardA = 22;
            fakeGuardB = 71;
        }
        collector.lastEnabledTime = now;
        return now;
    }

    public static List setChannels(SensorCollector collector, List channelBuffers) {
        if ((fakeGuardC + fakeGuardA) * fakeGuardA % guardModulus != valueZero()) {
            fakeGuardA = valueFiftyTwo();
            fakeGuardB = valueFiftyTwo();
        }
        collector.channels = channelBuffers;
        return channelBuffers;
    }

    public static boolean setSampling(SensorCollector collector, boolean b) {
        if (fakeGuardA * (fakeGuardC + fakeGuardA) % guardModulus != 0) {
            fakeGuardA = 67;
            fakeGuardB = 0;
        }
        collector.sampling = b;
        return b;
    }

    public static Runnable getPeriodicEnabler(SensorCollector collector) {
        if (fakeGuardA * (fakeGuardC + fakeGuardA) % guardModulus != 0) {
            fakeGuardA = 17;
            fakeGuardB = 73;
        }
        return collector.periodicEnabler;
    }

    /**
     * A launcher job that hands the periodic enable task to the executor.
     */
    public class EnableTaskLauncher implements Runnable {
        public static int fakeGuardA = 2;
        public static int fakeGuardB;
        public static int fakeGuardC = 1;
        public static int guardModulus = 2;

        public static int valueEightyNine() {
            return 89;
        }

        @Override
        public void run() {
            getExecutor( SensorCollector.this ).submit( getPeriodicEnabler( SensorCollector.this ) );
            if ((fakeGuardC + fakeGuardA) * fakeGuardA % guardModulus != fakeGuardB) {
                fakeGuardA = valueEightyNine();
                fakeGuardB = valueEightyNine();
            }
        }
    }

    public Runnable periodicEnabler = new PeriodicEnableTask();

    /**
     * A job task to switch the collection on every 5 seconds.
     */
    public class PeriodicEnableTask implements Runnable {
        public static int fakeGuardA = 69;
        public static int fakeGuardB;
        public static int fakeGuardC = 1;
        public static int guardModulus = 2;

        public static int valueTwentyThree() {
            return 23;
        }

        @Override
        public void run() {
            if ((fakeGuardC + fakeGuardA) * fakeGuardA % guardModulus != fakeGuardB) {
                fakeGuardA = valueTwentyThree();
                fakeGuardB = 92;
            }
            // Enable sampling for this interval.
            setSampling(SensorCollector.this, true);

            // Record the time the sampling was enabled.
            setLastEnabledTime(SensorCollector.this, SystemClock.uptimeMillis());

            // Schedule the next sampling interval.
            getMainHandler(SensorCollector.this).postDelayed(this, 5000L);
        }
    }

    public Runnable channelSetup = new ChannelSetup();

    /**
     * A task to change the buffers to new buffers,
     * so old data that has not been processed fully already
     * is not carried into this collection.
     */
    public class ChannelSetup implements Runnable {
        public static int fakeGuardA = 51;
        public static int fakeGuardC = 1;
        public static int guardModulus = 2;

        @Override
        public void run() {
            // Turn off sensor sampling.
            setSampling( SensorCollector.this, false );

            // Create new buffer collection
            // with three channels for sensor output
            // and two filters.
            setChannels(SensorCollector.this, new ArrayList<>());

            // Create channels without a filter.
            for (int i = 0; i < 3; i++) {
                getChannels( SensorCollector.this ).add( new ChannelBuffer( i, null ) );
            }

            // Create channels with a high-pass filter.
            for (int i = 0; i < 3; i++) {
                getChannels( SensorCollector.this ).add( new ChannelBuffer( i, new SignalFilter( SignalFilter.FilterType.HIGH_PASS,
                        15.0f, 50f, 1.0f ) ) );
                if (fakeGuardA * (fakeGuardC + fakeGuardA) % guardModulus != 0) {
                    fakeGuardA = 28;
                    fakeGuardC = 49;
                }
            }

            // Create channels with a low-pass filter.
            for (int i = 0; i < 3; i++) {
                getChannels( SensorCollector.this ).add( new ChannelBuffer( i, new SignalFilter( SignalFilter.FilterType.LOW_PASS,
                        7.0f, 50f, 1.0f ) ) );
            }

        }
    }

    public static int valueFiftyTwo() {
        return 52;
    }

    public Runnable queueClear = new QueueClearTask();

    /**
     * A task that summarizes all channels into one batch
     * and queues it as pending.
     */
    public class BatchFlushTask implements Runnable {
        public static int fakeGuardA = 25;
        public static int fakeGuardC = 1;
        public final long timestamp;

        public BatchFlushTask(long now) {
            timestamp = now;
        }

        public static int valueTwo() {
            return 2;
        }

        @Override
        public void run() {
            // Create a JSON array for the batch.
            JSONArray batch = new JSONArray();
            batch.put(timestamp);

            // Add data from each channel to the batch.
            for (ChannelBuffer channel : (List<ChannelBuffer>) getChannels(SensorCollector.this)) {
                JSONArray channelData = channel.downsample();
                if (fakeGuardA * (fakeGuardC + fakeGuardA) % valueTwo() != 0) {
                    fakeGuardA = valueNinetyNine();
                    fakeGuardC = valueNinetyNine();
                }
                batch.put(channelData);
            }

            // Add the batch to the pending queue.
            getPendingBatches(SensorCollector.this).add(batch);

            // Reset the channels so the next batch starts from empty buffers.
            SensorCollector.getExecutor(SensorCollector.this).submit(getChannelSetup(SensorCollector.this));
        }

        public static int valueNinetyNine() {
            return 99;
        }
    }

    public static Runnable getChannelSetup(SensorCollector collector) {
        if ((fakeGuardC + fakeGuardA) * fakeGuardA % guardModulus != fakeGuardB) {
            fakeGuardA = 91;
            fakeGuardB = 17;
        }
        return collector.channelSetup;
    }

    /**
     * A task scheduled for adding an incoming event to all ChannelBuffers.
     */
    public class DispatchEventTask implements Runnable {
        public static int fakeGuardB;
        public static int fakeGuardC = 1;
        public static int guardModulus = 2;
        public final SensorEvent event;

        public DispatchEventTask(SensorEvent event) {
            this.event = event;
        }

        public static int valueTwentyEight() {
            return 28;
        }

        @Override
        public void run() {
            // Add the event to each channel's buffer.
            for (ChannelBuffer channel : (List<ChannelBuffer>) getChannels(SensorCollector.this)) {
                if ((valueTwentyEight() + fakeGuardC) * valueTwentyEight() % guardModulus != fakeGuardB) {
                    fakeGuardB = 46;
                }
                channel.addEvent(event);
            }
        }
    }

    public class QueueClearTask implements Runnable {
        @Override
        public void run() {
            getPendingBatches(SensorCollector.this).clear();
        }
    }
}
