/*
 * Accumulates samples one at a time and keeps count, mean, min, max and the running sums of
 * second, third and fourth powers of deviation, so variance, skewness and kurtosis come out
 * without rescanning the data. Double samples go through addValue and are kept in values; long
 * samples go through addLongValue and are kept in longValues plus a per-value tally in counts.
 * Both paths feed the same moment fields. median, the percentiles and the histogram read the
 * stored lists. toJsonArray and toJsonObject gather every statistic, round each through safeRound,
 * and serialise them. reset must run before any sample is added, which the constructor does.
 */
package com.landalio.mobilesdk.tools;

import com.landalio.CipherSeed;
import com.landalio.MaskSeed;
import com.landalio.OffsetSeed;
import com.landalio.ShiftSeed;
import com.landalio.StringDecoder;
import com.landalio.mobilesdk.LogBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for calculating running average and variance
 */
@Deprecated
public class RunningStatistics
{
	public final static String tag = StringDecoder.decodeWithDecoderInterned("", (char) (CipherSeed.value() ^ 0x41e6be32), (char) (CipherSeed.value() ^ 0x41e6be22));
    /**
     * Counts samples from both add methods together, so the moments mix double and long inputs.
     */
    public long sampleCount;
    /**
     * m2Sum, m3 and m4 are sums of the 2nd, 3rd and 4th powers of deviation from the current mean,
     * not divided by the count.
     */
    public double min, max, mean, m2Sum, m3, m4;
    public int binCount;
    public double rangeMax;
    public double rangeMin;
    /**
     * Holds only samples from addValue. median sorts it in place, so insertion order is not kept.
     */
    public ArrayList<Double> values;
    public ArrayList<Long> longValues;
    
    /**
     * Maps each long sample to how many times it was added. It is used for the mode and value list
     * only when values is empty.
     */
    public HashMap<Long, Long> counts;
    
    /**
     * Constructor
     */
    public RunningStatistics( int binCount, double rangeMin, double rangeMax )
    {
        // Range and bin settings are stored before reset and survive later reset calls.
        this.binCount = binCount;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.reset();
    }
    public void addValue(double value)
    {
        values.add( value );

        if( value < this.min )
        {
            this.min = value;
        }

        if( value > this.max )
        {
            this.max = value;
        }

        // The count must rise before delta is divided by it. Example: after sample 2, adding 4
        // gives n=2, delta=2, deltaN=1, term1=2, so the mean becomes 3, m2Sum becomes 2 and the
        // variance is 2.
        this.sampleCount++;
        double delta = value - this.mean;
        double deltaN = delta / this.sampleCount;
        double deltaN2 = deltaN * deltaN;
        double term1 = delta * deltaN * ( this.sampleCount - 1 );

        this.mean += deltaN;
        // m4 is updated before m3, and m3 before m2Sum, because each formula needs the old values
        // of the lower sums.
        this.m4 += term1 * deltaN2 * ( this.sampleCount * this.sampleCount - 3 * this.sampleCount + 3 ) + 6 * deltaN2 * this.m2Sum - 4 * deltaN * this.m3;
        this.m3 += term1 * deltaN * ( this.sampleCount - 2 ) - 3 * deltaN * this.m2Sum;
        this.m2Sum += term1;

    }
    public void addLongValue(long value)
    {
    	longValues.add(value);
        // A missing key means the first occurrence, so the tally starts at 1.
        Long oldTotal = counts.get(value);
        if(oldTotal == null)
        {
        	counts.put(value, 1l);
        	
        }
        else
        {
        	counts.put(value, oldTotal + 1l);
        	
        }

        double valueDouble = value;
        
        if( valueDouble < this.min )
        {
            this.min = valueDouble;
        }

        if( valueDouble > this.max )
        {
            this.max = valueDouble;
        }

        // Same moment update as addValue, applied to the long widened to double.
        this.sampleCount++;
        double delta = valueDouble - this.mean;
        double deltaN = delta / this.sampleCount;
        double deltaN2 = deltaN * deltaN;
        double term1 = delta * deltaN * ( this.sampleCount - 1 );

        this.mean += deltaN;
        this.m4 += term1 * deltaN2 * ( this.sampleCount * this.sampleCount - 3 * this.sampleCount + 3 ) + 6 * deltaN2 * this.m2Sum - 4 * deltaN * this.m3;
        this.m3 += term1 * deltaN * ( this.sampleCount - 2 ) - 3 * deltaN * this.m2Sum;
        this.m2Sum += term1;

    }    
    public long getSampleCount()
    {
        return this.sampleCount;
    }

