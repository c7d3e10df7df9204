// Stand-in for Minecraft.
package net.minecraft.world.entity.npc;

public class Villager {
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE);

    public VillagerData getVillagerData() { return this.villagerData; }
    public void setVillagerData(VillagerData villagerData) { this.villagerData = villagerData; }
}
