// Plain stand-in for the game (example host): the box a set of points spans, printed by `tick` (particles) and `render` (vertices).
package standin;

import java.util.Locale;

final class Span {
    private int count;
    private double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE,
            minZ = Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;

    void add(double x, double y, double z) {
        count++;
        minX = Math.min(minX, x); maxX = Math.max(maxX, x);
        minY = Math.min(minY, y); maxY = Math.max(maxY, y);
        minZ = Math.min(minZ, z); maxZ = Math.max(maxZ, z);
    }

    int count() {
        return count;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "x %.2f..%.2f y %.2f..%.2f z %.2f..%.2f", minX, maxX, minY, maxY, minZ, maxZ);
    }
}
