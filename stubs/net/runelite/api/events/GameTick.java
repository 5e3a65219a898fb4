// Stand-in of the game client: the game tick event.
package net.runelite.api.events;

/** Posted once per game tick. */
public class GameTick
{
}
