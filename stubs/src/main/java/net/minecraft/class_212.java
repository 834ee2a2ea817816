// Stand-in for the game's BlockStatePropertyLootCondition (class_212): called members only.
package net.minecraft;

import java.util.Optional;

public final class class_212 implements class_5341 {
    private final class_2248 block;
    private final Optional<class_4559> properties;

    private class_212(class_2248 block, Optional<class_4559> properties) {
        this.block = block;
        this.properties = properties;
    }

    public static class_213 method_900(class_2248 block) {
        return new class_213(block);
    }

    // For tests: the block the state must be of.
    public class_2248 getBlock() {
        return this.block;
    }

    // For tests: the state predicate, if any.
    public Optional<class_4559> getProperties() {
        return this.properties;
    }

    public static final class class_213 implements class_5341.class_210 {
        private final class_2248 block;
        private Optional<class_4559> properties = Optional.empty();

        private class_213(class_2248 block) {
            this.block = block;
        }

        public class_213 method_22584(class_4559.class_4560 builder) {
            this.properties = builder.method_22525();
            return this;
        }

        @Override
        public class_5341 method_840() {
            return new class_212(this.block, this.properties);
        }
    }
}
