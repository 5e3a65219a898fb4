/*
 * Declares the shared step objects the smelting routines hand out, and the two methods every
 * routine implements. Each constant pairs a name from Strings with a target: bank, belt and
 * bar-collect object ids, a tile for the bar wait, the deposit-inventory widget, or the item ids
 * to use or withdraw. A routine's findWidget reads the TaskContext and returns one of these steps,
 * and getTaskName gives the routine's name. Because the steps are static and shared, every routine
 * that returns, say, WITHDRAW_COAL hands back the very same instance.
 */
package blastfurnace.tasks;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;

/**
 * A smelting routine: picks the next step from the game state. Holds every step the routines
 * return.
 */
public abstract class BlastFurnaceBase
{
	public static final ObjectInteractTask OPEN_BANK = new ObjectInteractTask(Strings.openBankName, 26707);
	public static final ObjectInteractTask LOAD_CONVEYOR = new ObjectInteractTask(Strings.loadConveyorName, 9100);
	public static final ObjectInteractTask COLLECT_BARS = new ObjectInteractTask(Strings.collectBarsName, 9092);
	/**
	 * The one walking step: a fixed tile, not an object, so it is drawn by tile rather than by
	 * clickbox.
	 */
	public static final WalkTask WAIT_FOR_BARS = new WalkTask(Strings.waitForBarsName, new WorldPoint(1940, 4962, 0));
	public static final WidgetClickTask DEPOSIT_ITEMS = new WidgetClickTask(Strings.depositItemsName, WidgetInfo.BANK_DEPOSIT_INVENTORY);
	/**
	 * The empty, fill and check steps all target the same two item ids and differ only in their
	 * name.
	 */
	public static final ItemInteractTask EMPTY_COAL_BAG = new ItemInteractTask(Strings.emptyCoalBagName, 12019, 24480);
	public static final ItemInteractTask FILL_COAL_BAG = new ItemInteractTask(Strings.fillCoalBagName, 12019, 24480);
	public static final ItemInteractTask CHECK_COAL_BAG = new ItemInteractTask(Strings.checkCoalBagName, 12019, 24480);
	/**
	 * These ids match the ones InventoryTracker.hasGloves checks, and 776 below matches
	 * hasGauntlets, so equip steps and the inventory checks agree on which items count.
	 */
	public static final ItemInteractTask EQUIP_GLOVES = new ItemInteractTask(Strings.equipGlovesName, 1580, 27031);
	public static final ItemInteractTask EQUIP_MAX_CAPE = new ItemInteractTask(Strings.equipMaxCapeName, 13280);
	public static final ItemInteractTask EQUIP_SMITHING_CAPE = new ItemInteractTask(Strings.equipSmithingCapeName, 9795, 9796);
	public static final ItemInteractTask EQUIP_GAUNTLETS = new ItemInteractTask(Strings.equipGauntletsName, 776);
	public static final BankWithdrawTask WITHDRAW_COAL_BAG = new BankWithdrawTask(Strings.withdrawCoalBagName, 12019);
	public static final BankWithdrawTask WITHDRAW_COAL = new BankWithdrawTask(Strings.withdrawCoalName, 453);
	public static final BankWithdrawTask WITHDRAW_GLOVES = new BankWithdrawTask(Strings.withdrawGlovesName, 1580, 27031);
	public static final BankWithdrawTask WITHDRAW_MAX_CAPE = new BankWithdrawTask(Strings.withdrawMaxCapeName, 13280);
	public static final BankWithdrawTask WITHDRAW_SMITHING_CAPE = new BankWithdrawTask(Strings.withdrawSmithingCapeName, 9795, 9796);
	public static final BankWithdrawTask WITHDRAW_GAUNTLETS = new BankWithdrawTask(Strings.withdrawGauntletsName, 776);
	/**
	 * The ore ids in these withdraw steps match the ore ids of the ItemIdLookup entries: 444 gold,
	 * 440 steel, 447 mithril, 449 adamantite and 451 runite.
	 */
	public static final BankWithdrawTask WITHDRAW_GOLD_ORE = new BankWithdrawTask(Strings.withdrawGoldOreName, 444);
	public static final BankWithdrawTask WITHDRAW_ADAMANTITE_ORE = new BankWithdrawTask(Strings.withdrawAdamantiteOreName, 449);
	public static final BankWithdrawTask WITHDRAW_IRON_ORE = new BankWithdrawTask(Strings.withdrawIronOreName, 440);
	public static final BankWithdrawTask WITHDRAW_MITHRIL_ORE = new BankWithdrawTask(Strings.withdrawMithrilOreName, 447);
	public static final BankWithdrawTask WITHDRAW_RUNITE_ORE = new BankWithdrawTask(Strings.withdrawRuniteOreName, 451);

	/**
	 * Returns the next step this routine wants, decided from the context's inventory, equipment,
	 * furnace, bank and coal bag state.
	 */
	public abstract Task2 findWidget(TaskContext ctx);

	public abstract String getTaskName();
}
