// Stand-in of the game client: inventory queries.
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.runelite.api.Item;

/** Inventory queries. */
public class Inventory
{
    public static Item getFirst(int... ids)
    {
        return Bank.first(Client.current().inventory, ids);
    }

    public static boolean contains(int... ids)
    {
        return getFirst(ids) != null;
    }

    public static boolean isFull()
    {
        return Client.current().inventory.size() >= 28;
    }
}
