// Stand-in for the game's SnifferEntity (class_8153): called members only.
package net.minecraft;

public class class_8153 extends class_1429 {
    public class_8153(class_1299<? extends class_8153> type, class_1937 world) {
        super(type, world);
    }

    public class_8153 method_49149(boolean explored) {
        return this;
    }
}
