// Stand-in of the game client: equipment queries.
package net.unethicalite.api.items;

import net.runelite.api.Client;

/** Equipment queries. */
public class Equipment
{
    public static boolean contains(int... ids)
    {
        return Bank.first(Client.current().equipment, ids) != null;
    }
}
