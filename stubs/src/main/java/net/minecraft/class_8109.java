// Stand-in for the game's DamageSources (class_8109): called members only.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282("mob", attacker);
    }

    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282("player", attacker);
    }

    /**
     * The game hands back one shared source for this kind; each call here builds a new one.
     */
    public class_1282 method_48820() {
        return new class_1282("hot_floor", null);
    }

    public class_1282 method_48836() {
        return new class_1282("freeze", null);
    }

    public class_1282 method_48824() {
        return new class_1282("drown", null);
    }
}
