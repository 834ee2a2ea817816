// Stand-in for the game's ItemTags (class_3489): called members only.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class class_3489 {
    // Tag contents: the game loads them from data packs; here code (or a test) binds them with add.
    private static final Map<class_6862<class_1792>, Set<class_1792>> CONTENTS = new HashMap<>();

    public static final class_6862<class_1792> field_48803 = of("dyeable");
    public static final class_6862<class_1792> field_15527 = of("fishes");
    public static final class_6862<class_1792> field_42610 = of("decorated_pot_sherds");
    public static final class_6862<class_1792> field_42611 = of("swords");
    public static final class_6862<class_1792> field_42612 = of("axes");
    public static final class_6862<class_1792> field_42613 = of("hoes");
    public static final class_6862<class_1792> field_42614 = of("pickaxes");
    public static final class_6862<class_1792> field_42615 = of("shovels");
    public static final class_6862<class_1792> field_48294 = of("foot_armor");
    public static final class_6862<class_1792> field_48295 = of("leg_armor");
    public static final class_6862<class_1792> field_48296 = of("chest_armor");
    public static final class_6862<class_1792> field_48297 = of("head_armor");

    private class_3489() {
    }

    private static class_6862<class_1792> of(String id) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(id));
    }

    public static void add(class_6862<class_1792> tag, class_1792... items) {
        Collections.addAll(CONTENTS.computeIfAbsent(tag, t -> new HashSet<>()), items);
    }

    public static boolean contains(class_6862<class_1792> tag, class_1792 item) {
        return CONTENTS.getOrDefault(tag, Set.of()).contains(item);
    }
}
