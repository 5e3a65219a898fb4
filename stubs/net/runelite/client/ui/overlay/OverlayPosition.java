// Stand-in of the game client: overlay positions.
package net.runelite.client.ui.overlay;

/** Where an overlay is placed. */
public enum OverlayPosition
{
    DYNAMIC,
    TOP_LEFT
}
