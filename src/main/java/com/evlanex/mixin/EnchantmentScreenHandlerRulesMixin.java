/*
 * Replaces the option rules of class_1718 for books and tomes. evlanex$bookRules runs after
 * method_7609 reports a change in the input inventory and refills the three option arrays,
 * field_7808, field_7812 and field_7810, from the seed in field_7814. evlanex$booksOnly runs
 * before method_7604 and either handles the click itself, refuses it, or lets the original run,
 * after which evlanex$applyEnchantedBookTexture tags the result. Tomes share a snapshot: Renewal
 * saves the options and seed and then rerolls, and a single Reversal restores them. Picks are
 * reproducible because field_7811 is reseeded with the seed plus the option index both when
 * options are shown and when a specialized book is consumed.
 */
package com.evlanex.mixin;

import com.evlanex.enchanting.EnchantedBookTextureHelper;
import com.evlanex.enchanting.EnchantingBookRules;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1718;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1718.class)
public abstract class EnchantmentScreenHandlerRulesMixin {
    /**
     * This key in the output's custom-data tag records which option, 1 to 3, produced the item.
     */
    @Unique
    private static final String ENCHANT_OPTION_COST_KEY = "evlanex_enchant_option_cost";

    /**
     * All three arrays are indexed by option 0 to 2: field_7808 holds the shown cost, field_7812
     * the registry raw id, and field_7810 the level, with -1 meaning unavailable.
     */
    @Shadow @Final public int[] field_7808;
    @Shadow @Final public int[] field_7812;
    @Shadow @Final public int[] field_7810;
    @Shadow @Final private class_1263 field_7809;
    @Shadow @Final private class_3914 field_7813;
    @Shadow @Final private class_5819 field_7811;
    @Shadow @Final private class_3915 field_7814;

    /**
     * The snapshot taken by evlanex$capturePreviousOptions before a Renewal reroll. It is valid
     * only while evlanex$hasPreviousOptions is true, and a Reversal consumes it.
     */
    @Unique private int[] evlanex$previousPower;
    @Unique private int[] evlanex$previousId;
    @Unique private int[] evlanex$previousLevel;
    @Unique private boolean evlanex$hasPreviousOptions;
    @Unique private int evlanex$previousSeed;
    /**
     * The world time at which a tome was last placed, used to refuse a button click on that same
     * tick. It is -1 until a tome is placed while a world is present.
     */
    @Unique private long evlanex$tomeInsertedAt = -1L;
    /**
     * A copy of the last accepted input. It is kept after that item leaves the slot, so a Renewal
     * reroll can rebuild options for it.
     */
    @Unique private class_1799 evlanex$lastEnchantInput = class_1799.field_8037;
    /**
     * True only for the duration of the nested method_7609 call made by a Renewal click.
     */
    @Unique private boolean evlanex$rerollFromTome;

