package blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

public class FurnaceCondition {

    private static final WorldPoint furnaceLocation = new WorldPoint(1942, 4967, 0);
    @Inject
    private SmithingProfitCalculator helper;
    @Inject
    private SquireBlastFurnaceConfig config;
    private boolean enabled = Boolean.parseBoolean("false");

    public boolean isEnabled() {
        int tmp = enabled ? 1 : 0;
        {
            return (tmp & 1) != 0;
        }
    }

    public FurnaceCondition setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isNearFurnace() {
        Player player = Players.getLocal();
        if (player == null)
            return false;

        int distance = player.getWorldLocation().distanceTo(furnaceLocation);
        int tmp = distance < 2 ? 1 : 0;
        {
            return (tmp & 1) != 0;
        }
    }


    public boolean hasStaminaSurplus() {
        if (!config.useStams()) {
            int tmp = 1;
            {
                return (tmp & 1) != 0;
            }

        }

        int tmp = (Movement.getRunEnergy() - helper.calcProfit()) > config.requireStaminaThreshold() ? 1 : 0;
        {
            return (tmp & 1) != 0;
        }
    }

}
