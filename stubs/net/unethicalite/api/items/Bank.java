// Stand-in of the game client: bank queries and actions.
package net.unethicalite.api.items;

import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;

/** Bank queries and actions; queries see nothing while the bank is closed. */
public class Bank
{
    public static boolean isOpen()
    {
        return Client.current().bankOpen;
    }

    public static Item getFirst(int... ids)
    {
        return isOpen() ? first(Client.current().bank, ids) : null;
    }

    public static boolean contains(int... ids)
    {
        return getFirst(ids) != null;
    }

    public static int getCount(int... ids)
    {
        ItemContainer bank = Client.current().getItemContainer(InventoryID.BANK);
        int count = 0;
        for (int id : ids)
        {
            count += bank == null ? 0 : bank.count(id);
        }
        return count;
    }

    public static void withdrawAll(int id, WithdrawMode mode)
    {
        Client.current().act("withdraw all " + id + " " + mode);
    }

    static Item first(List<Item> items, int... ids)
    {
        for (Item item : items)
        {
            for (int id : ids)
            {
                if (item.getId() == id)
                {
                    return item;
                }
            }
        }
        return null;
    }

    /** How items are withdrawn. */
    public enum WithdrawMode
    {
        DEFAULT
    }

    /** The inventory as seen while the bank is open. */
    public static class Inventory
    {
        public static Item getFirst(int... ids)
        {
            return isOpen() ? first(Client.current().inventory, ids) : null;
        }
    }
}
