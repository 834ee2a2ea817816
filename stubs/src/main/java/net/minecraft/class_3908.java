// Stand-in for the game's NamedScreenHandlerFactory (class_3908): called members only.
package net.minecraft;

public interface class_3908 extends class_1704 {
    class_2561 method_5476();
}
