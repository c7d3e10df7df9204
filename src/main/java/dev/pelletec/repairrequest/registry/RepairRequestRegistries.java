/*
 * Declares three deferred registers under the "repair_request" namespace for a menu type, a POI
 * type and a villager profession; their suppliers resolve only after register attaches them to the
 * mod bus. The profession finds its workstation through a POI key built apart from the
 * registration, and the POI accepts every anvil block state.
 */
package dev.pelletec.repairrequest.registry;

import com.google.common.collect.ImmutableSet;

import dev.pelletec.repairrequest.RepairRequest;
import dev.pelletec.repairrequest.menu.RepairRequestMenu;

import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RepairRequestRegistries {
    private static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(BuiltInRegistries.MENU, "repair_request");
    private static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(BuiltInRegistries.POINT_OF_INTEREST_TYPE, "repair_request");
    private static final DeferredRegister<VillagerProfession> PROFESSIONS =
            DeferredRegister.create(BuiltInRegistries.VILLAGER_PROFESSION, "repair_request");

    /**
     * MenuType takes RepairRequestMenu's (containerId, inventory) constructor as the factory the
     * client uses to rebuild the menu; the empty feature flag set keeps it always enabled.
     */
    public static final Supplier<MenuType<RepairRequestMenu>> REPAIR_REQUEST_MENU =
            MENUS.register("repair_request", () -> new MenuType<>(RepairRequestMenu::new, FeatureFlagSet.of()));

    /**
     * This key is built by hand rather than taken from the registration, so its path must stay
     * equal to the "repairman" name below or the profession predicates never match.
     */
    public static final ResourceKey<PoiType> REPAIRMAN_POI_KEY =
            ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, RepairRequest.id("repairman"));
    /**
     * One ticket per anvil means each anvil can be claimed by only one villager, within a valid
     * range of one block.
     */
    public static final Supplier<PoiType> REPAIRMAN_POI =
            POI_TYPES.register("repairman", () -> new PoiType(anvilStates(), 1, 1));
    /**
     * The two predicates test held and acquirable job sites; the empty sets mean no requested
     * items and no secondary POI blocks, and the toolsmith work sound is reused.
     */
    public static final Supplier<VillagerProfession> REPAIRMAN =
            PROFESSIONS.register("repairman", () -> new VillagerProfession("repairman",
                    poi -> poi.is(REPAIRMAN_POI_KEY),
                    poi -> poi.is(REPAIRMAN_POI_KEY),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.VILLAGER_WORK_TOOLSMITH));

    private RepairRequestRegistries() {
    }

    public static void register(IEventBus modBus) {
        MENUS.register(modBus);
        POI_TYPES.register(modBus);
        PROFESSIONS.register(modBus);
    }

    // Every block state of the three anvil variants serves as the repairman's workstation
    private static Set<BlockState> anvilStates() {
        // Each anvil has four horizontal facings, so this yields 3 × 4 = 12 states collected into
        // an immutable set.
        return Stream.of(Blocks.ANVIL, Blocks.CHIPPED_ANVIL, Blocks.DAMAGED_ANVIL)
                .map(Block::getStateDefinition)
                .flatMap(definition -> definition.getPossibleStates().stream())
                .collect(ImmutableSet.toImmutableSet());
    }
}
