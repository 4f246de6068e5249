/*
 * Builds width:height ratios reduced by their greatest common divisor, and tests whether a
 * PreviewSize reduces to the same pair. The ordering compares x/y, so sorted maps such as
 * SizeMap's keep ratios from the smallest x/y upward.
 */
package camera;

/**
 * A width:height ratio kept in lowest terms, so 1920x1080 and 16:9 are the same ratio.
 */
public final class AspectRatio implements Comparable<AspectRatio> {

    public final int x;
    public final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int divisor = gcd(x, y);
        return new AspectRatio(x / divisor, y / divisor);
    }

    /**
     * Euclid's algorithm: for 1920 and 1080 the remainders run 840, 240, 120, 0 and it returns
     * 120, so of gives 16:9. For 0 and 0 it returns 0, and the division in of throws
     * ArithmeticException.
     */
    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    public boolean matches(PreviewSize size) {
        int divisor = gcd(size.width, size.height);
        return x == size.width / divisor && y == size.height / divisor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).x == x && ((AspectRatio) o).y == y;
    }

    @Override
    public int hashCode() {
        return y ^ ((x << (Integer.SIZE / 2)) | (x >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }

    @Override
    public int compareTo(AspectRatio another) {
        // Compares x/y with another.x/another.y without floating point.
        return Long.compare((long) x * another.y, (long) another.x * y);
    }
}
