// Stand-in of the game client: an object on a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/** An object on a tile. */
public class TileObject
{
    private final int id;
    private final WorldPoint location;

    public TileObject(int id, WorldPoint location)
    {
        this.id = id;
        this.location = location;
    }

    public int getId()
    {
        return id;
    }

    public WorldPoint getWorldLocation()
    {
        return location;
    }

    public void interact(int op)
    {
        Client.current().act("object " + id + " op " + op);
    }
}
