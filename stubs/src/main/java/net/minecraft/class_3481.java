// Stand-in for the game's BlockTags (class_3481): called members only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// The game reads tag contents from its data; the stand-in keeps them here, filled by class_2246.
public final class class_3481 {
    private static final Map<class_6862<class_2248>, Set<class_2248>> CONTENTS = new HashMap<>();

    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_15488 = of("corals");
    public static final class_6862<class_2248> field_15480 = of("small_flowers");
    public static final class_6862<class_2248> field_20339 = of("flowers");

    private class_3481() {
    }

    private static class_6862<class_2248> of(String id) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(id));
    }

    static void add(class_6862<class_2248> tag, class_2248... blocks) {
        Set<class_2248> members = CONTENTS.computeIfAbsent(tag, key -> new java.util.LinkedHashSet<>());
        for (class_2248 block : blocks) {
            members.add(block);
        }
    }

    static boolean contains(class_6862<class_2248> tag, class_2248 block) {
        Set<class_2248> members = CONTENTS.get(tag);
        return members != null && members.contains(block);
    }
}
