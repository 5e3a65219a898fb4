// Stand-in of the game client: scene-to-canvas projection.
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

/** A top-down view: 16 px tiles, the player's tile centred at (256, 260), north up, on a 765x503 canvas. */
public class Perspective
{
    public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
    {
        if (point == null)
        {
            return null;
        }
        int x = 256 + (point.getSceneX() - 52) * 16;
        int y = 260 - (point.getSceneY() - 52) * 16;
        if (x < 0 || y < 0 || x >= 765 || y >= 503)
        {
            return null; // in the scene but off screen
        }
        return new Polygon(new int[] {x - 8, x + 8, x + 8, x - 8}, new int[] {y + 8, y + 8, y - 8, y - 8}, 4);
    }
}
