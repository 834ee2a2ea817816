/*
 * Adds owner-bound trust, sitting, following and guarding to class_3701 entities. A trusted entity
 * gets its owner UUID from a breeding parent, or from the first player who interacts with it. That
 * owner can then toggle sitting, and the sitting flag is saved and reloaded along with the trust
 * flag and owner. On each method_5958 call for a trusted entity, evlanex$mobTick resolves the
 * owner and runs evlanexHandleDefense to push nearby class_1588 entities away from them. Unless
 * the entity is sitting, it then teleports, stops or paths toward the owner, depending on the
 * squared distance. Interaction and tick behavior are skipped unless
 * EvlanexMod.CONFIG.ocelots.enabled is set.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.TrustedOcelot;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_14;
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3701;
import net.minecraft.class_4050;
import net.minecraft.class_7;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3701.class)
public abstract class OcelotEntityMixin extends class_1429 implements TrustedOcelot {
    /**
     * Save keys for the three added values; evlanex$writeTrust and evlanex$readTrust must use the
     * same strings, or saved entities load untrusted, ownerless and not sitting.
     */
    @Unique private static final String EVLANEX_TRUSTED_KEY = "EvlanexTrusted";
    @Unique private static final String EVLANEX_OWNER_KEY = "EvlanexOwner";
    @Unique private static final String EVLANEX_SITTING_KEY = "EvlanexSitting";
    @Unique private static final double DEFAULT_FOLLOW_START_DISTANCE_SQ = 10.0 * 10.0;
    @Unique private static final double DEFAULT_FOLLOW_STOP_DISTANCE_SQ = 2.0 * 2.0;
    @Unique private static final double DEFAULT_FOLLOW_TELEPORT_DISTANCE_SQ = 12.0 * 12.0;
    /**
     * Fallback radius for evlanexHandleDefense when EvlanexMod.CONFIG is null.
     */
    @Unique private static final double DEFAULT_DEFENSE_RADIUS = 6.0;

    /**
     * Own trust flag; isTrusted ORs it with the base trusting state from evlanex$isTrusting, so
     * either one makes the entity trusted.
     */
    @Unique private boolean evlanexTrusted;
    @Unique private boolean evlanexSitting;
    /**
     * Null means no owner yet; the first player to interact with a trusted entity claims it in
     * evlanex$toggleFollow, and breeding copies a parent's owner.
     */
    @Unique @Nullable private UUID evlanexOwnerUuid;
    /**
     * Ticks left before evlanexHandleDefense scans again; it only counts down on calls where an
     * owner is resolved.
     */
    @Unique private int evlanexTerritoryCooldown;
    /**
     * Counts down only while the owner is beyond the follow-start distance, spacing out new path
     * requests.
     */
    @Unique private int evlanexFollowCooldown;

    protected OcelotEntityMixin(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Exposes method_16102 so setTrusted can set the base trusting state as well as
     * evlanexTrusted.
     */
    @Invoker("method_16102")
    protected abstract void evlanex$setTrusting(boolean trusting);

    @Invoker("method_16099")
    protected abstract boolean evlanex$isTrusting();

    /**
     * Appends the added values after the entity's own save data; the owner key is left out when
     * there is no owner, and evlanex$readTrust reads that back as null.
     */
    @Inject(method = "method_5652(Lnet/minecraft/class_11372;)V", at = @At("TAIL"))
    private void evlanex$writeTrust(class_11372 view, CallbackInfo ci) {
        view.method_71472(EVLANEX_TRUSTED_KEY, this.evlanexTrusted);
        view.method_71472(EVLANEX_SITTING_KEY, this.evlanexSitting);
        if (this.evlanexOwnerUuid != null) {
            view.method_71469(EVLANEX_OWNER_KEY, this.evlanexOwnerUuid.toString());
        }
    }

    @Inject(method = "method_5749(Lnet/minecraft/class_11368;)V", at = @At("TAIL"))
    private void evlanex$readTrust(class_11368 view, CallbackInfo ci) {
        // Missing keys default to false, so entities saved without these keys load as untrusted
        // and not sitting.
        this.evlanexTrusted = view.method_71433(EVLANEX_TRUSTED_KEY, false);
        this.evlanexSitting = view.method_71433(EVLANEX_SITTING_KEY, false);
        // A missing owner key yields the empty default, and a malformed UUID string throws
        // IllegalArgumentException; both leave the entity ownerless instead of failing the load.
        String owner = view.method_71428(EVLANEX_OWNER_KEY, "");
        if (!owner.isEmpty()) {
            try {
                this.evlanexOwnerUuid = UUID.fromString(owner);
            } catch (IllegalArgumentException ex) {
                this.evlanexOwnerUuid = null;
            }
        } else {
            this.evlanexOwnerUuid = null;
        }

        // The saved sitting flag is applied to the pose, so a loaded entity matches its stored
        // state.
        this.method_18380(this.evlanexSitting ? class_4050.field_40118 : class_4050.field_18076);
    }

    /**
     * Runs after the breeding call returns its child. The child is marked trusted and takes this
     * parent's method_6478 result as owner, falling back to the mate's when this one is null; with
     * neither, the child stays ownerless until a player claims it.
     */
    @Inject(method = "method_16104(Lnet/minecraft/class_3218;Lnet/minecraft/class_1296;)Lnet/minecraft/class_3701;", at = @At("RETURN"))
    private void evlanex$markBaby(class_3218 world, class_1296 mate, CallbackInfoReturnable<class_3701> cir) {
        class_3701 child = cir.getReturnValue();
        // A null child or one that is not a TrustedOcelot fails the pattern match and is left
        // unchanged.
        if (child instanceof TrustedOcelot trustedChild) {
            trustedChild.setTrusted(true);
            class_3222 owner = this.method_6478();
            if (owner == null && mate instanceof class_1429 animalMate) {
                owner = animalMate.method_6478();
            }
            trustedChild.setTrustedOwnerUuid(owner != null ? owner.method_5667() : null);
        }
    }

    /**
     * Same marking as evlanex$markBaby, hooked at method_5613, whose declared return is
     * class_1296; marking the same child twice sets the same values.
     */
    @Inject(method = "method_5613(Lnet/minecraft/class_3218;Lnet/minecraft/class_1296;)Lnet/minecraft/class_1296;", at = @At("RETURN"))
    private void evlanex$markBabyBridge(class_3218 world, class_1296 mate, CallbackInfoReturnable<class_1296> cir) {
        class_1296 child = cir.getReturnValue();
        if (child instanceof TrustedOcelot trustedChild) {
            trustedChild.setTrusted(true);
            class_3222 owner = this.method_6478();
            if (owner == null && mate instanceof class_1429 animalMate) {
                owner = animalMate.method_6478();
            }
            trustedChild.setTrustedOwnerUuid(owner != null ? owner.method_5667() : null);
        }
    }

    /**
     * Runs before the normal interaction handler and takes over only for a trusted entity, with
     * the feature enabled, when the player is or becomes the owner; otherwise it returns without
     * cancelling and the original handler runs.
     */
    @Inject(method = "method_5992(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
    private void evlanex$toggleFollow(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (!this.isTrusted()) {
            return;
        }

        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.ocelots.enabled) {
            return;
        }

        // An ownerless trusted entity is claimed by whoever interacts first; once an owner is set,
        // any other player falls through to the original handler.
        if (this.evlanexOwnerUuid == null) {
            this.evlanexOwnerUuid = player.method_5667();
            this.evlanexTrusted = true;
        } else if (!this.evlanexIsOwner(player)) {
            return;
        }

        class_1799 stack = player.method_5998(hand);
        // A stack accepted by method_6481 is left to the original handler, so that interaction is
        // not turned into a sitting toggle.
        if (this.method_6481(stack)) {
            return;
        }

        // The flag and pose change only when method_8608 is false, but field_5812 is returned on
        // both branches, so the original handler never runs for the owner.
        if (!this.method_73183().method_8608()) {
            this.evlanexSitting = !this.evlanexSitting;
            if (this.evlanexSitting) {
                // Navigation is stopped as the entity sits, so it does not keep walking along an
                // old path.
                this.method_5942().method_6340();
            }
            this.method_18380(this.evlanexSitting ? class_4050.field_40118 : class_4050.field_18076);
        }

        cir.setReturnValue(class_1269.field_5812);
    }

    /**
     * Appended to the end of method_5958. With config distances 10, 2 and 12, the squared
     * thresholds are 100, 4 and 144. An owner 13 blocks away (169) triggers a teleport, 1.5 blocks
     * (2.25) stops movement, and 11 blocks (121) starts a path. At 5 blocks (25), only the sitting
     * pose is cleared.
     */
    @Inject(method = "method_5958(Lnet/minecraft/class_3218;)V", at = @At("TAIL"))
    private void evlanex$mobTick(class_3218 world, CallbackInfo ci) {
        if (!this.isTrusted()) {
            return;
        }

        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.ocelots.enabled) {
            return;
        }

        // Defense runs before the sitting check, so a sitting ocelot still pushes hostiles away
        // from its owner. Sitting keeps the AI on and only stops navigation each tick.
        class_1657 owner = this.evlanexGetOwner(world);
        this.evlanexHandleDefense(world, owner);
        if (this.evlanexSitting) {
            this.method_5942().method_6340();
            this.method_18380(class_4050.field_40118);
            return;
        }
        // No movement happens when the owner is not found or method_7325 is true for them.
        if (owner == null || owner.method_7325()) {
            return;
        }

        double distanceSq = this.method_5858(owner);
        double followStart = EvlanexMod.CONFIG != null
            ? EvlanexMod.CONFIG.ocelots.followStartDistance
            : 10.0;
        double followStop = EvlanexMod.CONFIG != null
            ? EvlanexMod.CONFIG.ocelots.followStopDistance
            : 2.0;
        double teleportDist = EvlanexMod.CONFIG != null
            ? EvlanexMod.CONFIG.ocelots.teleportDistance
            : 12.0;
        // distanceSq is compared against squared thresholds, so none of the three checks needs a
        // square root.
        double followStartSq = followStart * followStart;
        double followStopSq = followStop * followStop;
        double teleportSq = teleportDist * teleportDist;

        // The teleport check comes first, so an owner past that distance is never pathed to; if no
        // spot is found, the entity stays put until a later call.
        if (distanceSq >= teleportSq) {
            this.evlanexTryTeleportNear(owner.method_24515());
            return;
        }

        // Inside the stop distance, navigation halts and a leftover sitting pose is switched back
        // to field_18076.
        if (distanceSq <= followStopSq) {
            this.method_5942().method_6340();
            if (this.method_41328(class_4050.field_40118)) {
                this.method_18380(class_4050.field_18076);
            }
            return;
        }

        if (distanceSq > followStartSq) {
            // Post-decrement: from 0 the path is issued at once and the cooldown reset to 10,
            // after which ten checks fail, so a new path is requested every 11th call while the
            // owner stays beyond the start distance.
            if (this.evlanexFollowCooldown-- <= 0) {
                this.evlanexFollowCooldown = 10;
                this.method_5942().method_6335(owner, 1.0);
            }
        }
        // Reached when not sitting and between the stop and teleport thresholds; any current path
        // keeps running.
        if (this.method_41328(class_4050.field_40118)) {
            this.method_18380(class_4050.field_18076);
        }
    }

    /**
     * Pushes entities near the owner away from them. The cooldown is reset only after a scan that
     * found something, so an empty area is rescanned on every call.
     */
    @Unique
    private void evlanexHandleDefense(class_3218 world, @Nullable class_1657 owner) {
        if (owner == null) {
            return;
        }

        int cooldownTicks = EvlanexMod.CONFIG != null
            ? EvlanexMod.CONFIG.ocelots.defenseCooldownTicks
            : 10;
        double defenseRadius = EvlanexMod.CONFIG != null
            ? EvlanexMod.CONFIG.ocelots.defenseRadius
            : DEFAULT_DEFENSE_RADIUS;

        if (this.evlanexTerritoryCooldown > 0) {
            this.evlanexTerritoryCooldown--;
            return;
        }

        // The scan box is the owner's box grown by defenseRadius, and only class_1588 entities
        // passing method_5805 are collected.
        class_238 area = owner.method_5829().method_1014(defenseRadius);
        List<class_1588> hostiles = world.method_8390(class_1588.class, area, class_1588::method_5805);
        if (hostiles.isEmpty()) {
            return;
        }

        for (class_1588 hostile : hostiles) {
            hostile.method_5980(null);

            // Horizontal direction from the owner to the entity; height is ignored, and the entity
            // keeps its own Y in the target.
            double dx = hostile.method_23317() - owner.method_23317();
            double dz = hostile.method_23321() - owner.method_23321();
            double length = Math.sqrt(dx * dx + dz * dz);
            // When the entity stands on the owner's horizontal position, the direction is
            // undefined, so random integer offsets are used; if both also come out zero, the
            // entity is skipped this pass.
            if (length < 0.001) {
                dx = this.field_5974.method_39332(-2, 2);
                dz = this.field_5974.method_39332(-2, 2);
                length = Math.sqrt(dx * dx + dz * dz);
            }
            if (length < 0.001) {
                continue;
            }

            // Scaling by defenseRadius / length makes the push exactly defenseRadius blocks long.
            // For example, an entity 3 blocks east with radius 6 gets scale 2 and a target 6
            // blocks further east, 9 from the owner.
            double scale = defenseRadius / length;
            double targetX = hostile.method_23317() + dx * scale;
            double targetZ = hostile.method_23321() + dz * scale;
            hostile.method_5942().method_6337(targetX, hostile.method_23318(), targetZ, 1.1);
        }

        // With cooldownTicks at 10, the next scan runs on the 11th call, because each skipped call
        // only decrements.
        this.evlanexTerritoryCooldown = cooldownTicks;
    }

    /**
     * Tries up to ten random spots around pos and stops at the first that evlanexTryTeleportTo
     * accepts; skipped and rejected rolls both use up attempts, so all ten can fail and leave the
     * entity in place.
     */
    @Unique
    private void evlanexTryTeleportNear(class_2338 pos) {
        for (int i = 0; i < 10; i++) {
            int offsetX = this.field_5974.method_39332(-3, 3);
            int offsetZ = this.field_5974.method_39332(-3, 3);
            // Rolls with both offsets within 1 of pos are discarded, keeping the entity off the
            // owner's block and its ring of neighbors; for example, (1, -1) is skipped but (2, 0)
            // is tried.
            if (Math.abs(offsetX) < 2 && Math.abs(offsetZ) < 2) {
                continue;
            }
            int offsetY = this.field_5974.method_39332(-1, 1);
            if (this.evlanexTryTeleportTo(pos.method_10263() + offsetX, pos.method_10264() + offsetY, pos.method_10260() + offsetZ)) {
                return;
            }
        }
    }

    @Unique
    private boolean evlanexTryTeleportTo(int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        if (!this.evlanexCanTeleportTo(pos)) {
            return false;
        }

        // Lands on the centre of the block, keeping the values from method_36454 and method_36455,
        // then stops navigation so an old path does not pull the entity away.
        this.method_5808(x + 0.5, y, z + 0.5, this.method_36454(), this.method_36455());
        this.method_5942().method_6340();
        return true;
    }

    /**
     * Accepts pos only when all three checks pass: class_14.method_57625 reports class_7.field_12,
     * the block below is not a class_2397, and the entity's box shifted from its current block
     * position to pos passes method_8587.
     */
    @Unique
    private boolean evlanexCanTeleportTo(class_2338 pos) {
        class_7 nodeType = class_14.method_57625(this, pos);
        if (nodeType != class_7.field_12) {
            return false;
        }

        class_2680 state = this.method_73183().method_8320(pos.method_10074());
        if (state.method_26204() instanceof class_2397) {
            return false;
        }

        class_2338 offset = pos.method_10059(this.method_24515());
        return this.method_73183().method_8587(this, this.method_5829().method_996(offset));
    }

    @Unique
    private boolean evlanexIsOwner(class_1657 player) {
        return this.evlanexOwnerUuid != null && this.evlanexOwnerUuid.equals(player.method_5667());
    }

    /**
     * Resolves the UUID through the server's method_3760 list; mobTick treats a null result as no
     * owner present.
     */
    @Unique
    @Nullable
    private class_1657 evlanexGetOwner(class_3218 world) {
        if (this.evlanexOwnerUuid == null) {
            return null;
        }
        var server = world.method_8503();
        return server.method_3760().method_14602(this.evlanexOwnerUuid);
    }

    /**
     * Either flag counts, so base trusting set only through evlanex$setTrusting also enables the
     * added behavior.
     */
    @Override
    public boolean isTrusted() {
        return this.evlanexTrusted || this.evlanex$isTrusting();
    }

    /**
     * Setting true also turns on base trusting. Setting false clears only evlanexTrusted, so
     * isTrusted stays true while base trusting remains set.
     */
    @Override
    public void setTrusted(boolean trusted) {
        this.evlanexTrusted = trusted;
        if (trusted && !this.evlanex$isTrusting()) {
            this.evlanex$setTrusting(true);
        }
    }

    @Override
    public Optional<UUID> getTrustedOwnerUuid() {
        return Optional.ofNullable(this.evlanexOwnerUuid);
    }

    @Override
    public void setTrustedOwnerUuid(@Nullable UUID owner) {
        this.evlanexOwnerUuid = owner;
    }
}
