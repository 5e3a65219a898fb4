// Stand-in of the game client: walking and running.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

/** Walking and running. */
public class Movement
{
    public static void setDestination(WorldPoint p)
    {
        Client.current().destination = p;
        Client.current().act("walk to " + p);
    }

    public static WorldPoint getDestination()
    {
        return Client.current().destination;
    }

    public static boolean isRunEnabled()
    {
        return Client.current().runEnabled;
    }

    public static int getRunEnergy()
    {
        return Client.current().runEnergy;
    }

    public static void toggleRun()
    {
        Client client = Client.current();
        // Run flips at once here, while the real client changes it only once the game applies the
        // click.
        client.runEnabled = !client.runEnabled;
        client.act("run " + (client.runEnabled ? "on" : "off"));
    }
}
