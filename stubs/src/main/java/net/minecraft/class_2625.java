// Stand-in for the game's SignBlockEntity (class_2625): called members only.
package net.minecraft;

public class class_2625 extends class_2586 {
    private class_8242 frontText = new class_8242();
    private class_8242 backText = new class_8242();

    public class_2625(class_2338 pos, class_2680 state) {
        super(class_2591.field_11911, pos, state);
    }

    public boolean method_49840(class_8242 text, boolean front) {
        if (front) {
            this.frontText = text;
        } else {
            this.backText = text;
        }
        return true;
    }

    public class_8242 method_49853() {
        return this.frontText;
    }

    public class_8242 method_49854() {
        return this.backText;
    }

    /**
     * The stub sign writes and reads no text, whereas the game saves both sides.
     */
    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
    }
}