    /**
     * Clears samples, tallies and moments but keeps binCount and the range limits. min starts at
     * Double.MAX_VALUE so the first sample replaces it.
     */
    public void reset()
    {
        this.values = new ArrayList<Double>();
        this.longValues = new ArrayList<Long>();
        this.counts = new HashMap<Long, Long>();
        this.sampleCount = 0;
        this.m4 = 0.0;
        this.m3 = 0;
        this.m2Sum = 0;
        this.mean = 0;
        this.min = Double.MAX_VALUE;
        this.max = Double.MIN_VALUE;
    }
    /**
     * NaN or infinite results, such as variance with one sample, are replaced by ifFails before
     * rounding. The callers here pass 0.0.
     */
    public double safeRound(double value, double ifFails, int maxFractionDigits)
    {
    	if(Double.isNaN(value) || Double.isInfinite(value))
    	{
    		return roundTo( ifFails, maxFractionDigits );
    	}
    	
    		return roundTo( value, maxFractionDigits );

    }
    
    public double roundTo( double value, int maxFractionDigits )
    {
        // Scales, rounds to the nearest integer, then scales back. Example: 3.14159 with 2 digits
        // gives 314.159, then 314, then 3.14.
        return (double)Math.round( value * Math.pow( 10, maxFractionDigits ) ) / Math.pow( 10, maxFractionDigits );
    }
    public final HashMap<Double,Long> buildHistogram( )
    {
    	HashMap<Double,Long> result = new HashMap<Double,Long>();
        double min = this.min;
        double max = this.max;

        // Double.MAX_VALUE and Double.MIN_VALUE passed to the constructor act as markers meaning
        // "use the observed max or min" instead of a fixed limit.
        if(rangeMax != Double.MAX_VALUE)
        {
        	max = this.rangeMax;
        }
        if(rangeMin != Double.MIN_VALUE)
        {
        	min = this.rangeMin;
        }
        
    	double stepSize;
    	stepSize = (max - min) /  binCount;
    	//calculate bins and increase the count
    	for(Double currentValue : values)
        {
    		// Values outside the range give bins below 0 or at or above binCount. They are clamped
    		// into the first or last bin.
    		int bin = (int)(((currentValue - min)) / stepSize);
    		if(bin < 0)
    		{
    			
    			bin = 0;
    		}
    		else if(bin >= binCount)
    		{
    			bin = binCount -1;
    		}
    		// The key is the bin's upper edge measured from min. Example: min 0, max 10, 5 bins
    		// gives step 2, so 3.7 falls in bin 1 with key 4.0, and 10 is clamped to bin 4 with
    		// key 10.0.
    		double binValue = (bin + 1) * stepSize;
    		//increase the value for that bin or set it to 1 otherwise
    		Long total = result.get(binValue);
    		if(total == null)
    		{
    			result.put(binValue, 1l);
    		}
    		else
    		{
    			result.put(binValue, total + 1l);
    		}
        }    	    	
    	
    	return result;
    }
    
