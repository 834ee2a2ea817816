// Stand-in for the game's ConsumableComponents (class_10128): called members only.
package net.minecraft;

public final class class_10128 {
    public static final class_10124 field_53787 = new class_10124(1.6F, true, java.util.List.of((world, stack, user) -> {
        if (user.method_59922().method_43057() < 0.6F) {
            user.method_6092(new class_1293(class_1294.field_5899, 100, 0));
        }
        return true;
    }));

    private class_10128() {
    }
}
