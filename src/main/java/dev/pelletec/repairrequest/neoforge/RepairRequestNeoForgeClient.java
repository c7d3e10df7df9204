/*
 * Runs only on the physical client and subscribes on the mod bus. It binds the repair request menu
 * type to RepairRequestScreen, so that when the server opens that menu the client builds the
 * matching screen from the synced menu, player inventory and title.
 */
package dev.pelletec.repairrequest.neoforge;

import dev.pelletec.repairrequest.client.RepairRequestScreen;
import dev.pelletec.repairrequest.registry.RepairRequestRegistries;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "repair_request", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class RepairRequestNeoForgeClient {
    private RepairRequestNeoForgeClient() {
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(RepairRequestRegistries.REPAIR_REQUEST_MENU.get(),
                (menu, inventory, title) -> new RepairRequestScreen(menu, inventory, title));
    }
}
