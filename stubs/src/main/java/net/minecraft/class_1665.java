// Stand-in for the game's PersistentProjectileEntity (class_1665): called members only.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7593;
    final class_1799 stack;
    private final class_1799 weapon;
    private boolean inGround;

    protected class_1665(class_1937 world, class_1309 owner, class_1799 stack, class_1799 shotFrom) {
        super(world);
        this.stack = stack.method_7972();
        this.weapon = shotFrom == null ? class_1799.field_8037 : shotFrom.method_7972();
        method_5814(owner.method_23317(), owner.method_23318() + owner.method_5751() - 0.1, owner.method_23321());
        method_7432(owner);
        if (owner instanceof class_1657) {
            this.field_7572 = class_1666.field_7592;
        }
    }

    public class_1799 method_59958() {
        return this.weapon;
    }

    // One tick of flight in a straight line: the first living entity or solid block on the way is hit.
    @Override
    public void method_5773() {
        super.method_5773();
        if (this.inGround || method_73183().method_8608()) {
            return;
        }
        // Unlike the game, flight here has no gravity or drag, and the step is tested only as one
        // small box at its end point.
        class_243 v = method_18798();
        double x = method_23317() + v.field_1352;
        double y = method_23318() + v.field_1351;
        double z = method_23321() + v.field_1350;
        class_238 box = new class_238(x - 0.1, y - 0.1, z - 0.1, x + 0.1, y + 0.1, z + 0.1);
        for (class_1309 target : method_73183().method_8390(class_1309.class, box, e -> e != method_24921())) {
            method_5814(x, y, z);
            method_7454(new class_3966(target));
            return;
        }
        class_2338 pos = new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
        if (!method_73183().method_8320(pos).method_26215()) {
            method_24920(new class_3965(new class_243(x, y, z), class_2350.field_11036, pos, false));
            return;
        }
        method_5814(x, y, z);
    }

    protected void method_24920(class_3965 hitResult) {
        this.inGround = true;
        method_18800(0.0, 0.0, 0.0);
        method_5814(hitResult.method_17784().field_1352, hitResult.method_17784().field_1351, hitResult.method_17784().field_1350);
    }

    /**
     * The game damages the target here; this stub only removes the arrow.
     */
    protected void method_7454(class_3966 hitResult) {
        method_31472();
    }

    public enum class_1666 {
        field_7593,
        field_7592,
        field_7594
    }
}
