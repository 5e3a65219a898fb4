/*
 * Keeps one inventory item highlighted for an item step. The first slot whose id is in the task's
 * list is stored in the static selectedItem. After that, every call draws that stored item,
 * whichever slot the call was made for, so the choice carries across frames and slots. The pending
 * task is read again from FurnaceController on each call, and showOnInventory() keeps the
 * callbacks to the inventory.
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
import java.awt.image.BufferedImage;
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.widgets.WidgetItem;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.WidgetItemOverlay;
import net.runelite.client.ui.overlay.components.ImageComponent;
import net.runelite.client.ui.overlay.components.TextComponent;

/**
 * Draws an orange item outline on the inventory item for the pending ItemInteractTask and labels
 * it with the task's name.
 */
@Singleton
public class SelectedItemOverlay extends WidgetItemOverlay
{
    @Inject
    private FurnaceController stateProvider;
    /**
     * Set to true in the static block from constants[1]=1.
     */
    public static boolean selectionActive;
    @Inject
    private ItemManager itemManager;
    private static int[] constants;
    @Inject
    Client client;
    @Inject
    private SquireBlastFurnaceConfig config;
    // Once an item has been matched it keeps being outlined
    public static WidgetItem selectedItem;
	
    @Override
    public void renderItemOverlay(final Graphics2D graphics, final int i, WidgetItem selectedItem) {
        final Task2 pending = this.stateProvider.getPending();
        // n is the item id passed to getItemOutline; it starts as the callback's id and is
        // replaced by the stored item's id once one exists.
        int n = i;
        if (isNull(pending)) {
            return;
        }
        // Returns unless the pending task is an ItemInteractTask, which the cast below relies
        // on.
        if (isZero(pending instanceof ItemInteractTask ? SelectedItemOverlay.constants[1] : SelectedItemOverlay.constants[2])) {
            return;
        }
        // A stored item skips the id-list check entirely, so its outline is drawn even on a call
        // for a slot the task does not list.
        if (isNotNull(SelectedItemOverlay.selectedItem)) {
            selectedItem = SelectedItemOverlay.selectedItem;
            n = selectedItem.getWidget().getItemId();
        }
        else if (isNonZero(Arrays.stream(((ItemInteractTask)pending).getItemIds()).noneMatch(n2 -> equal(n2, i) ? (SelectedItemOverlay.constants[1] != 0) : (SelectedItemOverlay.constants[2] != 0)) ? 1 : 0)) {
            return;
        }
        // Writes back either the stored item or the newly matched one; a fresh match is the only
        // step where the static field gets its value.
        SelectedItemOverlay.selectedItem = selectedItem;
        final Color brand_ORANGE = ColorScheme.BRAND_ORANGE;
        final Rectangle canvasBounds = selectedItem.getCanvasBounds();
        // getItemOutline draws the shape of item n at its quantity in orange, so the outline
        // follows the sprite rather than the slot box.
        final BufferedImage itemOutline = this.itemManager.getItemOutline(n, selectedItem.getQuantity(), brand_ORANGE);
        final ImageComponent imageComponent = new ImageComponent(itemOutline);
        imageComponent.setPreferredLocation(new Point(canvasBounds.x, canvasBounds.y));
        imageComponent.render(graphics);
        final TextComponent text = new TextComponent();
        text.setColor(brand_ORANGE);
        text.setText(pending.getName());
        final FontMetrics fontMetrics = graphics.getFontMetrics();
        final int stringWidth = fontMetrics.stringWidth(pending.getName());
        final int height = fontMetrics.getHeight();
        text.setPosition(new Point(canvasBounds.x + canvasBounds.width / SelectedItemOverlay.constants[0] - stringWidth / SelectedItemOverlay.constants[0], canvasBounds.y - height / SelectedItemOverlay.constants[0]));
        text.render(graphics);
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean equal(final int i, final int j) {
        return i == j;
    }
    
    SelectedItemOverlay() {
        this.showOnInventory();
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int i) {
        return i != 0;
    }
    
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    private static void initConstants() {
        constants = new int[3];
        SelectedItemOverlay.constants[0] = 2;
        SelectedItemOverlay.constants[1] = 1;
        SelectedItemOverlay.constants[2] = 0;
    }
    
    static {
        initConstants();
        SelectedItemOverlay.selectionActive = (SelectedItemOverlay.constants[1] != 0);
    }
}
