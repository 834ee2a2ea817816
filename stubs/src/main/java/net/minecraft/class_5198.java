// Stand-in for the game's GameRuleCategory (class_5198): called members only.
package net.minecraft;

public final class class_5198 {
    public static final class_5198 field_24100 = new class_5198(class_2960.method_60656("misc"));

    private final class_2960 id;

    private class_5198(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "GameRuleCategory[" + this.id + "]";
    }
}