    /**
     * Returns the key with the largest count. On ties the first entry in HashMap iteration order
     * wins because the comparison is strict. An empty map returns 0.
     */
    public final long findMostFrequentLong( HashMap<Long,Long> items )
    {
        long biggestTotalSoFar = 0;
        long result = 0;

        Iterator<Map.Entry<Long, Long>> it = items.entrySet().iterator();
        while (it.hasNext()) 
        {
            Map.Entry<Long,Long> pair = it.next();
            if(pair.getValue() > biggestTotalSoFar)
            {
            	biggestTotalSoFar = pair.getValue();
            	result = pair.getKey();
            }

        }
        
        return result;
    }
    /**
     * Same search over histogram bins, so the result is a bin key, not a raw sample.
     */
    public final double findMostFrequentDouble( HashMap<Double,Long> items )
    {
        long biggestTotalSoFar = 0;
        double result = 0.0;

        Iterator<Map.Entry<Double, Long>> it = items.entrySet().iterator();
        while (it.hasNext()) 
        {
            Map.Entry<Double,Long> pair = it.next();
            if(pair.getValue() > biggestTotalSoFar)
            {
            	biggestTotalSoFar = pair.getValue();
            	result = pair.getKey();
            }

        }
        
        return result;
    }
    public double kurtosis() 
    {
    	// Computes n·m4/m2² minus 3. When every sample is equal, m2Sum is 0 and the result is NaN
    	// or infinite.
    	return this.sampleCount * this.m4 / ( this.m2Sum * this.m2Sum ) - 3.0;
        
    }    
    public double getMean()
    {
        return this.mean;
    }

    /**
     * Picks the element at index size/2 after sorting, which is the upper middle for even sizes.
     * For example, size 4 gives index 2. Lists of two or fewer elements return 0.0.
     */
    public double median()
    {
        if( this.values.size() > 2 )
        {
            Collections.sort(values);
            return (double) this.values.get( this.values.size() / 2 );

        }
        else if(this.longValues.size() > 2)
        {
            Collections.sort(longValues);
            return (double) this.longValues.get( this.longValues.size() / 2 );
        }

        return 0.0;

    }
    public double percentile20(boolean sort) 
    {
        // With five or more values the index is size/5. For example, 10 values give index 2.
        // Passing false assumes values is already sorted.
        if( this.values.size() <= 4 )
        {
            return 0.0;
        }
        if(sort)
        {
        	Collections.sort(this.values);
        }
        return (double) this.values.get( this.values.size() / 5);    
    }    
    public double percentile80(boolean sort) 
    {
        if( this.values.size() <= 4 )
        {
            return 0.0;
        }
        if(sort)
        {
        	Collections.sort(this.values);
        }
        // For example, 10 values give index 8. Long-only data leaves values empty, so both
        // percentiles return 0.0.
        return (double) this.values.get( this.values.size() * 4 / 5);    
    }
    public double skewness() 
    {
        // Computes √n·m3/m2^1.5. Like kurtosis, it is undefined when m2Sum is 0.
        return Math.sqrt( this.sampleCount ) * this.m3 / ( Math.pow( this.m2Sum, 3.0 / 2.0 ) );
    }
    public double stdDev()
    {
        return Math.sqrt( this.variance() );
    }
    public double variance()
    {
        // Divides by n−1, giving the sample variance. One sample gives 0/0, which is NaN.
        return this.m2Sum / ( this.sampleCount - 1 );
    }
	public JSONArray toJsonArray(int roundDecimals)
	{
		// Builds a log message that includes the rounding setting, used only if serialisation
		// fails.
		String errorTag = StringDecoder.decodeWithKeyTriple("", (char) (ShiftSeed.value() ^ 0xcd889c5f), (char) (MaskSeed.value() ^ 0x6662311c),
				(char) (CipherSeed.value() ^ 0x41e6be25)) + roundDecimals
				+ StringDecoder.decodeWithDecoderInterned("", (char) (CipherSeed.value() ^ 0x41e6be0b), (char) (OffsetSeed.value() ^ 0x893e6ded));
		
		// Fewer than two samples would make the variance NaN, so an empty array is returned
		// instead.
		if(getSampleCount() < 2)
		{
			// We need at least 2 samples
			return new JSONArray();
		}
		
        JSONArray resultObj = new JSONArray();
        try
        {
        // The order is fixed: mean, std dev, min, max, skewness, kurtosis, median, p20, p80.
        // median runs before the percentiles and sorts values, which is why they can pass false.
        resultObj.put( (double) safeRound(this.getMean( ),0.0, roundDecimals));
        resultObj.put( (double) safeRound(this.stdDev( ), 0.0, roundDecimals));
        resultObj.put( (double) safeRound(this.min,0.0, roundDecimals));
        resultObj.put( (double) safeRound(this.max ,0.0, roundDecimals));
        resultObj.put( (double) safeRound(this.skewness( ),0.0, roundDecimals));
        resultObj.put( (double) safeRound(this.kurtosis( ), 0.0, roundDecimals));
        resultObj.put( (double) safeRound(this.median( ),0.0, roundDecimals));
        resultObj.put( (double) safeRound(this.percentile20(false ),0.0, roundDecimals));
        resultObj.put( (double) safeRound(this.percentile80(false ),0.0, roundDecimals));
        }
        catch(JSONException e)
        {
        	// Any JSON failure discards the partial array and returns an empty one.
        	LogBridge.e(StringDecoder.decodeWithDecoderInterned("", (char) (ShiftSeed.value() ^ 0xcd889c72), (char) (CipherSeed.value() ^ 0x41e6be20)), errorTag, e);
        	return new JSONArray();
        }
        return resultObj;
	}

