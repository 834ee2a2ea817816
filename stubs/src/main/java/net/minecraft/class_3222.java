// Stand-in for the game's ServerPlayerEntity (class_3222): called members only.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225(this);
    // Boss bars shown to this player, as the boss bar packets tell its client.
    public final java.util.List<class_3213> bossBars = new java.util.ArrayList<>();

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    @Override
    public java.util.OptionalInt method_17355(class_3908 factory) {
        this.field_7512 = factory.createMenu(1, method_31548(), this);
        return java.util.OptionalInt.of(1);
    }
}
