package blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

/**
 * Answers two checks a caller can combine with an on/off flag that has a chainable setter. One
 * check is whether the local player stands close to a fixed world point. The other is whether
 * current run energy, minus the drain estimated by the injected calculator, stays above the
 * configured stamina threshold.
 */
public class FurnaceCondition {

    private static final WorldPoint furnaceLocation = new WorldPoint(1942, 4967, 0);
    @Inject
    private SmithingProfitCalculator helper;
    @Inject
    private SquireBlastFurnaceConfig config;
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public FurnaceCondition setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isNearFurnace() {
        Player player = Players.getLocal();
        // With no local player, such as before login, the player counts as not near.
        if (player == null)
            return false;

        int distance = player.getWorldLocation().distanceTo(furnaceLocation);
        // The limit of under 2 accepts the point itself and any tile one step away.
        return distance < 2;
    }


    public boolean hasStaminaSurplus() {
        if (!config.useStams()) {
            // With staminas turned off the energy check always passes.
            return true;
        }

        // The remainder must be strictly greater than the threshold: 60 energy with a drain of 15
        // and a threshold of 40 leaves 45, so this is true, while a threshold of 45 makes it
        // false.
        return (Movement.getRunEnergy() - helper.calcTripEnergyDrain()) > config.requireStaminaThreshold();
    }

}
