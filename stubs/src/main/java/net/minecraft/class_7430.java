// Stand-in for the game's GoatHornItem (class_7430): called members only.
package net.minecraft;

public class class_7430 extends class_1792 {
    // The goat horn's default instrument, ponder_goat_horn, sounds for 7 seconds.
    private static final class_7444 PONDER = new class_7444(7.0F);

    public class_7430(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        user.method_6019(hand);
        method_43563(world, user, PONDER);
        user.method_7357().method_62835(stack, (int) (PONDER.useDuration * 20.0F));
        return class_1269.field_5812;
    }

    // Plays the instrument's sound; sounds are not played here.
    private static void method_43563(class_1937 world, class_1657 player, class_7444 instrument) {
    }
}
