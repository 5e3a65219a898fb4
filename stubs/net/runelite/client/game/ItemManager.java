// Stand-in of the game client: the item sprite source.
package net.runelite.client.game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.inject.Singleton;

/** Serves item images; the stand-in has no sprites, so outlines are slot borders. */
@Singleton
public class ItemManager
{
    public BufferedImage getItemOutline(int itemId, int quantity, Color color)
    {
        BufferedImage image = new BufferedImage(36, 32, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.drawRect(0, 0, 35, 31);
        graphics.dispose();
        return image;
    }
}
