// Stand-in of the game client: overlay layers.
package net.runelite.client.ui.overlay;

/** Which layer an overlay is drawn on. */
public enum OverlayLayer
{
    ABOVE_SCENE,
    ALWAYS_ON_TOP
}
