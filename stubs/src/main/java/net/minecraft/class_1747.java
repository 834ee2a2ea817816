// Stand-in for the game's BlockItem (class_1747): called members only.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        // The game (with Fabric API) files a registered block item here; this stand-in does it on construction.
        field_8003.put(block, this);
    }

    public class_2248 method_7711() {
        return block;
    }
}
