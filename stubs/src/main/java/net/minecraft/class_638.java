// Stand-in for the game's ClientWorld (class_638): called members only.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(class_1937.field_25179, true);
    }
}
