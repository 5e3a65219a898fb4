/*
 * Marks the destination tile of the pending WalkTask: the tile polygon is outlined in the
 * progress-complete colour, filled with a faint version of it, and labelled with the task name
 * centred under it. Each frame the pending task comes from FurnaceController. Its world
 * destination is turned into a local scene point, then into a canvas polygon, and any step that
 * yields null stops drawing for that frame. DYNAMIC positioning places it in scene space.
 */
package blastfurnace.tasks;

import com.google.inject.Inject;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

public class TileOutlineOverlay extends Overlay
{
    @Inject
    private Client client;
    @Inject
    private SquireBlastFurnaceConfig config;
    private static int[] constants;
    @Inject
    private FurnaceController stateProvider;
    
    @Override
    public Dimension render(final Graphics2D graphics2D) {
        final Task2 pending = this.stateProvider.getPending();
        if (isNull(pending)) {
            return null;
        }
        // Only WalkTask is handled, and the cast below depends on this check.
        if (isZero(pending instanceof WalkTask ? 1 : 0)) {
            return null;
        }
        final Color progress_COMPLETE_COLOR = ColorScheme.PROGRESS_COMPLETE_COLOR;
        // fromWorld gives null when the destination lies outside the currently loaded scene.
        final LocalPoint fromWorld = LocalPoint.fromWorld(this.client, ((WalkTask)pending).getDestination());
        if (isNull(fromWorld)) {
            return null;
        }
        final Polygon canvasTilePoly = Perspective.getCanvasTilePoly(this.client, fromWorld);
        // A tile in the scene but off screen has no canvas polygon; nothing is drawn then either.
        if (isNull(canvasTilePoly)) {
            return null;
        }
        graphics2D.setColor(progress_COMPLETE_COLOR);
        graphics2D.draw(canvasTilePoly);
        // Alpha constants[0]=20 of 255 keeps the tile visible under the tint.
        graphics2D.setColor(new Color(progress_COMPLETE_COLOR.getRed(), progress_COMPLETE_COLOR.getGreen(), progress_COMPLETE_COLOR.getBlue(), TileOutlineOverlay.constants[0]));
        graphics2D.fill(canvasTilePoly);
        final TextComponent text = new TextComponent();
        final Rectangle bounds = canvasTilePoly.getBounds();
        final FontMetrics fontMetrics = graphics2D.getFontMetrics();
        final int stringWidth = fontMetrics.stringWidth(pending.getName());
        fontMetrics.getHeight();
        // Places the label centred under the tile: a polygon bounding box at x=200, width 64,
        // y=300, height 32 with a 50-pixel name gives (207, 332).
        text.setPosition(new Point(bounds.x + bounds.width / TileOutlineOverlay.constants[1] - stringWidth / TileOutlineOverlay.constants[1], bounds.y + bounds.height));
        text.setColor(progress_COMPLETE_COLOR);
        text.setText(pending.getName());
        text.render(graphics2D);
        return null;
    }
    
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    TileOutlineOverlay() {
        this.setPosition(OverlayPosition.DYNAMIC);
    }
    
    private static void initConstants() {
        (TileOutlineOverlay.constants = new int[2])[0] = 20;
        TileOutlineOverlay.constants[1] = 2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    static {
        initConstants();
    }
}
