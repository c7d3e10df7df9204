/*
 * Runs the repair mod without a game. loadMods registers by hand what mod loading would. main then
 * finds the profession whose job site is the anvil's POI, right-clicks a villager of it and works
 * the opened menu's slots. It renders the screen into strings, takes the repaired result back into
 * the input slot and prints the damage left. With Lightman's Currency listed as loaded, it then
 * adds money and presses the screen's second button. loadMods must run before rightClick, since
 * the profession is read from the registry that loading fills.
 */
package dev.pelletec.repairrequest.example;

import dev.pelletec.repairrequest.RepairRequest;
import dev.pelletec.repairrequest.neoforge.*;

import io.github.lightman314.lightmanscurrency.api.money.MoneyAPI;
import io.github.lightman314.lightmanscurrency.api.money.coins.CoinAPI;
import io.github.lightman314.lightmanscurrency.api.money.value.builtin.CoinValue;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// Plays the host, then repairs a sword at a repairman.
public final class RepairExample {
    /**
     * Set on the first call, so repeated calls from main or from each test skip the loading.
     */
    private static boolean loaded;

    // NeoForge's loading, once per JVM.
    public static synchronized void loadMods() {
        if (loaded) {
            return;
        }
        loaded = true;
        // Listed before the mod is built, so the mod and RepairPayment see Lightman's Currency as
        // loaded.
        ModList.get().modIds.add("lightmanscurrency");
        // Builds the CoinAPI singleton now; its constructor registers the coin items, so later
        // lookups by id find them.
        CoinAPI.getApi();
        IEventBus modBus = BusBuilder.builder().build();
        ModList.get().modIds.add(RepairRequest.MOD_ID);
        // Active while the mod's constructor runs, with config looked up under the config folder.
        ModLoadingContext.get().activeContainer = new ModContainer(RepairRequest.MOD_ID, Path.of("config"));
        new RepairRequestNeoForge(modBus);
        // What @EventBusSubscriber(bus = MOD, value = CLIENT) does on a client.
        modBus.register(RepairRequestNeoForgeClient.class);
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterMenuScreensEvent());
    }

    public static PlayerInteractEvent.EntityInteract rightClick(ServerPlayer player, InteractionHand hand, VillagerProfession profession) {
        Villager villager = new Villager();
        villager.setVillagerData(new VillagerData(profession));
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, villager));
    }

    public static ItemStack damagedSword(int damage) {
        ItemStack sword = new ItemStack(Items.IRON_SWORD, 1);
        sword.setDamageValue(damage);
        return sword;
    }

    public static void main(String[] args) {
        loadMods();
        ServerPlayer player = new ServerPlayer(new Level(false));
        // As the villager AI does: it takes the profession that accepts its anvil's POI.
        var anvil = BuiltInRegistries.POINT_OF_INTEREST_TYPE.holders()
                .filter(poi -> poi.value().matchingStates().contains(Blocks.ANVIL.defaultBlockState())).findFirst().orElseThrow();
        rightClick(player, InteractionHand.MAIN_HAND, BuiltInRegistries.VILLAGER_PROFESSION.holders().map(Holder::value)
                .filter(profession -> profession.acquirableJobSite().test(anvil)).findFirst().orElseThrow());

        var slots = player.containerMenu.slots;
        slots.get(0).set(damagedSword(200));
        slots.get(1).set(new ItemStack(Items.EMERALD, 2));
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
        System.out.println("Screen: " + graphics.strings + "; sword damage 200");
        // Taken as a click would take it: remove, then onTake, which charges the emeralds. The
        // sword goes back to slot 0 for the money step.
        if (slots.get(2).mayPickup(player)) {
            ItemStack sword = slots.get(2).remove(1);
            slots.get(2).onTake(player, sword);
            slots.get(0).set(sword);
        }
        System.out.println("Took the result: damage " + slots.get(0).getItem().getDamageValue() + ", emeralds left " + slots.get(1).getItem().getCount());

        if (ModList.get().isLoaded("lightmanscurrency")) {
            var money = MoneyAPI.getApi().GetPlayersMoneyHandler(player);
            money.insertMoney(CoinValue.fromNumber("main", 5000), false);
            Minecraft.getInstance().screen.children().get(1).onPress();
            // A zero value in chain main is built only to get that chain's unique name.
            System.out.println("Repair All with 5 emerald coins: damage " + slots.get(0).getItem().getDamageValue()
                    + ", money left " + money.getStoredMoney().valueOf(CoinValue.fromNumber("main", 0).getUniqueName()).getCoreValue());
        }
    }
}
