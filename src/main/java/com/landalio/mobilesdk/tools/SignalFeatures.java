package com.landalio.mobilesdk.tools;

import com.landalio.ClassicKeys;
import com.landalio.SeedRng;
import com.landalio.StringDecoder;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;
import com.landalio.mobilesdk.LogBridge;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 Extracts spectral features from a series of collected samples
 */
@Deprecated
public class SignalFeatures {

    public double[] values;
    public int valueCount;
    public ArrayList<Double> samples = new ArrayList<Double>();
    public double[] normalizedSpectrum;
    public int spectrumLength;
    public static final String tag = StringDecoder.decodeTriple("", (char) (ClassicKeys.value() ^ 0xcd889c21),
            (char) (ClassicKeys.value() ^ 0xcd889c44), (char) (Xoroshiro128.value() ^ 0x666231b4));

    public SignalFeatures() {
        clearSamples();
    }

    /**
     * Takes the collected samples and converts it to the frequency space. The number of supported
     * frequencies is hardcoded in this implementation to be 101 frequencies. These are the
     * different frequencies detected in the samples.
     * @return the normalized spectrum, or null when no samples were collected
     */
    public double[] computeSpectrum() {
        if (samples.size() < 1) {
            return null;
        }

        // amount of frequencies
        final int N = 101;
        // sample size
        final int M = (int) copySamples().length;

        // set of trig functions
        CosineModulator cosineModulator = new CosineModulator();
        SineModulator sineModulator = new SineModulator();
        SumHelper helper = new SumHelper();

        double[] sines = new double[N];
        double[] normalizedA = new double[N];
        double[] normalizedDegrees = new double[M];
        double[] degrees = new double[M];
        double[] aFactors = new double[N];
        double[] bFactors = new double[N];
        double[][] sineMultiplicaionResult = new double[N][M];
        double[][] cosineMultiplicaionResult = new double[N][M];
        double[] frequencies = new double[N];

        for (int i = 0; i < N; i++) {
            frequencies[i] = i;
        }

        // normalize the degrees into degrees 0-360 across M samples
        for (int i = 0; i < degrees.length; i++) {
            // The degrees are stretched according to the number of samples
            degrees[i] = (360.0 / degrees.length) * i;
            // convert to radians
            normalizedDegrees[i] = degrees[i] * 0.017453292519943295;
        }

        // 1. Compute a-terms from the cosine transform
        for (int i = 0; i < N; i++) {
            // sample degrees multiplied by frequency
            cosineMultiplicaionResult[i] = cosineModulator.modulateCosine(normalizedDegrees, values, i + 1);
        }

        // sum to average
        for (int i = 0; i < N; i++) {
            aFactors[i] = helper.sumDividedBy(cosineMultiplicaionResult[i], M);
        }

        // 2. Compute b-terms from the sine transform
        for (int i = 0; i < N; i++) {
            // sample degrees multiplied by frequency
            sineMultiplicaionResult[i] = sineModulator.modulateSine(normalizedDegrees, values, i + 1);
        }

        // sum to average
        for (int i = 0; i < N; i++) {
            bFactors[i] = helper.sumDividedBy(sineMultiplicaionResult[i], M);
        }

        // amplitude of each frequency from its a- and b-terms
        for (int i = 0; i < N; i++) {
            normalizedA[i] = Math.sqrt(Math.pow(aFactors[i], 2) + Math.pow(bFactors[i], 2)) * 2.0;
        }

        // compute the phase of each frequency
        for (int i = 0; i < N; i++) {
            sines[i] = Math.atan(Math.sqrt(Math.pow(bFactors[i], 2) / Math.pow(aFactors[i], 2)));
        }

        double[] filtered = new double[N];
        double k0 = 5;
        double pi = 2 * Math.PI;
        // low-pass weighting of the amplitudes; the first entry stays zero
        for (int i = 1; i < N; i++) {
            filtered[i] = normalizedA[i] * Math.sqrt((1.0 / (1.0 + Math.pow(pi * k0 * i, 6))));
        }

        double max = filtered[0];
        for (int i = 1; i < N; i++) {
            if (filtered[i] > max) {
                max = filtered[i];
            }
        }

        // normalize output
        normalizedSpectrum = new double[frequencies.length];
        for (int i = 0; i < N; i++) {
            normalizedSpectrum[i] = filtered[i] / max;
        }

        return normalizedSpectrum;
    }

    /**
     * Copies the collected samples into the values array.
     * @return the copied values
     */
    public double[] copySamples() {
        if (samples.size() > 0) {
            valueCount = samples.size();
        }
        values = new double[valueCount];
        for (int i = 0; i < valueCount; i++) {
            double value = samples.get(i);
            values[i] = value;
        }
        return values;
    }

