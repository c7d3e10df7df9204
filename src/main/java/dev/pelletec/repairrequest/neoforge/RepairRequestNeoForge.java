/*
 * Wires the mod's registries and common config onto the mod bus, then listens on the game bus for
 * entity interactions. A main-hand click on a villager with the repairman profession cancels the
 * default interaction on both sides. On the server only, it opens the repair request menu, whose
 * open packet then drives the client screen.
 */
package dev.pelletec.repairrequest.neoforge;

import dev.pelletec.repairrequest.RepairRequestConfig;
import dev.pelletec.repairrequest.menu.RepairRequestMenu;
import dev.pelletec.repairrequest.registry.RepairRequestRegistries;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.npc.Villager;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@Mod("repair_request")
public final class RepairRequestNeoForge {
    private static final Component MENU_TITLE =
            Component.translatable("container.repair_request.repair_request");

    /**
     * The deferred registers must be attached to the mod bus before its registration events fire,
     * so this happens in the constructor.
     */
    public RepairRequestNeoForge(IEventBus modBus) {
        RepairRequestRegistries.register(modBus);
        ModLoadingContext.get()
                .getActiveContainer()
                .registerConfig(ModConfig.Type.COMMON, RepairRequestConfig.SPEC);
        NeoForge.EVENT_BUS.addListener(this::onEntityInteract);
    }

    private void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // The interact event fires once per hand, so filtering to the main hand keeps a single
        // click from opening the menu twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        if (!(event.getTarget() instanceof Villager villager)) {
            return;
        }

        // The comparison is by identity against the registered profession instance, which exists
        // only after registration has run.
        if (villager.getVillagerData().getProfession() != RepairRequestRegistries.REPAIRMAN.get()) {
            return;
        }

        // Replace the vanilla trading interaction with the repair request menu
        event.setCancellationResult(InteractionResult.sidedSuccess(event.getLevel().isClientSide()));
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server; cancelling on both sides keeps them from falling through to trading.
        event.setCanceled(true);

        // Only the server opens menus; openMenu assigns the container id and syncs the title to
        // the client.
        if (!event.getLevel().isClientSide() && event.getEntity() instanceof ServerPlayer player) {
            player.openMenu(new SimpleMenuProvider((containerId, inventory, openedBy) ->
                    new RepairRequestMenu(containerId, inventory), MENU_TITLE));
        }
    }
}
