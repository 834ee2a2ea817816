// Stand-in for the game's ServerRecipeManager (class_1863): called members only.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_1863 {
    // The game's smelting recipes this stand-in knows (the game loads them from its data pack).
    private final List<class_8786<class_3861>> smelting = List.of(
        new class_8786<>(new class_3861(class_2246.field_10212.method_8389(), new class_1799(class_1802.field_8620))));

    @SuppressWarnings("unchecked")
    public <I, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        if (type != class_3956.field_17546) {
            return Optional.empty();
        }
        return this.smelting.stream().filter(e -> e.comp_1933().method_8115((class_9696) input, world)).map(e -> (class_8786<T>) (Object) e).findFirst();
    }
}
