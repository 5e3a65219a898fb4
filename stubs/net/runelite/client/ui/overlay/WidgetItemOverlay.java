// Stand-in of the game client: an overlay drawn on item slots.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.widgets.WidgetItem;

/** An overlay drawn on each item of the inventory and/or the open bank. */
public abstract class WidgetItemOverlay extends Overlay
{
    private boolean onInventory;
    private boolean onBank;

    /**
     * Slots come from a fixed grid here, not from the game's widgets: slot 5 is x 563+42=605, y
     * 213+36=249.
     */
    public static Rectangle inventorySlot(int i)
    {
        return new Rectangle(563 + (i % 4) * 42, 213 + (i / 4) * 36, 36, 32);
    }

    public static Rectangle bankSlot(int i)
    {
        return new Rectangle(20 + (i % 8) * 48, 150 + (i / 8) * 36, 36, 32);
    }

    protected void showOnInventory()
    {
        onInventory = true;
    }

    protected void showOnBank()
    {
        onBank = true;
    }

    public abstract void renderItemOverlay(Graphics2D graphics, int itemId, WidgetItem widgetItem);

    @Override
    public Dimension render(Graphics2D graphics)
    {
        Client client = Client.current();
        if (onInventory)
        {
            List<Item> items = client.inventory;
            for (int i = 0; i < items.size(); i++)
            {
                renderItemOverlay(graphics, items.get(i).getId(), new WidgetItem(items.get(i), inventorySlot(i)));
            }
        }
        if (onBank && client.bankOpen)
        {
            List<Item> items = client.bank;
            for (int i = 0; i < items.size(); i++)
            {
                renderItemOverlay(graphics, items.get(i).getId(), new WidgetItem(items.get(i), bankSlot(i)));
            }
        }
        return null;
    }
}
