// Stand-in for the game's VoxelShape (class_265): called members only.
package net.minecraft;

import java.util.List;

// A list of boxes, each {minX, minY, minZ, maxX, maxY, maxZ}.
public class class_265 {
    final List<double[]> boxes;

    class_265(List<double[]> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    boolean isFullCube() {
        for (double[] box : this.boxes) {
            if (box[0] <= 0 && box[1] <= 0 && box[2] <= 0 && box[3] >= 1 && box[4] >= 1 && box[5] >= 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("VoxelShape[");
        for (int i = 0; i < this.boxes.size(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(java.util.Arrays.toString(this.boxes.get(i)));
        }
        return text.append(']').toString();
    }
}
