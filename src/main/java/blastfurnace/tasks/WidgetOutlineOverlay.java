/*
 * Highlights the interface widget named by the pending WidgetClickTask with a blue box and faint
 * blue fill over the widget's bounds, plus the task name in white centred above it. Each frame it
 * looks up the widget through the client by the task's WidgetInfo, so a widget that is not open
 * yields no drawing. DYNAMIC position with the ALWAYS_ON_TOP layer lets the box sit over the
 * game's own interfaces.
 */
package blastfurnace.tasks;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class WidgetOutlineOverlay extends Overlay
{
    private static int[] constants;
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private Client client;
    @Inject
    private FurnaceController stateProvider;
	
    @Override
    public Dimension render(final Graphics2D graphics) {
        final Task2 pending = this.stateProvider.getPending();
        if (isNull(pending)) {
            return null;
        }
        // Only WidgetClickTask is handled, and the cast on the next statement depends on this
        // check.
        if (isZero(pending instanceof WidgetClickTask ? 1 : 0)) {
            return null;
        }
        final Widget widget = this.client.getWidget(((WidgetClickTask)pending).getWidgetInfo());
        // getWidget returns null when that interface is not loaded, so nothing is drawn until it
        // is open.
        if (isNull(widget)) {
            return null;
        }
        final Color brand_BLUE = ColorScheme.BRAND_BLUE;
        final Rectangle bounds = widget.getBounds();
        graphics.setColor(brand_BLUE);
        graphics.draw(bounds);
        graphics.setColor(new Color(brand_BLUE.getRed(), brand_BLUE.getGreen(), brand_BLUE.getBlue(), WidgetOutlineOverlay.constants[0]));
        graphics.fill(bounds);
        final TextComponent text = new TextComponent();
        text.setColor(Color.WHITE);
        text.setText(pending.getName());
        final FontMetrics fontMetrics = graphics.getFontMetrics();
        final int stringWidth = fontMetrics.stringWidth(pending.getName());
        final int height = fontMetrics.getHeight();
        text.setPosition(new Point(bounds.x + bounds.width / WidgetOutlineOverlay.constants[1] - stringWidth / WidgetOutlineOverlay.constants[1], bounds.y - height / WidgetOutlineOverlay.constants[1]));
        text.render(graphics);
        return null;
    }
	
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    WidgetOutlineOverlay() {
        this.setPosition(OverlayPosition.DYNAMIC);
        this.setLayer(OverlayLayer.ALWAYS_ON_TOP);
    }
    
    private static void initConstants() {
        (WidgetOutlineOverlay.constants = new int[2])[0] = 20;
        WidgetOutlineOverlay.constants[1] = 2;
    }
	
    static {
        initConstants();
    }
}
