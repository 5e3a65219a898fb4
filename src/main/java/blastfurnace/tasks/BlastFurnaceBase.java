package blastfurnace.tasks;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;

/**
 * A smelting routine: picks the next step from the game state. Holds every step the routines
 * return.
 */
public abstract class BlastFurnaceBase
{
	public static final ObjectInteractTask OPEN_BANK = new ObjectInteractTask(Strings.decryptedString0, 26707);
	public static final ObjectInteractTask LOAD_CONVEYOR = new ObjectInteractTask(Strings.decryptedString1, 9100);
	public static final ObjectInteractTask COLLECT_BARS = new ObjectInteractTask(Strings.decryptedString2, 9092);
	public static final WalkTask WAIT_FOR_BARS = new WalkTask(Strings.decryptedString3, new WorldPoint(1940, 4962, 0));
	public static final WidgetClickTask DEPOSIT_ITEMS = new WidgetClickTask(Strings.decryptedString4, WidgetInfo.BANK_DEPOSIT_INVENTORY);
	public static final ItemInteractTask EMPTY_COAL_BAG = new ItemInteractTask(Strings.decryptedString5, 12019, 24480);
	public static final ItemInteractTask FILL_COAL_BAG = new ItemInteractTask(Strings.decryptedString6, 12019, 24480);
	public static final ItemInteractTask CHECK_COAL_BAG = new ItemInteractTask(Strings.decryptedString7, 12019, 24480);
	public static final ItemInteractTask EQUIP_GLOVES = new ItemInteractTask(Strings.decryptedString13, 1580, 27031);
	public static final ItemInteractTask EQUIP_MAX_CAPE = new ItemInteractTask(Strings.decryptedString15, 13280);
	public static final ItemInteractTask EQUIP_SMITHING_CAPE = new ItemInteractTask(Strings.decryptedString18, 9795, 9796);
	public static final ItemInteractTask EQUIP_GAUNTLETS = new ItemInteractTask(Strings.decryptedString19, 776);
	public static final BankWithdrawTask WITHDRAW_COAL_BAG = new BankWithdrawTask(Strings.decryptedString8, 12019);
	public static final BankWithdrawTask WITHDRAW_COAL = new BankWithdrawTask(Strings.decryptedString9, 453);
	public static final BankWithdrawTask WITHDRAW_GLOVES = new BankWithdrawTask(Strings.decryptedString10, 1580, 27031);
	public static final BankWithdrawTask WITHDRAW_MAX_CAPE = new BankWithdrawTask(Strings.decryptedString11, 13280);
	public static final BankWithdrawTask WITHDRAW_SMITHING_CAPE = new BankWithdrawTask(Strings.decryptedString12, 9795, 9796);
	public static final BankWithdrawTask WITHDRAW_GAUNTLETS = new BankWithdrawTask(Strings.decryptedString14, 776);
	public static final BankWithdrawTask WITHDRAW_COAL_FOR_GOLD = new BankWithdrawTask(Strings.decryptedString16, 444);
	public static final BankWithdrawTask runiteBars = new BankWithdrawTask(Strings.decryptedString17, 449);
	public static final BankWithdrawTask WITHDRAW_IRON_ORE = new BankWithdrawTask(Strings.decryptedString20, 440);
	public static final BankWithdrawTask WITHDRAW_MITHRIL_ORE = new BankWithdrawTask(Strings.decryptedString21, 447);
	public static final BankWithdrawTask WITHDRAW_RUNITE_ORE = new BankWithdrawTask(Strings.decryptedString22, 451);

	public abstract Task2 findWidget(TaskContext ctx);

	public abstract String getTaskName();
}
