// Stand-in of the game client: an interface widget.
package net.runelite.api.widgets;

import java.awt.Rectangle;
import net.runelite.api.Client;

/** An interface widget. */
public class Widget
{
    private final String name;
    private final int itemId;
    private final Rectangle bounds;

    public Widget(String name, int itemId, Rectangle bounds)
    {
        this.name = name;
        this.itemId = itemId;
        this.bounds = bounds;
    }

    public Rectangle getBounds()
    {
        return bounds;
    }

    public int getItemId()
    {
        return itemId;
    }

    public void interact(int op)
    {
        // Only hands a text line to Client.act, unlike a real widget click.
        Client.current().act("widget " + name + " op " + op);
    }
}
