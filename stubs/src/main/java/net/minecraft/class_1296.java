// Stand-in for the game's PassiveEntity (class_1296): called members only.
package net.minecraft;

public abstract class class_1296 extends class_1308 {
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Returns null here; the game's method is abstract, each animal building its own child.
     */
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }

    @Override
    public boolean method_6109() {
        return this.breedingAge < 0;
    }

    public void method_7217(boolean baby) {
        this.breedingAge = baby ? -24000 : 0;
    }

    public int method_5618() {
        return this.breedingAge;
    }

    public void method_5614(int age) {
        this.breedingAge = age;
    }

    public void method_5620(int age, boolean overGrow) {
        // Ignores overGrow; the game also adds the growth to a forced age it restores once the age
        // reaches zero.
        method_5614(Math.min(0, this.breedingAge + age * 20));
    }

    public void method_5615(int age) {
        method_5620(age, false);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (this.breedingAge < 0) {
            method_5614(this.breedingAge + 1);
        } else if (this.breedingAge > 0) {
            method_5614(this.breedingAge - 1);
        }
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
    }
}
