// Stand-in of the game client: a tile of the loaded scene.
package net.runelite.api.coords;

import net.runelite.api.Client;

/** A tile of the 104x104 scene around the player. */
public class LocalPoint
{
    private final int sceneX;
    private final int sceneY;

    private LocalPoint(int sceneX, int sceneY)
    {
        this.sceneX = sceneX;
        this.sceneY = sceneY;
    }

    public int getSceneX()
    {
        return sceneX;
    }

    public int getSceneY()
    {
        return sceneY;
    }

    public static LocalPoint fromWorld(Client client, WorldPoint point)
    {
        WorldPoint player = client.playerLocation;
        if (point == null || point.getPlane() != player.getPlane())
        {
            return null;
        }
        int x = point.getX() - player.getX() + 52;
        int y = point.getY() - player.getY() + 52;
        if (x < 0 || y < 0 || x >= 104 || y >= 104)
        {
            return null;
        }
        return new LocalPoint(x, y);
    }
}
