package blastfurnace.tasks;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Production;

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
            return Boolean.parseBoolean("false");

        if (Production.isOpen()) {
            Production.choosePreviousOption();
            int tmp = 1;
            {
                return (tmp & 1) != 0;
            }

        }

        object.interact(0);
        return Boolean.parseBoolean("true");
    }

    public int getObjectId() {
        return objectId;
    }
}
