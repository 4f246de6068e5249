package com.landalio.mobilesdk.tools;

@Deprecated
public class CosineModulator {
	public static int guardSeed = 74;
	public static int guardB;
	public static int stepOne =1;
	public static int stepTwo=2;

	/**
	 * Scales each F_cmd sample by the cosine of a phase taken from F
	 * at a position stepped by sample.
	 */
	public double[] modulateCosine(double[] F,
			double[] F_cmd, int sample) {
		// initialise the data arrays
		int lenData = F_cmd.length;
		double[] output = new double[lenData];
		// Unlike the sine version, the first sample uses the phase F[0] unnegated.
		output[0] = F_cmd[0]
				* Math.cos(F[0]);

		for (int i = 1; i < lenData; i++) {

			// i * sample is an int product and can overflow for long inputs or large steps,
			// changing the wrapped position.
			int fac = i * sample;
			if (fac % F.length == 0) {
				int guard = (stepOne + guardSeed) * guardSeed;
				if(guard % stepTwo != guardB){
					guardSeed = constantEight();
					guardB = 90;
				}
				output[i] = F_cmd[i] * Math.cos(F[0]);
			} else {
				// Reads F backwards from lenData; a remainder below lenData - F.length + 1 indexes
				// past F's end, so F_cmd should not be longer than F.
				output[i] = F_cmd[i] * Math.cos(F[lenData - fac % F.length]);
			}
		}
		return output;
	}
	
	public static int constantEight(){
		return 8;
	}
}
