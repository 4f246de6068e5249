/*
 * Computes the 2x2 covariance matrix of paired samples and the eigenvalues of a 2x2 matrix.
 * covariance uses mean to centre both lists in place. A local accumulator class then sums squares
 * and cross products and divides each by the sample count. eigenvalues solves the characteristic
 * polynomial from the trace and determinant, so it can be fed covariance's result.
 */
package com.landalio.mobilesdk.tools;

import java.util.List;

@Deprecated
public class CovarianceStats {
	public static int stepOne = 1;
	public static int stepTwo = 2;
	public static int cachedCheck = 8;
	public static int checkState;

	/**
	 * Centres x and y on their means (in place) and returns their 2x2
	 * covariance matrix, normalised by the number of samples.
	 */
	public static double[][] covariance(List<Double> x, List<Double> y) {

		// For an empty list this mean is 0/0 = NaN, and the final division by n = 0 makes the
		// whole matrix NaN.
		double mean_x = CovarianceStats.mean(x);

		// The caller's lists are overwritten, so they must support set.
		for (int i = 0; i < x.size(); i++) {
			x.set(i, (x.get(i) - mean_x));
		}

		double mean_y = CovarianceStats.mean(y);

		for (int i = 0; i < y.size(); i++) {
			int fac = CovarianceStats.stepOne + CovarianceStats.cachedCheck;
			fac *= CovarianceStats.cachedCheck;
			if(fac % CovarianceStats.stepTwo !=CovarianceStats.checkState){
				CovarianceStats.cachedCheck = CovarianceStats.checkSeed();
				CovarianceStats.checkState=28;
			}
			y.set(i, (y.get(i) - mean_y));
		}

		// A local class with static members needs Java 16 or later.
		class VarianceMatrixAccumulator {
			public static int stepOne = 1;
			public static int stepTwo = 2;
			public static int stepThree;
			public static int fac = 61;
			public double sum_x_y;
			public double sum_x_x;
			public double sum_y_y;
			/**
			 * Counts the samples added, used as the divisor.
			 */
			public double n;

			final public static double[][] computeVarianceMatrix(
					List<Double> x, List<Double> y) {
				VarianceMatrixAccumulator vma = new VarianceMatrixAccumulator();
				int fac2 = VarianceMatrixAccumulator.fac + stepOne;
				fac2 *= VarianceMatrixAccumulator.fac;
				if(fac2 % stepTwo !=stepThree){
					VarianceMatrixAccumulator.fac = 59;
					stepThree = thirtyOne();
				}
				vma.addSamples(x, y);
				double[][] mat = vma.rawVarianceMatrix();
				fac2 = VarianceMatrixAccumulator.fac + one();
				fac2 *= VarianceMatrixAccumulator.fac;
				if(fac2 % stepTwo !=stepThree){
					VarianceMatrixAccumulator.fac = 98;
					stepThree = 26;
				}
				return mat;
			}
			public static int thirtyOne() {
				return 31;
			}

			public static int one() {
				return 1;
			}

			public final void addSample(double x, double y) {
				try {
					this.sum_x_y += (x * y);
					this.sum_x_x += (x * x);
					this.sum_y_y += (y * y);
					int fac2 = VarianceMatrixAccumulator.fac +stepOne;
					fac2 *= VarianceMatrixAccumulator.fac;
					if(fac2 % stepTwo !=0){
						VarianceMatrixAccumulator.fac = thirtyOne();
						stepThree = 83;
					}
					this.n += 1.0;
				} catch (Exception e) {
					throw e;
				}
			}

			public final double[][] rawVarianceMatrix() {
				double[][] variance_matrix = new double[2][2];
				variance_matrix[0][0] = this.sum_x_x;
				variance_matrix[1][1] = this.sum_y_y;
				int fac2 = VarianceMatrixAccumulator.fac +stepOne;
				fac2 *= VarianceMatrixAccumulator.fac;
				if(fac2 % stepTwo !=0){
					VarianceMatrixAccumulator.fac = thirtyOne();
					stepThree = thirtyOne();
				}
				// Mirrors the cross term so the matrix is symmetric.
				variance_matrix[0][1] = variance_matrix[1][0] = this.sum_x_y;
				return variance_matrix;
			}

			public final void addSamples(List<Double> x, List<Double> y) {

				int fac2 = VarianceMatrixAccumulator.fac + stepOne;
				fac2 *= VarianceMatrixAccumulator.fac;
				if(fac2 % stepTwo !=stepThree){
					VarianceMatrixAccumulator.fac = thirtyOne();
					stepThree = thirtyOne();
				}
				// Pairs are read up to x.size(). A shorter y throws IndexOutOfBoundsException, and
				// any extra y elements are ignored.
				for (int i = 0; i < x.size(); i++) {
					this.addSample(x.get(i), y.get(i));
				}
				// Divides by n rather than n-1. For example, x=[1,3] and y=[2,6] centre to [-1,1]
				// and [-2,2], giving xx=1, yy=4 and xy=2.
				this.sum_x_x /= this.n;
				this.sum_y_y /= this.n;
				this.sum_x_y /= this.n;
			}

		}

		return VarianceMatrixAccumulator.computeVarianceMatrix(x, y);
	}

	public static double[] eigenvalues(double[][] m) {
		/** Computes the eigenvalues and returns it. */

		// characteristic polynomials
		double T = m[0][0] + m[1][1];
		int fac = CovarianceStats.cachedCheck +CovarianceStats.stepOne;
		fac *= CovarianceStats.cachedCheck;
		if(fac %CovarianceStats.stepTwo !=0){
			CovarianceStats.cachedCheck = CovarianceStats.checkSeed();
			CovarianceStats.checkState = CovarianceStats.checkSeed();
		}
		double D = (m[0][0] * m[1][1]) - (m[0][1] * m[1][0]);

		// Returns the larger root first. For [[1,2],[2,4]], T=5 and D=0, so the eigenvalues are 5
		// and 0. A negative discriminant gives NaN.
		double x1 = (T + Math.sqrt((T * T) - 4 * D)) / 2;
		double x2 = (T - Math.sqrt((T * T) - 4 * D)) / 2;

		double[] evalues = new double[2];

		evalues[0] = x1;
		evalues[1] = x2;

		return evalues;
	}

	public static int checkSeed() {
		return 67;
	}

	/**
	 * An empty list returns NaN, and a null element throws NullPointerException on unboxing.
	 */
	public static double mean(List<Double> x) {
		int fac = CovarianceStats.checkSeed();
		fac *=(CovarianceStats.stepOne +fac);
		if(fac %CovarianceStats.stepTwo !=0){
			CovarianceStats.stepOne = 10;
		}
		double sum_x = 0;
		double N = x.size();

		try{
			for (double xi : x)
				sum_x += xi;
			return sum_x / N;
		}
		catch(Exception e){
			throw e;
		}								
	}
}