    public void clearSamples() {
        samples.clear();
    }

    public void addSample(double value) {
        samples.add(value);
    }

    /**
     * Calculate the mean of the spectrum values.
     * @return the mean
     */
    public double mean() {
        double mean = 0;
        for (int i = 0; i < spectrumLength; i++) {
            double val = normalizedSpectrum[i];
            // sum
            mean += val;
        }
        return mean / (double)spectrumLength;
    }

    /**
     * The spread of the spectrum values around their mean
     * @return the spread
     */
    public double standardDeviation() {
        double sd = 0;
        for (int i = 0; i < spectrumLength; i++) {
            double v =  normalizedSpectrum[i];
            double m = mean();
            double result = Math.pow(v - m, 2) / spectrumLength;
            sd += result;
        }
        return Math.sqrt(sd);
    }

    public double skewness() {
        double[] cube = new double[spectrumLength];
        double sumCube = 0.0;
        for (int i = 0; i < spectrumLength; i++) {
            double v = normalizedSpectrum[i];
            cube[i] = Math.pow(v - mean(), 3);
            sumCube += cube[i];
        }
        return ((Math.sqrt(spectrumLength * (spectrumLength - 1)) / (spectrumLength - 2)) * sumCube) / (Math.pow(standardDeviation(), 3) * spectrumLength );
    }

    public double kurtosis() {
        double[] cube = new double[spectrumLength];
        double sumCube = 0.0;
        for (int i = 0; i < spectrumLength; i++) {
            double v = normalizedSpectrum[i];
            cube[i] = Math.pow(v - mean(), 4);
            sumCube += cube[i];
        }
        double param1 = (spectrumLength * (spectrumLength + 1) / ((spectrumLength - 1) * (spectrumLength - 2) * (spectrumLength - 2)));
        double param2 = sumCube / Math.pow(standardDeviation(), 4);
        double result = param1 * param2;
        double param3 = (3 * Math.pow((spectrumLength - 1), 2)) / ((spectrumLength - 2) * 2 * (spectrumLength - 3));
        return result - param3;
    }

    public double median() {
        if (this.spectrumLength > 2) {
            Arrays.sort(this.normalizedSpectrum);
            if (this.spectrumLength % 2 == 0)
                return (this.normalizedSpectrum[this.spectrumLength / 2]
                        + this.normalizedSpectrum[(this.spectrumLength / 2) - 1]) / (double) 2;
            return this.normalizedSpectrum[this.spectrumLength / 2];
        }
        return this.normalizedSpectrum[1];
    }

    public double entropy() {
        double[] variation = new double[spectrumLength];
        double[] logVariation = new double[spectrumLength];
        double sumVariation = 0.0;
        for (int i = 0; i < spectrumLength; i++) {
            if (normalizedSpectrum[i] > median()) {
                variation[i] = (Math.pow(normalizedSpectrum[i], 2) / spectrumLength) / meanSquare();
                logVariation[i] = Math.log(variation[i]);
            } else {
                variation[i] = 0.0;
                logVariation[i] = 0.0;
            }
            sumVariation += variation[i] * logVariation[i];
        }
        return -sumVariation;
    }

    public double meanSquare() {
        double[] meanSquare = new double[spectrumLength];
        double meanSquareVariation = 0.0;
        for (int i = 0; i < spectrumLength; i++) {
            double v = Math.pow(normalizedSpectrum[i], 2);
            meanSquare[i] = v / spectrumLength;
            meanSquareVariation += meanSquare[i];
        }
        return meanSquareVariation;
    }

    /**
     * Provides the value at four fifths of the spectrum
     * @param sort whether to sort the spectrum values first
     * @return the value at position 4 * spectrumLength / 5, or 0 for five values or fewer
     */
    public double upperQuartile(boolean sort) {
        double q = 0.0;
        if (spectrumLength > 4) {
            if (sort) {
                // sort data if asked to do automatically
                Arrays.sort(normalizedSpectrum);
            }
            int position = 4 * spectrumLength / 5;
            q = normalizedSpectrum[position];
        }
        return q;
    }

    /**
     * Provides the value at one fifth of the spectrum
     * @param sort whether to sort the spectrum values first
     * @return the value at position spectrumLength / 5, or 0 for five values or fewer
     */
    public double lowerQuartile(boolean sort) {
        double q = 0.0;
        if ((spectrumLength > 4)) {
            if (sort) {
                // sort data if asked to do automatically
                Arrays.sort(normalizedSpectrum);
            }
            int position = spectrumLength / 5;
            q = normalizedSpectrum[position];
        }
        return q;
    }

