// Stand-in for the game's EntityRenderer (class_897): called members only.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    public final S method_62425(T entity, float tickDelta) {
        S state = method_55269();
        method_62354(entity, state, tickDelta);
        return state;
    }

    // Stand-in worlds have no camera, so the squared distance to it stays 0.
    public void method_62354(T entity, S state, float tickDelta) {
        state.field_53337 = method_3921(entity, state.field_53332) ? entity.method_5477() : null;
    }

    protected boolean method_3921(T entity, double squaredDistanceToCamera) {
        return entity.method_5797() != null;
    }
}
