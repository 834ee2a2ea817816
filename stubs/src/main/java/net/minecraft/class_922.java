// Stand-in for the game's LivingEntityRenderer (class_922): called members only.
package net.minecraft;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> {
    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
    }

    @Override
    protected boolean method_3921(T entity, double squaredDistanceToCamera) {
        return method_4055(entity, squaredDistanceToCamera);
    }

    /**
     * Only checks a custom name; the game checks more.
     */
    protected boolean method_4055(T entity, double squaredDistanceToCamera) {
        return entity.method_5797() != null;
    }
}
