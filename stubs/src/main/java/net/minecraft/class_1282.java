// Stand-in for the game's DamageSource (class_1282): called members only.
package net.minecraft;

public class class_1282 {
    private final String type;
    private final class_1297 attacker;

    public class_1282(String type, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public boolean method_49708(class_5321<class_8110> typeKey) {
        // Checks only the key path; the game checks the whole key.
        return typeKey.method_29177().method_12832().equals(this.type);
    }

    public class_1297 method_5529() {
        return this.attacker;
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.type + ")";
    }
}
