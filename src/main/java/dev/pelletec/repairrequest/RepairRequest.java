/*
 * Fixes the mod's namespace and builds resource locations under it, so every id this mod creates
 * shares that namespace.
 */
package dev.pelletec.repairrequest;

import net.minecraft.resources.ResourceLocation;

public final class RepairRequest {
    public static final String MOD_ID = "repair_request";

    private RepairRequest() {
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
