package camera;

import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The sizes a camera supports, grouped by aspect ratio.
 */
public final class SizeMap {

    public final TreeMap<AspectRatio, SortedSet<PreviewSize>> ratios = new TreeMap<>();

    /**
     * Adds the size under its own ratio; a size already listed is not added twice.
     */
    public boolean add(PreviewSize size) {
        AspectRatio ratio = AspectRatio.of(size.width, size.height);
        SortedSet<PreviewSize> sizes = ratios.get(ratio);
        if (sizes == null) {
            sizes = new TreeSet<>();
            ratios.put(ratio, sizes);
        }
        return sizes.add(size);
    }

    /**
     * @return the sizes of that ratio, or null when none is listed
     */
    public SortedSet<PreviewSize> sizes(AspectRatio ratio) {
        return ratio == null ? null : ratios.get(ratio);
    }
}