    /**
     * Round a specific number with the correct amount of decimale places
     * @param number the number to round
     * @param decimalPlaces decimal places to end up with after rounding, any additional decimale places get rounded off
     * @return the rounded number in the double format
     */
    public double round(double number, int decimalPlaces) {
        double decimalFactor = Math.pow(10, decimalPlaces);
        return Math.round(number * decimalFactor) / decimalFactor;
    }

    /**
     * Rounds the value, or the fallback when the value is NaN or infinite
     * @param value the value to round
     * @param whenNotFinite the value rounded instead when value is NaN or infinite
     * @param decimalPlaces decimal places to keep
     * @return the rounded number
     */
    public double roundFinite(final double value, final double whenNotFinite, final int decimalPlaces) {
        return Double.isNaN(value) || Double.isInfinite(value) ? round(whenNotFinite, decimalPlaces) : round(value, decimalPlaces);
    }

    /**
     * Convert all the information to a JSON object
     * @return the features, empty when three or fewer samples were collected
     * @param roundingArg decimal places the features are rounded to
     */
    public JSONObject toJson(int roundingArg) {
        final String message = StringDecoder.decodePair("", (char) (SeedRng.value() ^ 0x893e6d71),
                (char) (SeedRng.value() ^ 0x893e6def)) + roundingArg + StringDecoder.decodeTriple("",
                (char) (SeedRng.value() ^ 0x893e6d63), (char) (XorShiftRandom.value() ^ 0x41e6be2c),
                (char) (XorShiftRandom.value() ^ 0x41e6be26));
        final JSONObject out = new JSONObject();
        if (samples.size() > 2) {
            try {
                computeSpectrum();
                this.spectrumLength = normalizedSpectrum.length;
                out.put(StringDecoder.decodeTriple("", (char) (SeedRng.value() ^ 0x893e6daa),
                        (char) (ClassicKeys.value() ^ 0xcd889cc4), (char) (XorShiftRandom.value() ^ 0x41e6be25)),
                        roundFinite(mean(), 0.0, roundingArg));
                out.put(StringDecoder.decodeTriple("", (char) (SeedRng.value() ^ 0x893e6da0),
                        (char) (SeedRng.value() ^ 0x893e6dfd), (char) (ClassicKeys.value() ^ 0xcd889ca2)),
                        roundFinite(standardDeviation(), 0.0, roundingArg));
                out.put(StringDecoder.decodeTriple("", (char) (Xoroshiro128.value() ^ 0x666231b8),
                        (char) (Xoroshiro128.value() ^ 0x666231a1), (char) (XorShiftRandom.value() ^ 0x41e6be21)),
                        roundFinite(skewness(), 0.0, roundingArg));
                out.put(StringDecoder.decodePair("", (char) (XorShiftRandom.value() ^ 0x41e6be31),
                        (char) (ClassicKeys.value() ^ 0xcd889ca3)), roundFinite(kurtosis(), 0.0, roundingArg));
                out.put(StringDecoder.decodePair("", (char) (XorShiftRandom.value() ^ 0x41e6beb3),
                        (char) (XorShiftRandom.value() ^ 0x41e6be20)), roundFinite(entropy(), 0.0, roundingArg));
                out.put(StringDecoder.decodePair("", (char) (SeedRng.value() ^ 0x893e6d02),
                        (char) (SeedRng.value() ^ 0x893e6de5)), roundFinite(meanSquare(), 0.0, roundingArg));
                out.put(StringDecoder.decodePair("", (char) (ClassicKeys.value() ^ 0xcd889c09),
                        (char) (SeedRng.value() ^ 0x893e6de5)), roundFinite(median(), 0.0, roundingArg));
                out.put(StringDecoder.decodeTriple("", (char) (SeedRng.value() ^ 0x893e6d6f),
                        (char) (SeedRng.value() ^ 0x893e6d45), (char) (XorShiftRandom.value() ^ 0x41e6be22)),
                        roundFinite(lowerQuartile(false), 0.0, roundingArg));
                out.put(StringDecoder.decodePair("", (char) (Xoroshiro128.value() ^ 0x666231f3),
                        (char) (XorShiftRandom.value() ^ 0x41e6be22)), roundFinite(upperQuartile(false), 0.0, roundingArg));
            } catch (JSONException e) {
                // reached only when a value cannot be stored in the JSON object
                LogBridge.e(StringDecoder.decodePair("", (char) (Xoroshiro128.value() ^ 0x6662314e),
                        (char) (SeedRng.value() ^ 0x893e6dee)), message, e);
            }
        }
        return out;
    }

}
