// Stand-in of the game client: the overlay registry.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.inject.Singleton;

/** Holds the overlays to draw, in the order added. */
@Singleton
public class OverlayManager
{
    private final List<Overlay> overlays = new ArrayList<>();

    public void add(Overlay overlay)
    {
        overlays.add(overlay);
    }

    public void remove(Overlay overlay)
    {
        overlays.remove(overlay);
    }

    public List<Overlay> getOverlays()
    {
        return Collections.unmodifiableList(overlays);
    }
}
