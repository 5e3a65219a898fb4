// Stand-in of the game client: item container ids.
package net.runelite.api;

/** Item container ids. */
public enum InventoryID
{
    INVENTORY,
    EQUIPMENT,
    BANK
}
