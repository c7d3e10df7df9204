// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
    public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
        private final Player player;
        private final InteractionHand hand;
        /**
         * Any object here; NeoForge types it as Entity.
         */
        private final Object target;
        /**
         * Null until set here; NeoForge starts it at PASS.
         */
        private InteractionResult cancellationResult;

        public EntityInteract(Player player, InteractionHand hand, Object target) {
            this.player = player;
            this.hand = hand;
            this.target = target;
        }

        public Player getEntity() { return this.player; }
        public InteractionHand getHand() { return this.hand; }
        public Object getTarget() { return this.target; }
        public Level getLevel() { return this.player.level(); }
        public InteractionResult getCancellationResult() { return this.cancellationResult; }
        public void setCancellationResult(InteractionResult result) { this.cancellationResult = result; }
    }
}