    @Inject(method = "method_7609(Lnet/minecraft/class_1263;)V", at = @At("TAIL"))
    private void evlanex$bookRules(class_1263 changedInventory, CallbackInfo ci) {
        // Changes to any other inventory leave the options alone.
        if (changedInventory != this.field_7809) {
            return;
        }

        class_1799 slotInput = this.field_7809.method_5438(0);
        if (EnchantingBookRules.isEnchantInput(slotInput)) {
            this.evlanex$lastEnchantInput = slotInput.method_7972();
        }

        // When rerolling from tome, force option reroll from the last real input item.
        class_1799 input = slotInput;
        if ((EnchantingBookRules.isTomeOfRenewal(slotInput) || EnchantingBookRules.isTomeOfReversal(slotInput))
            && this.evlanex$rerollFromTome
            && !this.evlanex$lastEnchantInput.method_7960()) {
            input = this.evlanex$lastEnchantInput;
        }

        // The arrays are cleared only when neither the effective input nor the slot item is
        // usable.
        if (!EnchantingBookRules.isEnchantInput(input)
            && !EnchantingBookRules.isTomeOfRenewal(slotInput)
            && !EnchantingBookRules.isTomeOfReversal(slotInput)) {
            for (int i = 0; i < 3; i++) {
                this.field_7808[i] = 0;
                this.field_7812[i] = -1;
                this.field_7810[i] = -1;
            }
            return;
        }

        // A tome placed outside a reroll only records the insert time; the game has already cleared
        // the options for it. With no world in the context the time stays -1.
        if ((EnchantingBookRules.isTomeOfRenewal(slotInput) || EnchantingBookRules.isTomeOfReversal(slotInput)) && !this.evlanex$rerollFromTome) {
            // Tome-specific flow is handled in button logic and should not regenerate slot options here.
            AtomicLong gameTime = new AtomicLong(-1L);
            this.field_7813.method_17393((world, pos) -> gameTime.set(world.method_75260()));
            this.evlanex$tomeInsertedAt = gameTime.get();
            return;
        }

        // Shown costs are fixed at 1, 2 and 3 for both the specialized-book and the tiered path,
        // whatever the shelf count.
        this.field_7808[0] = 1;
        this.field_7808[1] = 2;
        this.field_7808[2] = 3;

        if (EnchantingBookRules.isSpecializedBook(input)) {
            class_1799 probe = EnchantingBookRules.getProbeStackForSpecializedBook(input);
            if (probe == null) {
                return;
            }

            // Each lambda runs only when the context has a world. Without one, shelves stays 0 and
            // the registry stays null, so no ids are picked and all three levels become -1.
            AtomicInteger shelvesBox = new AtomicInteger(0);
            this.field_7813.method_17393((world, pos) -> shelvesBox.set(evlanex$countBookshelves(world, pos)));
            int shelves = shelvesBox.get();
            // The seed is read again inside the lambda only so that both reads take place while a
            // world is present.
            AtomicInteger seedBox = new AtomicInteger(this.field_7814.method_17407());

            AtomicReference<class_2378<class_1887>> enchantRegistryRef = new AtomicReference<>();
            this.field_7813.method_17393((world, pos) -> {
                enchantRegistryRef.set(world.method_30349().method_30530(class_7924.field_41265));
                seedBox.set(this.field_7814.method_17407());
            });
            class_2378<class_1887> enchantRegistry = enchantRegistryRef.get();

            // Options that have no candidates keep their earlier id and level.
            if (enchantRegistry != null) {
                for (int i = 0; i < 3; i++) {
                    int required = i + 1;
                    List<class_1889> possible = evlanex$getSpecializedOptions(required, probe, enchantRegistry);
                    if (possible.isEmpty()) {
                        continue;
                    }

                    this.field_7811.method_43052((long) seedBox.get() + i);
                    class_1889 picked = possible.get(this.field_7811.method_43048(possible.size()));
                    this.field_7812[i] = enchantRegistry.method_10206(picked.comp_3486().comp_349());
                    this.field_7810[i] = picked.comp_3487();
                }
            }

            // The thresholds are 5, 10 and 15 shelves. With 12 shelves, options 1 and 2 keep their
            // picks and option 3 gets level -1.
            if (shelves < 5) this.field_7810[0] = -1;
            if (shelves < 10) this.field_7810[1] = -1;
            if (shelves < 15) this.field_7810[2] = -1;

            return;
        }

        // The non-specialized path counts shelves and reads the registry and seed in the same way
        // as above.
        AtomicInteger shelvesBox = new AtomicInteger(0);
        this.field_7813.method_17393((world, pos) -> shelvesBox.set(evlanex$countBookshelves(world, pos)));
        int shelves = shelvesBox.get();

        AtomicReference<class_2378<class_1887>> enchantRegistryRef = new AtomicReference<>();
        AtomicInteger seedBox = new AtomicInteger(this.field_7814.method_17407());
        this.field_7813.method_17393((world, pos) -> {
            enchantRegistryRef.set(world.method_30349().method_30530(class_7924.field_41265));
            seedBox.set(this.field_7814.method_17407());
        });
        class_2378<class_1887> enchantRegistry = enchantRegistryRef.get();

        // Ids are picked only for input matching class_1802.field_8529; any other accepted input
        // keeps its old ids.
        if (enchantRegistry != null && input.method_31574(class_1802.field_8529)) {
            for (int i = 0; i < 3; i++) {
                int option = i + 1;
                List<class_1889> tiered = evlanex$getTieredOptions(option, shelves, enchantRegistry);
                if (tiered.isEmpty()) {
                    continue;
                }

                this.field_7811.method_43052((long) seedBox.get() + i);
                class_1889 picked = tiered.get(this.field_7811.method_43048(tiered.size()));
                this.field_7812[i] = enchantRegistry.method_10206(picked.comp_3486().comp_349());
                this.field_7810[i] = picked.comp_3487();
            }
        }

        if (shelves < 5) this.field_7810[0] = -1;
        if (shelves < 10) this.field_7810[1] = -1;
        if (shelves < 15) this.field_7810[2] = -1;
    }

