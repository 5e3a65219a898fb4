package blastfurnace.tasks;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Production;

/**
 * Clicks the first action of the nearest object with the given id, or, while a production menu is
 * open, picks the previous option in it instead.
 */
public class ObjectInteractTask extends Task2 {

    private final int objectId;

    public ObjectInteractTask(String name, int objectId) {
        super(name);
        this.objectId = objectId;
    }

    @Override
    public boolean execute(TaskContext ctx) {
        TileObject object = TileObjects.getNearest(objectId);
        if (object == null)
            return false;

        // This is checked after the lookup, so a missing object still returns false even when the
        // menu is open.
        if (Production.isOpen()) {
            Production.choosePreviousOption();
            return true;
        }

        object.interact(0);
        return true;
    }

    public int getObjectId() {
        return objectId;
    }
}
