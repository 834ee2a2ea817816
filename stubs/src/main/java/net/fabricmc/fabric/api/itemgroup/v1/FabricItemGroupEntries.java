// Stand-in for Fabric API's FabricItemGroupEntries: called members only.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

/** The stacks of one creative tab, in order; starts with the given stacks (e.g. the vanilla contents). */
public final class FabricItemGroupEntries {
    private final List<class_1799> displayStacks;

    public FabricItemGroupEntries() {
        this(List.of());
    }

    public FabricItemGroupEntries(List<class_1799> initialStacks) {
        this.displayStacks = new ArrayList<>(initialStacks);
    }

    public List<class_1799> getDisplayStacks() {
        return Collections.unmodifiableList(displayStacks);
    }

    /** add(ItemStack): appends at the end. */
    public void method_45420(class_1799 stack) {
        displayStacks.add(stack);
    }

    /** Inserts after the last stack of afterLast's item, or at the end if the tab holds none. */
    public void addAfter(class_1935 afterLast, class_1935... newItems) {
        int index = displayStacks.size();
        for (int i = displayStacks.size() - 1; i >= 0; i--) {
            if (displayStacks.get(i).method_7909() == afterLast.method_8389()) {
                index = i + 1;
                break;
            }
        }
        for (class_1935 item : newItems) {
            displayStacks.add(index++, new class_1799(item.method_8389()));
        }
    }
}
