/*
 * Scales each F_cmd sample by the sine of a phase read from F at an index stepped by sample. The
 * first sample uses the negated phase.
 */
package com.landalio.mobilesdk.tools;

@Deprecated
public class SineModulator {
	public double[] modulateSine(double[] F, double[] F_cmd, int sample) {
		// initialise the data arrays
		int lenData = F_cmd.length;
		double[] output = new double[lenData];
		output[0] = F_cmd[0] * Math.sin(-F[0]);

		for (int i = 1; i < lenData; i++) {
			if ((i * sample) % (F.length) == 0) {
				output[i] = F_cmd[i] * Math.sin(F[0]);
			} else {
				output[i] = F_cmd[i] * Math.sin(F[(lenData - (i * sample) % (F.length))]);
			}
		}
		return output;
	}
}
