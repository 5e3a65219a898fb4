// Stand-in of the game client: an item stack.
package net.runelite.api;

import java.util.Arrays;

/** An item stack; the stand-in knows no item definitions, so it has no actions. */
public class Item
{
    private final int id;
    private final int quantity;

    public Item(int id, int quantity)
    {
        this.id = id;
        this.quantity = quantity;
    }

    public int getId()
    {
        return id;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public boolean hasAction(String action)
    {
        return false;
    }

    public void interact(String... actions)
    {
        Client.current().act("item " + id + " " + Arrays.toString(actions));
    }
}
