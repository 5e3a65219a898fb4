// Stand-in of the game client: the local player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/** The local player, read from the client. */
public class Player
{
    private final Client client;

    public Player(Client client)
    {
        this.client = client;
    }

    public WorldPoint getWorldLocation()
    {
        return client.playerLocation;
    }

    public boolean isMoving()
    {
        return client.moving;
    }
}
