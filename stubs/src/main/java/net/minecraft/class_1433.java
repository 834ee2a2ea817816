// Stand-in for the game's DolphinEntity (class_1433): called members only.
package net.minecraft;

public class class_1433 extends class_1296 {
    private class_2338 field_56651;
    private boolean hasFish;
    private final class_1435 treasureGoal = new class_1435(this);
    private boolean treasureGoalStarted;

    public class_1433(class_1299<? extends class_1433> type, class_1937 world) {
        super(type, world);
    }

    public class_2338 method_6494() {
        return this.field_56651;
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_7960() && stack.method_31573(class_3489.field_15527)) {
            if (!method_6109()) {
                this.hasFish = true;
            }
            stack.method_7934(1);
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }

    @Override
    protected void method_5958(class_3218 world) {
        if (this.hasFish && !this.treasureGoalStarted) {
            this.treasureGoalStarted = true;
            this.treasureGoal.method_6269();
        }
    }

    static class class_1435 {
        private class_1433 field_6752;
        private boolean field_6753;

        class_1435(class_1433 dolphin) {
            this.field_6752 = dolphin;
        }

        /**
         * Only stops navigation; the game's goal searches for a treasure structure and sets the
         * dolphin's treasure position, which stays null here.
         */
        public void method_6269() {
            if (this.field_6752.method_73183() instanceof class_3218) {
                this.field_6753 = false;
                this.field_6752.method_5942().method_6340();
                this.field_6753 = true;
            }
        }
    }
}
