package blastfurnace.tasks;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

/**
 * Sets the movement destination to a fixed point and always reports success; each call only sets
 * the destination and does not wait for arrival.
 */
public class WalkTask extends Task2 {

    private final WorldPoint destination;

    public WalkTask(String name, WorldPoint destination) {
        super(name);
        this.destination = destination;
    }

    @Override
    public boolean execute(TaskContext ctx) {
        Movement.setDestination(destination);
        return true;
    }

    public WorldPoint getDestination() {
        return destination;
    }
}
