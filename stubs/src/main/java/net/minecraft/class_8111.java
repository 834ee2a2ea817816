// Stand-in for the game's DamageTypes (class_8111): called members only.
package net.minecraft;

public interface class_8111 {
    class_5321<class_8110> field_42347 = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("out_of_world"));
}
