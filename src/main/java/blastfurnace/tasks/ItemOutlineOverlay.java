/*
 * Guides a bank withdrawal step by marking bank slots. Nothing is stored between calls: each
 * render call reads the pending task again from FurnaceController, so the highlight follows it as
 * soon as it changes. The mark is the slot's plain canvas rectangle rather than an item-shaped
 * outline. showOnBank() in the constructor restricts the callbacks to bank items.
 */
package blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

/**
 * Outlines bank items whose id is listed by the pending BankWithdrawTask and writes the task's name
 * above them.
 */
@Singleton
public class ItemOutlineOverlay extends WidgetItemOverlay
{
    @Inject
    Client client;
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private ItemManager itemManager;
    @Inject
    private FurnaceController stateProvider;
    private static int[] constants;
	
    @Override
    public void renderItemOverlay(final Graphics2D graphics, final int i, final WidgetItem widgetItem) {
        final Task2 pending = this.stateProvider.getPending();
        // With no pending task there is no highlight at all.
        if (!isNull(pending)) {
            // constants[1] is 1 and constants[2] is 0, so this passes only when the pending task
            // is a BankWithdrawTask, which the cast on the next line relies on.
            if (!isZero(pending instanceof BankWithdrawTask ? ItemOutlineOverlay.constants[1] : ItemOutlineOverlay.constants[2])) {
                // noneMatch is true when no id in the task's list equals i, so slots holding items
                // the task does not ask for return here; an empty id list marks nothing.
                if (isNonZero(Arrays.stream(((BankWithdrawTask)pending).getItemIds()).noneMatch(n -> equal(n, i) ? (ItemOutlineOverlay.constants[1] != 0) : (ItemOutlineOverlay.constants[2] != 0)) ? 1 : 0)) {
                    return;
                }
                final Color brand_ORANGE = ColorScheme.BRAND_ORANGE;
                final Rectangle canvasBounds = widgetItem.getCanvasBounds();
                graphics.setColor(brand_ORANGE);
                graphics.draw(canvasBounds);
                final TextComponent text = new TextComponent();
                text.setColor(brand_ORANGE);
                text.setText(pending.getName());
                final FontMetrics fontMetrics = graphics.getFontMetrics();
                final int stringWidth = fontMetrics.stringWidth(pending.getName());
                final int height = fontMetrics.getHeight();
                // Centres the label over the slot and lifts it by half a text line, using integer
                // division by constants[0]=2: a slot at x=100 of width 36 with a 50-pixel-wide
                // name and a 16-pixel line height gives x=100+18-25=93 and y=slot.y-8.
                text.setPosition(new Point(canvasBounds.x + canvasBounds.width / ItemOutlineOverlay.constants[0] - stringWidth / ItemOutlineOverlay.constants[0], canvasBounds.y - height / ItemOutlineOverlay.constants[0]));
                text.render(graphics);
            }
        }
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean equal(final int i, final int j) {
        return i == j;
    }
    
    private static boolean isNonZero(final int i) {
        return i != 0;
    }
	
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    ItemOutlineOverlay() {
        this.showOnBank();
    }
    
    private static void initConstants() {
        (ItemOutlineOverlay.constants = new int[3])[0] = 2;
        ItemOutlineOverlay.constants[1] = 1;
        ItemOutlineOverlay.constants[2] = 0;
    }
    
    static {
        initConstants();
    }
}
