// Stand-in for the game's Model (class_3879): called members only.
package net.minecraft;

public abstract class class_3879<S> {
    protected class_3879() {
    }

    public static class class_9948 extends class_3879<class_3902> {
        public class_9948() {
        }
    }
}
