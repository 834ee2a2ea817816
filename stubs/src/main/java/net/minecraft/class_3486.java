// Stand-in for the game's FluidTags (class_3486): called members only.
package net.minecraft;

public final class class_3486 {
    public static final class_6862<class_3611> field_15517 = class_6862.method_40092(class_5321.method_29180(class_2960.method_60656("fluid")), class_2960.method_60656("water"));

    private class_3486() {
    }

    static boolean contains(class_6862<class_3611> tag, class_3611 fluid) {
        // Only still water counts, while the game's water tag also holds flowing water.
        return tag.equals(field_15517) && fluid == class_3612.field_15910;
    }
}
