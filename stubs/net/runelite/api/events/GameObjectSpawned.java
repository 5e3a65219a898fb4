// Stand-in of the game client: the object spawn event.
package net.runelite.api.events;

import net.runelite.api.GameObject;

/** Posted when a game object appears. */
public class GameObjectSpawned
{
    private final GameObject object;

    public GameObjectSpawned(GameObject object)
    {
        this.object = object;
    }

    public GameObject getGameObject()
    {
        return object;
    }
}
