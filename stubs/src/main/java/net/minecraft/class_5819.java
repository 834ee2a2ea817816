// Stand-in for the game's Random (class_5819): called members only.
package net.minecraft;

public interface class_5819 {
    /**
     * Seeds from a new java.util.Random; the game draws this seed from its own seed source.
     */
    static class_5819 method_43047() {
        return new Seeded(new java.util.Random().nextLong());
    }

    static class_5819 method_43049(long seed) {
        return new Seeded(seed);
    }

    int method_43048(int bound);

    void method_43052(long seed);

    default int method_39332(int min, int max) {
        return method_43048(max - min + 1) + min;
    }

    float method_43057();

    double method_43058();

    // Stand-in implementation: a seeded java.util.Random.
    final class Seeded implements class_5819 {
        private final java.util.Random random;

        private Seeded(long seed) {
            this.random = new java.util.Random(seed);
        }

        @Override
        public void method_43052(long seed) {
            this.random.setSeed(seed);
        }

        @Override
        public int method_43048(int bound) {
            return this.random.nextInt(bound);
        }

        @Override
        public float method_43057() {
            return this.random.nextFloat();
        }

        @Override
        public double method_43058() {
            return this.random.nextDouble();
        }
    }
}
