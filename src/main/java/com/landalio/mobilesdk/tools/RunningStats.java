/*
 * Keeps a running mean and sample variance over a stream, one value per update call, capping the
 * count so older values fade. From the third sample on, values beyond sigmaFactor standard
 * deviations also feed separate high and low outlier means.
 */
package com.landalio.mobilesdk.tools;

/*
 * Running mean and variance of a stream of values, plus the means of the values lying
 * more than sigmaFactor standard deviations above or below the running mean.
 */
@Deprecated
public class RunningStats {

    public double mean = 0.0;
    public double variance = 0.0;
    /**
     * Static, so changing it changes the threshold for every instance.
     */
    public static double sigmaFactor = 1.5;
    public long sampleCount = 0;

    public double upperMean = 0.0;
    public double lowerMean = 0.0;
    public long upperCount = 0;
    public long lowerCount = 0;

    public void update(double newSample, long maxIters) {
        double oldMean = mean;
        double oldVar = variance;
        double n = sampleCount;

        long max = maxIters;
        // With the cap, each update weighs the old mean by (maxIters-1)/maxIters; for maxIters 10
        // a new sample counts one tenth.
        if (n >= max) {
            n = max - 1;
            sampleCount = (long) n;
        }

        double newMean = (oldMean * n + newSample) / (n + 1.0);
        double newVar = 0.0;
        if (n != 0) {
            // Welford step: the field mean still holds the old mean here.
            newVar = ((n - 1.0) * oldVar + (newSample - newMean) * (newSample - mean)) / (n);
        }

        // The bounds already include this sample.
        if (n > 1) {
            if (newSample > (newMean + sigmaFactor * Math.sqrt(newVar))) {
                upperMean = (upperMean * upperCount + newSample) / (upperCount + 1);
                upperCount++;
            } else if (newSample < (newMean - sigmaFactor * Math.sqrt(newVar))) {
                lowerMean = (lowerMean * lowerCount + newSample) / (lowerCount + 1);
                lowerCount++;
            }
        }

        sampleCount++;
        mean = newMean;
        variance = newVar;
    }

    public double getMean() {
        return mean;
    }

    public double getVariance() {
        return variance;
    }

    public double getUpperMean() {
        return upperMean;
    }

    public double getLowerMean() {
        return lowerMean;
    }

    public long getUpperCount() {
        return upperCount;
    }

    public long getLowerCount() {
        return lowerCount;
    }

    public long getSampleCount() {
        return sampleCount;
    }
}
