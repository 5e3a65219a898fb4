// Stand-in of the game client: known widgets.
package net.runelite.api.widgets;

/** Known widgets. */
public enum WidgetInfo
{
    BANK_DEPOSIT_INVENTORY
}
