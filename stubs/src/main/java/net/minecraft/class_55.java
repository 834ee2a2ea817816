// Stand-in for the game's LootPool (class_55): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_55 {
    private final List<class_79> entries;
    private final List<class_5341> conditions;
    private final float rolls;

    private class_55(List<class_79> entries, List<class_5341> conditions, float rolls) {
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
        this.rolls = rolls;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    // For tests: the entries, in order.
    public List<class_79> getEntries() {
        return this.entries;
    }

    // For tests: the conditions, in order; all must pass.
    public List<class_5341> getConditions() {
        return this.conditions;
    }

    // For tests: the number of rolls (the game's default constant 1).
    public float getRolls() {
        return this.rolls;
    }

    public static final class class_56 {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();
        private float rolls = 1.0f;

        public class_56 method_351(class_79.class_80<?> entry) {
            this.entries.add(entry.method_419());
            return this;
        }

        public class_56 method_356(class_5341.class_210 condition) {
            this.conditions.add(condition.method_840());
            return this;
        }

        public class_55 method_355() {
            return new class_55(this.entries, this.conditions, this.rolls);
        }
    }
}
