// Stand-in of the game client: player lookup.
package net.unethicalite.api.entities;

import net.runelite.api.Client;
import net.runelite.api.Player;

/** Player lookup. */
public class Players
{
    public static Player getLocal()
    {
        return Client.current().getLocalPlayer();
    }
}
