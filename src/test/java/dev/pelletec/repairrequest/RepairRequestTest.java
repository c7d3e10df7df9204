/*
 * Drives the repair menu end to end on a server player. JUnit makes a new instance for each test,
 * and its fields load the mods on first use, right-click a repairman to open the menu, and keep
 * the inventory and the input, payment and result slots. Tests fill slots, take or shift-click the
 * result, press or render the screen, then check damage, counts and drawn text. Loading, the mod
 * list, the config and Minecraft's screen are shared between tests. Player, menu and money holder
 * are new for each test.
 */
package dev.pelletec.repairrequest;

import static dev.pelletec.repairrequest.example.RepairExample.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.pelletec.repairrequest.registry.RepairRequestRegistries;

import io.github.lightman314.lightmanscurrency.api.money.MoneyAPI;
import io.github.lightman314.lightmanscurrency.api.money.value.builtin.CoinValue;

import java.nio.file.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.*;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RepairRequestTest {
    private final ServerPlayer player = new ServerPlayer(new Level(false));
    /**
     * Must run after player and before the slot fields, which read the containerMenu that this
     * click opens; CONSUME is the server-side success result.
     */
    private final boolean opened = rightClick(this.player, InteractionHand.MAIN_HAND, repairman()).getCancellationResult() == InteractionResult.CONSUME;
    private final Container inventory = this.player.getInventory();
    private final Slot input = this.player.containerMenu.getSlot(0);
    private final Slot payment = this.player.containerMenu.getSlot(1);
    private final Slot result = this.player.containerMenu.getSlot(2);

    private static VillagerProfession repairman() {
        loadMods();
        return RepairRequestRegistries.REPAIRMAN.get();
    }

    private void put(int damage, int emeralds) {
        this.input.set(damagedSword(damage));
        this.payment.set(new ItemStack(Items.EMERALD, emeralds));
    }

    @Test
    void loadingRegistersTheRepairmanOnEveryAnvilState() {
        var poi = BuiltInRegistries.POINT_OF_INTEREST_TYPE.holders().findFirst().orElseThrow();
        // Three anvil blocks with four facings each make the 12 states.
        assertTrue(poi.is(RepairRequestRegistries.REPAIRMAN_POI_KEY) && poi.value().matchingStates().size() == 12);
        // Same states under another id, so the job-site checks must go by the holder's id.
        var other = new Holder<>(ResourceLocation.withDefaultNamespace("armorer"), poi.value());
        assertTrue(repairman().heldJobSite().test(poi) && repairman().acquirableJobSite().test(poi));
        assertFalse(repairman().heldJobSite().test(other) || repairman().acquirableJobSite().test(other));
    }

    @Test
    void onlyAMainHandServerClickOnARepairmanOpensTheMenu() {
        ServerPlayer other = new ServerPlayer(new Level(false));
        ServerPlayer client = new ServerPlayer(new Level(true));
        assertFalse(rightClick(other, InteractionHand.OFF_HAND, repairman()).isCanceled());
        assertFalse(rightClick(other, InteractionHand.MAIN_HAND, VillagerProfession.NONE).isCanceled());
        // A client-side main-hand click is cancelled too, yet, as checked below, it opens no menu.
        assertTrue(rightClick(client, InteractionHand.MAIN_HAND, repairman()).isCanceled());
        assertTrue(this.opened && other.containerMenu == null && client.containerMenu == null);
    }

    @Test
    void emeraldsInThePaymentSlotPayForTheResult() {
        put(130, 5);
        // Taking the result charges 3 of the 5 emeralds. Each emerald repairs 64, as 130 to 66
        // below shows, so three cover 130.
        this.result.onTake(this.player, this.result.remove(1));
        assertEquals(2, this.payment.getItem().getCount());
        assertFalse(this.input.hasItem());
        put(130, 1);
        assertEquals(66, this.result.getItem().getDamageValue());
        put(130, 0);
        assertFalse(this.result.hasItem() || this.result.mayPickup(this.player));
        put(0, 5);
        assertFalse(this.result.hasItem() || this.result.mayPickup(this.player));
        assertFalse(this.payment.mayPlace(new ItemStack(Items.STICK, 1)) || this.input.mayPlace(new ItemStack(Items.STICK, 1)));
    }

    @Test
    void shiftClickRoutesItemsAndChargesTheResultOnce() {
        // Inventory slots 9 to 11 are menu slots 3 to 5, right after the three repair slots.
        this.inventory.setItem(9, new ItemStack(Items.EMERALD, 5));
        this.inventory.setItem(10, damagedSword(130));
        this.inventory.setItem(11, new ItemStack(Items.STICK, 3));
        for (int slot = 3; slot <= 5; slot++) {
            this.player.containerMenu.quickMoveStack(this.player, slot);
        }
        // The emeralds and the sword land in the payment and input slots. The sticks, which
        // neither slot takes, go to hotbar slot 0.
        assertTrue(this.inventory.getItem(0).is(Items.STICK) && this.input.hasItem());
        this.player.containerMenu.quickMoveStack(this.player, 2);
        // The repaired sword lands in inventory slot 8, and only 3 emeralds are charged.
        assertEquals(0, this.inventory.getItem(8).getDamageValue());
        assertEquals(2, this.payment.getItem().getCount());
        assertFalse(this.input.hasItem() || this.result.hasItem());
    }

    @Test
    void closingGivesInputAndPaymentBack() {
        put(130, 2);
        this.player.closeContainer();
        assertEquals(130, this.inventory.getItem(0).getDamageValue());
        assertEquals(2, this.inventory.getItem(1).getCount());
    }

    @Test
    void lightmansButtonsChargeOnlyWhatIsNeededAndPayable() {
        var screen = Minecraft.getInstance().screen;
        var buttons = screen.children();
        var money = MoneyAPI.getApi().GetPlayersMoneyHandler(this.player);
        money.insertMoney(CoinValue.fromNumber("main", 2500), false);
        put(200, 0);
        buttons.get(0).onPress();
        buttons.get(1).onPress();
        // 72 is 200 less 128, two units' worth of repair.
        assertEquals(72, this.input.getItem().getDamageValue());
        // Button state updates on tick. The 500 left after two units is under one unit, so both
        // buttons turn off and the press below does nothing.
        screen.tick();
        assertFalse(buttons.get(0).active || buttons.get(1).active);
        buttons.get(0).onPress();
        money.insertMoney(CoinValue.fromNumber("main", 5000), false);
        buttons.get(1).onPress();
        assertEquals(0, this.input.getItem().getDamageValue());
        // 7500 added less 3500 left is 4000 for the four units that 200 damage needs, so a unit
        // costs 1000 here.
        assertEquals(3500, money.getStoredMoney().valueOf(CoinValue.fromNumber("main", 0).getUniqueName()).getCoreValue());

        // The shared mod list gets the id back at once. Visibility changes only on tick, so the
        // buttons stay hidden.
        ModList.get().modIds.remove("lightmanscurrency");
        screen.tick();
        ModList.get().modIds.add("lightmanscurrency");
        assertFalse(buttons.get(0).visible || buttons.get(1).visible);
    }

    @Test
    void configFileSetsThePercentShownOnTheScreen(@TempDir Path configDir) throws Exception {
        Files.writeString(configDir.resolve("repair_request-common.toml"), "[repair]\nrepairMode = \"PERCENTAGE\"\npercentOfMaxDurabilityPerEmerald = 25.0");
        new ModContainer(RepairRequest.MOD_ID, configDir).registerConfig(ModConfig.Type.COMMON, RepairRequestConfig.SPEC);
        put(130, 0);
        // 25% of the iron sword's 250 durability is 62.5, shown as 63.
        assertEquals("[textures/gui/container/anvil.png, Repair Request, 63 per emerald]", render());
        this.input.set(ItemStack.EMPTY);
        RepairRequestConfig.REPAIR_MODE.set(RepairRequestConfig.RepairMode.FIXED);
        assertFalse(render().contains("per emerald"));
    }

    private static String render() {
        // A fresh GuiGraphics for each call, so the result holds only this render's texture paths
        // and texts.
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
        return graphics.strings.toString();
    }
}
