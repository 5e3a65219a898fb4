// Stand-in of the game client: skills.
package net.runelite.api;

/** Skills. */
public enum Skill
{
    AGILITY
}
