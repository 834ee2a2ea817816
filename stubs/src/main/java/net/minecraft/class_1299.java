// Stand-in for the game's EntityType (class_1299): called members only.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1498> field_6139 = new class_1299<>("horse", 1.3964844F, 1.6F, class_1498::new);
    final String typeKey;
    final class_4048 dimensions;
    public static final class_1299<class_1646> field_6077 = new class_1299<>("villager", 0.6F, 1.95F);
    public static final class_1299<class_1642> field_6051 = new class_1299<>("zombie", 0.6F, 1.95F, world -> new class_1642(class_1299.field_6051, world));
    public static final class_1299<class_8153> field_42622 = new class_1299<>("sniffer", 1.9F, 1.75F);
    private java.util.function.Function<class_1937, T> factory;

    class_1299(String typeKey, float width, float height) {
        this.typeKey = typeKey;
        this.dimensions = new class_4048(width, height);
    }

    class_1299(String typeKey, float width, float height, java.util.function.Function<class_1937, T> factory) {
        this(typeKey, width, height);
        this.factory = factory;
    }

    /**
     * Types built without a factory, villager and sniffer here, give null, and the spawn reason is
     * ignored; the game's EntityType creates an entity for both of these.
     */
    public T method_5883(class_1937 world, class_3730 reason) {
        return this.factory == null ? null : this.factory.apply(world);
    }

    public static final class_1299<class_1463> field_6140 = new class_1299<>("rabbit", 0.49F, 0.6F, world -> new class_1463(class_1299.field_6140, world));
    public static final class_1299<class_3701> field_6081 = new class_1299<>("ocelot", 0.6F, 0.7F, world -> new class_3701(class_1299.field_6081, world));
    public static final class_1299<class_4019> field_17943 = new class_1299<>("fox", 0.6F, 0.7F, world -> new class_4019(class_1299.field_17943, world));
    public static final class_1299<class_1428> field_6132 = new class_1299<>("chicken", 0.4F, 0.7F, world -> new class_1428(class_1299.field_6132, world));
    public static final class_1299<class_1453> field_6104 = new class_1299<>("parrot", 0.5F, 0.9F, world -> new class_1453(class_1299.field_6104, world));
    public static final class_1299<class_1433> field_6087 = new class_1299<>("dolphin", 0.9F, 0.6F, world -> new class_1433(class_1299.field_6087, world));
    public static final class_1299<class_1531> field_6131 = new class_1299<>("armor_stand", 0.5F, 1.975F, world -> new class_1531(class_1299.field_6131, world));
}
