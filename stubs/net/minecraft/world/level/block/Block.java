// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.stream.Stream;

import net.minecraft.world.level.block.state.*;

public class Block {
    /**
     * Every block gets four facing states here.
     */
    private final StateDefinition stateDefinition = new StateDefinition(
            Stream.of("north", "south", "west", "east").map(facing -> new BlockState(this, facing)).toList());

    public StateDefinition getStateDefinition() { return this.stateDefinition; }
    public BlockState defaultBlockState() { return this.stateDefinition.getPossibleStates().get(0); }
}
