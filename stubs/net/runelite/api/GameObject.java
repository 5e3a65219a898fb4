// Stand-in of the game client: a game object.
package net.runelite.api;

import java.awt.Shape;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

/** A game object whose clickbox is its tile. */
public class GameObject extends TileObject
{
    public GameObject(int id, WorldPoint location)
    {
        super(id, location);
    }

    public Shape getClickbox()
    {
        Client client = Client.current();
        return Perspective.getCanvasTilePoly(client, LocalPoint.fromWorld(client, getWorldLocation()));
    }
}