    public JSONObject toJsonObject(int roundDecimals)
    {
		String errorTag = StringDecoder.decodeWithKeyTriple("", (char) (ShiftSeed.value() ^ 0xcd889c36),
				(char) (ShiftSeed.value() ^ 0xcd889c42), (char) (ShiftSeed.value() ^ 0xcd889ca0)) + roundDecimals
				+ StringDecoder.decodeWithKeyTriple("", (char) (ShiftSeed.value() ^ 0xcd889cc0), (char) (CipherSeed.value() ^ 0x41e6be80),
				(char) (MaskSeed.value() ^ 0x666231b7));
    	JSONObject resultObj = new JSONObject();
    	
		// With zero samples an empty object is returned. With one sample, std dev, skewness and
		// kurtosis become 0.0 through safeRound.
		if(getSampleCount() > 0)
		{
		try
		{
			resultObj.put( StringDecoder.decodeWithKeyTriple("", (char) (CipherSeed.value() ^ 0x41e6bee4), (char) (CipherSeed.value() ^ 0x41e6be92),
					(char) (CipherSeed.value() ^ 0x41e6be24)),        (double) safeRound(getMean( ), 0.0, roundDecimals));
			resultObj.put( StringDecoder.decodeWithDecoderInterned("", (char) (CipherSeed.value() ^ 0x41e6bec6), (char) (MaskSeed.value() ^ 0x666231b2)),      (double) safeRound(stdDev( ), 0.0, roundDecimals));
			// The sample count is rounded as a double like the other fields.
			resultObj.put( StringDecoder.decodeWithKeyTriple("", (char) (OffsetSeed.value() ^ 0x893e6dd6), (char) (MaskSeed.value() ^ 0x6662314b),
					(char) (CipherSeed.value() ^ 0x41e6be27)),      (double) safeRound(getSampleCount( ), 0.0, roundDecimals));
			resultObj.put( StringDecoder.decodeWithKeyTriple("", (char) (CipherSeed.value() ^ 0x41e6befd), (char) (CipherSeed.value() ^ 0x41e6be07),
					(char) (CipherSeed.value() ^ 0x41e6be25)),     (double) safeRound( skewness( ), 0.0, roundDecimals));
			resultObj.put( StringDecoder.decodeWithDecoderInterned("", (char) (CipherSeed.value() ^ 0x41e6be4d), (char) (MaskSeed.value() ^ 0x666231b2)),    (double) safeRound(kurtosis( ), 0.0, roundDecimals));
			resultObj.put( StringDecoder.decodeWithKeyTriple("", (char) (OffsetSeed.value() ^ 0x893e6d43),
					(char) (ShiftSeed.value() ^ 0xcd889c3a), (char) (ShiftSeed.value() ^ 0xcd889ca5)),       (double) safeRound(this.min, 0.0, roundDecimals));
			resultObj.put( StringDecoder.decodeWithDecoderInterned("", (char) (CipherSeed.value() ^ 0x41e6be3c), (char) (MaskSeed.value() ^ 0x666231b8)),       (double) safeRound(this.max, 0.0, roundDecimals));
			resultObj.put( StringDecoder.decodeWithDecoderInterned("", (char) (ShiftSeed.value() ^ 0xcd889caf),
					(char) (ShiftSeed.value() ^ 0xcd889ca2)),       (double) safeRound(this.median( ), 0.0, roundDecimals));
			resultObj.put( StringDecoder.decodeWithKeyTriple("", (char) (CipherSeed.value() ^ 0x41e6be7c), (char) (OffsetSeed.value() ^ 0x893e6d58),
					(char) (OffsetSeed.value() ^ 0x893e6ded)),     (double) safeRound(this.percentile20(false), 0.0, roundDecimals));
			resultObj.put( StringDecoder.decodeWithDecoderInterned("", (char) (ShiftSeed.value() ^ 0xcd889c51),
					(char) (ShiftSeed.value() ^ 0xcd889ca1)),     (double) safeRound(this.percentile80(false), 0.0, roundDecimals));
			// Double data gets a mode and a histogram. Otherwise long data gets a mode and value
			// tallies from counts.
			if(values.size() > 0)
			{
				HashMap<Double,Long> histogram = buildHistogram();
				// Most frequent value
	            resultObj.put(StringDecoder.decodeWithKeyTriple("", (char) (ShiftSeed.value() ^ 0xcd889cf1), (char) (CipherSeed.value() ^ 0x41e6be51),
	            		(char) (ShiftSeed.value() ^ 0xcd889ca0)),        (double) safeRound(findMostFrequentDouble( histogram ),0.0, roundDecimals));

				JSONArray histArray = new JSONArray();
	            Iterator<Map.Entry<Double, Long>> it = histogram.entrySet().iterator();
	            while (it.hasNext()) 
	            {
	            	
	                Map.Entry<Double, Long> pair = it.next();
	                JSONArray inBin = new JSONArray();
	                // Each entry is [rounded bin key, count], in HashMap iteration order.
	                inBin.put(safeRound(pair.getKey(),0.0, roundDecimals));
	                inBin.put(pair.getValue());
	                histArray.put(inBin);
	            }
	            resultObj.put(StringDecoder.decodeWithDecoderInterned("", (char) (OffsetSeed.value() ^ 0x893e6d5e),
	            		(char) (OffsetSeed.value() ^ 0x893e6dee)),  histArray);

			}
			else if(longValues.size() > 0)
			{
	            // Most frequent value
	            resultObj.put(StringDecoder.decodeWithKeyTriple("", (char) (CipherSeed.value() ^ 0x41e6bec8),
	            		(char) (OffsetSeed.value() ^ 0x893e6db1),
	            		(char) (ShiftSeed.value() ^ 0xcd889ca5)),        (double) safeRound(findMostFrequentLong( this.counts ),0.0, roundDecimals));
	            
	            // Build array of values and counts
	            JSONArray uniqueValuesArray = new JSONArray();
	            Iterator<Map.Entry<Long, Long>> it = counts.entrySet().iterator();
	            while (it.hasNext()) 
	            {
	                Map.Entry<Long,Long> pair = it.next();
	                JSONArray valueInfo = new JSONArray();
	                // Each entry is [value, occurrences], unrounded and in HashMap iteration
	                // order.
	                valueInfo.put(pair.getKey());
	                valueInfo.put(pair.getValue());
	                uniqueValuesArray.put(valueInfo);
	            }
	            resultObj.put(StringDecoder.decodeWithDecoderInterned("", (char) (ShiftSeed.value() ^ 0xcd889c83), (char) (MaskSeed.value() ^ 0x666231b8)),  uniqueValuesArray);

			}
			
		}
		 catch(JSONException e)
        {
	         // The error is logged and the object is returned holding whatever fields were added
	         // before the failure.
	         LogBridge.e(StringDecoder.decodeWithDecoderInterned("", (char) (CipherSeed.value() ^ 0x41e6beb3),
	        		 (char) (MaskSeed.value() ^ 0x666231b3)), errorTag, e);
	        
        }
		}
		return resultObj;
    }
}
