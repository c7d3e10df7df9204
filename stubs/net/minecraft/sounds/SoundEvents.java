// Stand-in for Minecraft.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String VILLAGER_WORK_TOOLSMITH = "entity.villager.work_toolsmith";
}
