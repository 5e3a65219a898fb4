// Stand-in of the game client: an item container.
package net.runelite.api;

import java.util.List;

/** A view over a list of items. */
public class ItemContainer
{
    private final List<Item> items;

    public ItemContainer(List<Item> items)
    {
        this.items = items;
    }

    public Item[] getItems()
    {
        return items.toArray(new Item[0]);
    }

    public int count(int id)
    {
        int count = 0;
        for (Item item : items)
        {
            if (item.getId() == id)
            {
                count += item.getQuantity();
            }
        }
        return count;
    }

    public boolean contains(int id)
    {
        return count(id) > 0;
    }
}
