// Stand-in for the game's AbstractSignBlock (class_2478): called members only.
package net.minecraft;

public abstract class class_2478 extends class_2248 {
    private final class_4719 type;

    protected class_2478(class_4719 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
    }

    public static class_4719 method_24025(class_2248 block) {
        return block instanceof class_2478 sign ? sign.type : class_4719.field_21676;
    }
}