    @Inject(method = "method_7604(Lnet/minecraft/class_1657;I)Z", at = @At("HEAD"), cancellable = true)
    private void evlanex$booksOnly(class_1657 player, int id, CallbackInfoReturnable<Boolean> cir) {
        // Ids outside 0 to 2 skip every rule here and go to the original method.
        if (id < 0 || id > 2) {
            return;
        }

        class_1799 input = this.field_7809.method_5438(0);
        // A stack of more than one item is refused, so each click converts or consumes exactly one
        // item.
        if (!input.method_7960() && input.method_7947() > 1) {
            cir.setReturnValue(false);
            return;
        }

        if (EnchantingBookRules.isTomeOfRenewal(input)) {
            AtomicLong gameTime = new AtomicLong(-1L);
            this.field_7813.method_17393((world, pos) -> gameTime.set(world.method_75260()));
            // A click on the same tick as the insert is refused. If no world is present, no time is
            // known and the click is let through to the server's handler.
            if (gameTime.get() != -1L && gameTime.get() == this.evlanex$tomeInsertedAt) {
                cir.setReturnValue(false);
                return;
            }

            // Without a remembered input there is nothing to reroll, so the tome is not consumed.
            if (this.evlanex$lastEnchantInput.method_7960()) {
                cir.setReturnValue(false);
                return;
            }

            // Snapshot the current options and the seed first, so that one later Reversal can
            // restore them.
            this.evlanex$capturePreviousOptions();
            // The seed shift depends on the button, so the three buttons reroll to different
            // option sets. The nested method_7609 call then rebuilds the options from the last
            // real input.
            this.field_7814.method_17404(this.field_7814.method_17407() + 31 + id);
            this.evlanex$rerollFromTome = true;
            ((class_1718) (Object) this).method_7609(this.field_7809);
            this.evlanex$rerollFromTome = false;

            // The tome is used up unless method_56992 returns true, and an emptied stack is
            // replaced with the empty stack.
            if (!player.method_56992()) {
                input.method_7934(1);
                if (input.method_7960()) {
                    this.field_7809.method_5447(0, class_1799.field_8037);
                }
            }
            this.field_7809.method_5431();
            cir.setReturnValue(true);
            return;
        }

        if (EnchantingBookRules.isTomeOfReversal(input)) {
            AtomicLong gameTime = new AtomicLong(-1L);
            this.field_7813.method_17393((world, pos) -> gameTime.set(world.method_75260()));
            if (gameTime.get() != -1L && gameTime.get() == this.evlanex$tomeInsertedAt) {
                cir.setReturnValue(false);
                return;
            }

            // Reversal works only once per Renewal, because clearing the flag below invalidates
            // the snapshot.
            if (!this.evlanex$hasPreviousOptions) {
                cir.setReturnValue(false);
                return;
            }

            // The restored seed puts back the snapshot's seed, so later picks match the restored
            // options.
            System.arraycopy(this.evlanex$previousPower, 0, this.field_7808, 0, 3);
            System.arraycopy(this.evlanex$previousId, 0, this.field_7812, 0, 3);
            System.arraycopy(this.evlanex$previousLevel, 0, this.field_7810, 0, 3);
            this.field_7814.method_17404(this.evlanex$previousSeed);
            this.evlanex$hasPreviousOptions = false;

            if (!player.method_56992()) {
                input.method_7934(1);
                if (input.method_7960()) {
                    this.field_7809.method_5447(0, class_1799.field_8037);
                }
            }
            this.field_7809.method_5431();
            cir.setReturnValue(true);
            return;
        }

        if (EnchantingBookRules.isSpecializedBook(input)) {
            int required = id + 1;
            class_1799 lapis = this.field_7809.method_5438(1);
            boolean creative = player.method_56992();

            // Option n costs n of field_7520 and n items from slot 1, unless method_56992 is true.
            // An option shown as unavailable for too few shelves (field_7810 of -1) is refused.
            if (this.field_7810[id] == -1 || !creative && (player.field_7520 < required || lapis.method_7947() < required)) {
                cir.setReturnValue(false);
                return;
            }

            class_2378<class_1887> enchantRegistry = player.method_73183().method_30349().method_30530(class_7924.field_41265);
            class_1799 probe = EnchantingBookRules.getProbeStackForSpecializedBook(input);
            if (probe == null) {
                cir.setReturnValue(false);
                return;
            }

            // The candidate list is built the same way as in evlanex$bookRules, so the same seed
            // gives the same index.
            List<class_1889> options = evlanex$getSpecializedOptions(required, probe, enchantRegistry);
            if (options.isEmpty()) {
                cir.setReturnValue(false);
                return;
            }

            // Reseeding with seed + id picks what option id showed.
            this.field_7811.method_43052((long) this.field_7814.method_17407() + id);
            class_1889 picked = options.get(this.field_7811.method_43048(options.size()));
            // The new book replaces the input in slot 0. The RETURN hook does not run after this
            // HEAD return, so the option's cost is stored here.
            class_1799 output = class_1890.method_61711(picked);
            evlanex$markOptionCost(output, required);
            EnchantedBookTextureHelper.apply(output);
            this.field_7809.method_5447(0, output);

            if (!creative) {
                // method_7286 receives the input and the option number, and the items in slot 1
                // drop by that same number. For example, option 3 takes 3 and an emptied slot 1 is
                // set to the empty stack.
                player.method_7286(input, required);
                lapis.method_7934(required);
                if (lapis.method_7960()) {
                    this.field_7809.method_5447(1, class_1799.field_8037);
                }
            }

            // Advancing the seed by one and rerunning method_7609 shows a fresh set of options for
            // the new item in slot 0.
            this.field_7814.method_17404(this.field_7814.method_17407() + 1);
            this.field_7809.method_5431();
            ((class_1718) (Object) this).method_7609(this.field_7809);
            cir.setReturnValue(true);
            return;
        }

        // Only input matching class_1802.field_8529 falls through to the original method; anything
        // else is refused.
        if (!input.method_31574(class_1802.field_8529)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_7604(Lnet/minecraft/class_1657;I)Z", at = @At("RETURN"))
    private void evlanex$applyEnchantedBookTexture(class_1657 player, int id, CallbackInfoReturnable<Boolean> cir) {
        // A refused click leaves slot 0 untouched.
        if (!cir.getReturnValue()) {
            return;
        }

        class_1799 out = this.field_7809.method_5438(0);
        // The cost tag is added only to an output matching class_1802.field_8598, while the
        // texture helper runs for any output.
        if (out.method_31574(class_1802.field_8598) && id >= 0 && id <= 2) {
            evlanex$markOptionCost(out, id + 1);
        }

        EnchantedBookTextureHelper.apply(out);
    }

    /**
     * Reads the custom-data component, or the default value when none is set, writes the cost as
     * an int under ENCHANT_OPTION_COST_KEY, and stores the tag back on the stack.
     */
    @Unique
    private static void evlanex$markOptionCost(class_1799 out, int cost) {
        class_9279 custom = out.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = custom.method_57461();
        tag.method_10569(ENCHANT_OPTION_COST_KEY, cost);
        out.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    /**
     * Builds the candidates with method_8229 at level `required`, using a new
     * class_1802.field_8529 stack and all registry entries. It keeps only the enchantments whose
     * method_58444 accepts the probe, so the result can be empty.
     */
    @Unique
    private List<class_1889> evlanex$getSpecializedOptions(int required, class_1799 probe, class_2378<class_1887> enchantRegistry) {
        List<class_1889> source = class_1890.method_8229(required, new class_1799(class_1802.field_8529), enchantRegistry.method_42017().map(entry -> entry));
        List<class_1889> filtered = new ArrayList<>();
        for (class_1889 entry : source) {
            if (entry.comp_3486().comp_349().method_58444(probe)) {
                filtered.add(entry);
            }
        }

        return filtered;
    }

    /**
     * Caps the tier by shelf count and then filters the candidates by each enchantment's
     * method_8183 value: tier 1 keeps 2 or less, tier 2 keeps exactly 3, and tier 3 keeps 4 or
     * more. For example, option 3 with 7 shelves drops to tier 2 and then to tier 1. If the filter
     * removes everything, the whole unfiltered list is returned instead.
     */
    @Unique
    private List<class_1889> evlanex$getTieredOptions(int option, int shelves, class_2378<class_1887> enchantRegistry) {
        int effectiveTier = option;
        if (effectiveTier >= 3 && shelves < 15) {
            effectiveTier = 2;
        }
        if (effectiveTier >= 2 && shelves < 10) {
            effectiveTier = 1;
        }

        List<class_1889> source = class_1890.method_8229(option, new class_1799(class_1802.field_8529), enchantRegistry.method_42017().map(entry -> entry));
        List<class_1889> filtered = new ArrayList<>();

        for (class_1889 entry : source) {
            int max = entry.comp_3486().comp_349().method_8183();
            if (effectiveTier == 1 && max <= 2) {
                filtered.add(entry);
            } else if (effectiveTier == 2 && max == 3) {
                filtered.add(entry);
            } else if (effectiveTier == 3 && max >= 4) {
                filtered.add(entry);
            }
        }

        return filtered.isEmpty() ? source : filtered;
    }

    @Unique
    private void evlanex$capturePreviousOptions() {
        this.evlanex$previousPower = this.field_7808.clone();
        this.evlanex$previousId = this.field_7812.clone();
        this.evlanex$previousLevel = this.field_7810.clone();
        this.evlanex$previousSeed = this.field_7814.method_17407();
        this.evlanex$hasPreviousOptions = true;
    }

    /**
     * Counts bookshelves around the table at heights 0 and 1. A direction counts only when both
     * blocks directly beside the table pass method_22347. Each straight direction checks two
     * blocks two steps out, and each diagonal checks six: its corner and the two blocks beside the
     * corner. The maximum is 4 × 2 + 4 × 6 = 32.
     */
    private static int evlanex$countBookshelves(class_1937 world, class_2338 tablePos) {
        int count = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if ((dx != 0 || dz != 0) && world.method_22347(tablePos.method_10069(dx, 0, dz)) && world.method_22347(tablePos.method_10069(dx, 1, dz))) {
                    count += evlanex$isBookshelf(world, tablePos.method_10069(dx * 2, 0, dz * 2));
                    count += evlanex$isBookshelf(world, tablePos.method_10069(dx * 2, 1, dz * 2));
                    if (dx != 0 && dz != 0) {
                        count += evlanex$isBookshelf(world, tablePos.method_10069(dx * 2, 0, dz));
                        count += evlanex$isBookshelf(world, tablePos.method_10069(dx * 2, 1, dz));
                        count += evlanex$isBookshelf(world, tablePos.method_10069(dx, 0, dz * 2));
                        count += evlanex$isBookshelf(world, tablePos.method_10069(dx, 1, dz * 2));
                    }
                }
            }
        }

        return count;
    }

    /**
     * Returns 1 when the block state matches class_2246.field_10504 and 0 otherwise, so the
     * results can be summed.
     */
    private static int evlanex$isBookshelf(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_27852(class_2246.field_10504) ? 1 : 0;
    }
}
