/*
 * Marks the game object that the pending ObjectInteractTask points at: it outlines the object's
 * clickbox in blue, fills it with a faint blue, and writes the task name centred beneath it. Each
 * frame it reads the pending task from FurnaceController and resolves the task's object id through
 * GameObjectCache, so the highlight follows the task with no state kept here. DYNAMIC positioning
 * lets it draw at scene coordinates.
 */
package blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import net.runelite.api.GameObject;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class ObjectOutlineOverlay extends Overlay
{
    @Inject
    private SquireBlastFurnaceConfig config;
    private static int[] constants;
    @Inject
    private GameObjectCache objectProvider;
    @Inject
    private FurnaceController stateProvider;
    
    @Override
    public Dimension render(final Graphics2D graphics) {
        final Task2 pending = this.stateProvider.getPending();
        if (isNull(pending)) {
            return null;
        }
        // Only ObjectInteractTask is handled, and the cast below depends on this check.
        if (isZero(pending instanceof ObjectInteractTask ? 1 : 0)) {
            return null;
        }
        final Color blue = Color.BLUE;
        final GameObject object = this.objectProvider.getObject(((ObjectInteractTask)pending).getObjectId());
        final Shape clickbox = object.getClickbox();
        // Without a clickbox there is nothing to outline or place text against, so drawing stops
        // for this frame.
        if (isNull(clickbox)) {
            return null;
        }
        graphics.setColor(blue);
        graphics.draw(clickbox);
        // Uses the same hue with alpha constants[0]=20 out of 255, so the fill tints the object
        // lightly while the outline stays solid.
        graphics.setColor(new Color(blue.getRed(), blue.getGreen(), blue.getBlue(), ObjectOutlineOverlay.constants[0]));
        graphics.fill(clickbox);
        final TextComponent text = new TextComponent();
        final Rectangle bounds = object.getClickbox().getBounds();
        final FontMetrics fontMetrics = graphics.getFontMetrics();
        final int stringWidth = fontMetrics.stringWidth(pending.getName());
        fontMetrics.getHeight();
        // Centres the label horizontally and hangs it from the bottom edge: bounds at x=300, width
        // 80, y=150, height 60 with a 40-pixel name give (320, 210).
        text.setPosition(new Point(bounds.x + bounds.width / ObjectOutlineOverlay.constants[1] - stringWidth / ObjectOutlineOverlay.constants[1], bounds.y + bounds.height));
        text.setColor(blue);
        text.setText(pending.getName());
        text.render(graphics);
        return null;
    }
    
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    ObjectOutlineOverlay() {
        this.setPosition(OverlayPosition.DYNAMIC);
    }
    
    private static void initConstants() {
        (ObjectOutlineOverlay.constants = new int[2])[0] = 20;
        ObjectOutlineOverlay.constants[1] = 2;
    }
    
    static {
        initConstants();
    }
}
