/*
 * Holds a width and height in pixels with value equality, and orders sizes by pixel count for the
 * TreeSets that SizeMap keeps.
 */
package camera;

/**
 * A camera size in pixels; ordered by area, smallest first.
 */
public final class PreviewSize implements Comparable<PreviewSize> {

    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PreviewSize && ((PreviewSize) o).width == width && ((PreviewSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    @Override
    public int compareTo(PreviewSize another) {
        // Sizes of equal area but different shape, such as 4x1 and 2x2, compare as 0. Within one
        // ratio's set, equal area means equal size, so nothing is lost.
        return Integer.compare(width * height, another.width * another.height);
    }
}
