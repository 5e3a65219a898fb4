// Stand-in of the game client: object lookup.
package net.unethicalite.api.entities;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.TileObject;

/** Object lookup. */
public class TileObjects
{
    public static TileObject getNearest(int id)
    {
        Client client = Client.current();
        TileObject nearest = null;
        // Searches only the game objects list, while the library's lookup also covers wall, ground
        // and decorative objects.
        for (GameObject object : client.objects)
        {
            if (object.getId() == id && (nearest == null
                || object.getWorldLocation().distanceTo(client.playerLocation) < nearest.getWorldLocation().distanceTo(client.playerLocation)))
            {
                nearest = object;
            }
        }
        return nearest;
    }
}
