// Stand-in for the game's BlockEntityType (class_2591): called members only.
package net.minecraft;

import java.util.Set;

public final class class_2591<T extends class_2586> {
    /**
     * These stub types list no blocks. The game's types list the blocks that may hold them.
     */
    public static final class_2591<class_2601> field_11887 = new class_2591<>(class_2601::new, Set.of());
    public static final class_2591<class_2625> field_11911 = new class_2591<>(class_2625::new, Set.of());
    public static final class_2591<class_2573> field_11905 = new class_2591<>(class_2573::new, Set.of());
    public static final class_2591<class_8174> field_42781 = new class_2591<>(class_8174::new, Set.of(class_2246.field_42728, class_2246.field_43227));
    public static final class_2591<class_3866> field_11903 = new class_2591<>(class_3866::new, Set.of());
    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = Set.copyOf(blocks);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41181.method_10221(this);
        return "BlockEntityType{" + (id == null ? "unregistered" : id) + "}";
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T method_32926(class_2338 pos, class_2680 state);
    }
}
