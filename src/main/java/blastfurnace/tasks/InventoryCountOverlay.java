/*
 * Paints a number over inventory slots whose item id is one of four ids held in constants[0] to
 * constants[3], and draws nothing on any other slot. The number is the amount from TaskContext's
 * getCoalBag(), read again on each render call, so it follows the tracker without any state kept
 * here. showOnInventory() in the constructor limits the per-item callbacks to the inventory.
 */
package blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.TextComponent;

@Singleton
public class InventoryCountOverlay extends WidgetItemOverlay
{
    @Inject
    private SquireBlastFurnace furnace;
    @Inject
    private SquireBlastFurnaceConfig config;
    @Inject
    private TaskContext tracker;
    private static int[] constants;
	
    @Override
    public void renderItemOverlay(final Graphics2D graphics, final int i, final WidgetItem widgetItem) {
        // Skips the slot unless i matches one of the four listed ids, so an item outside the list
        // gets nothing drawn.
        if (notEquals(i, InventoryCountOverlay.constants[0]) && notEquals(i, InventoryCountOverlay.constants[1]) && notEquals(i, InventoryCountOverlay.constants[2]) && notEquals(i, InventoryCountOverlay.constants[3])) {
            return;
        }
        final Rectangle canvasBounds = widgetItem.getCanvasBounds();
        final TextComponent text = new TextComponent();
        // Anchors the text near the slot's top-left corner: with constants[4]=1 and
        // constants[5]=8, a slot at (560, 210) puts the text at (559, 218).
        text.setPosition(new Point(canvasBounds.x - InventoryCountOverlay.constants[4], canvasBounds.y + InventoryCountOverlay.constants[5]));
        text.setColor(ColorScheme.BRAND_ORANGE);
        text.setText(Integer.toString(this.tracker.getCoalBag().getAmount()));
        text.render(graphics);
    }
	
    private static boolean notEquals(final int i, final int j) {
        return i != j;
    }
    
    InventoryCountOverlay() {
        this.showOnInventory();
    }
    
    private static void initConstants() {
        (InventoryCountOverlay.constants = new int[6])[0] = 764;
        InventoryCountOverlay.constants[1] = 12019;
        InventoryCountOverlay.constants[2] = 25627;
        InventoryCountOverlay.constants[3] = 24480;
        InventoryCountOverlay.constants[4] = 1;
        InventoryCountOverlay.constants[5] = 8;
    }
    
    static {
        initConstants();
    }
}
