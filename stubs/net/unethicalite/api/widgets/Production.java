// Stand-in of the game client: the production interface.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;

/** The production interface. */
public class Production
{
    public static boolean isOpen()
    {
        return Client.current().productionOpen;
    }

    public static void choosePreviousOption()
    {
        Client.current().act("production: choose previous option");
    }
}
