// Stand-in for the game's ClientPlayerInteractionManager (class_636): called members only.
package net.minecraft;

/** Client and server share one JVM: a button click the game sends as a packet reaches the server player's open handler. */
public class class_636 {
    private final class_3222 serverPlayer;

    public class_636(class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    // clickButton: the server's network handler passes the button to the player's open handler if its sync id matches.
    public void method_2900(int syncId, int buttonId) {
        class_1703 handler = this.serverPlayer.field_7512;
        if (handler != null && handler.field_7763 == syncId) {
            handler.method_7604(this.serverPlayer, buttonId);
        }
    }
}
