// Stand-in of the game client: an item drawn in an interface slot.
package net.runelite.api.widgets;

import java.awt.Rectangle;
import net.runelite.api.Item;

/** An item drawn in an interface slot. */
public class WidgetItem
{
    private final Item item;
    private final Rectangle canvasBounds;

    public WidgetItem(Item item, Rectangle canvasBounds)
    {
        this.item = item;
        this.canvasBounds = canvasBounds;
    }

    public Rectangle getCanvasBounds()
    {
        return canvasBounds;
    }

    public int getQuantity()
    {
        return item.getQuantity();
    }

    public Widget getWidget()
    {
        return new Widget("item", item.getId(), canvasBounds);
    }
}
