/*
 * Picks the next task for a bar type, adding capes, goldsmith gauntlets, gold ore and gold bars to
 * the base logic. findWidget first asks resolveFromBank for any missing gear; a null there means
 * gear is in place. It then checks whether the furnace's coal total is below what the threshold
 * needs, and walks furnace, bar and bank checks in order, ending at LOAD_CONVEYOR.
 */
package blastfurnace.tasks;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * Variant of {@link BankTaskBase} that also handles capes, goldsmith gauntlets,
 * gold ore and gold bars.
 */
public abstract class BankTaskExtended extends BankTaskBase
{
	private static final int COAL_BAG = 12019;
	private static final int OPEN_COAL_BAG = 24480;
	private static final int ICE_GLOVES = 1580;
	private static final int SMITHS_GLOVES_I = 27031;
	private static final int MAX_CAPE = 13280;
	private static final int SMITHING_CAPE = 9795;
	private static final int SMITHING_CAPE_T = 9796;
	private static final int GOLDSMITH_GAUNTLETS = 776;
	private static final int COAL = 453;
	private static final int GOLD_ORE = 444;
	private static final int GOLD_BAR = 2357;

	@Override
	public Task2 findWidget(TaskContext ctx)
	{
		Task2 result = resolveFromBank(ctx);
		if (result != null) return (result);

		InventoryTracker invs = ctx.getEquipmentHandler();
		// The coal multiplier depends on whether a smithing cape, or a max cape, is worn.
		int maxInv = (invs.hasItems(SMITHING_CAPE, SMITHING_CAPE_T, MAX_CAPE) ? 27 : 26);
		// With threshold 3, base level 1 and a cape worn, 27 * (3 - 1) = 54, so a coal total of 50
		// sets shouldOnlyStop.
		boolean shouldOnlyStop = ctx.getFurnaceHandler().getVarbitTotal(COAL) < maxInv * (getThreshold() - ctx.getFurnaceHandler().getBaseLevel());

		// This runs before any other check, so while gold ore is held LOAD_CONVEYOR is never
		// chosen unless hasGauntlets holds.
		if (ctx.getInventoryHandler().hasItems(GOLD_ORE) && !ctx.getEquipmentHandler().hasGauntlets()) {
			return (EQUIP_GAUNTLETS);
		}

		if (!ctx.getInventoryHandler().hasItems(COAL, GOLD_ORE)) {
			if (!ctx.getInventoryHandler().hasItems(getOreId()) || shouldOnlyStop) {
				// && binds tighter than ||. With a smithing cape worn (maxInv 27), the bag is also
				// emptied when the coal bag is not full.
				if (ctx.getFurnaceCondition().isNearFurnace() && (!ctx.getCoalBag().hasItem() || maxInv == 27 && !ctx.getCoalBag().isFull())) {
					return (EMPTY_COAL_BAG);
				}
				else if (ctx.getFurnaceCondition().isEnabled()) {
					return (WAIT_FOR_BARS);
				}
				else if (ctx.getFurnaceHandler().hasAny(getBarId(), GOLD_BAR)) {
					// Bars are collected only with gloves equipped, so a missing pair is equipped
					// first.
					if (!ctx.getEquipmentHandler().hasGloves()) {
						return (EQUIP_GLOVES);
					}
					return (COLLECT_BARS);
				}
				else if (ctx.getBankChecker().isBankReady()) {
					if (ctx.getInventoryHandler().hasItems(GOLD_BAR, getBarId(), getOreId())) {
						return (DEPOSIT_ITEMS);
					}
					else if (shouldOnlyStop && !ctx.getEquipmentHandler().hasGauntlets()) {
						return (EQUIP_GAUNTLETS);
					}
					else if (!ctx.getCoalBag().hasItem()) {
						// This branch runs only while the coal bag reports no item, so gold ore is
						// never withdrawn until the bag has been filled or checked.
						return (ctx.getCoalBag().isFull() ? FILL_COAL_BAG : CHECK_COAL_BAG);
					}
					else if (shouldOnlyStop) {
						return (WITHDRAW_GOLD_ORE);
					}
					else if (!ctx.getInventoryHandler().hasItems(getOreId())) {
						return (getFallback());
					}
				}
				return (OPEN_BANK);
			}
		}

		return (LOAD_CONVEYOR);
	}

	private Task2 resolveFromBank(TaskContext ctx)
	{
		if (!Inventory.contains(COAL_BAG, OPEN_COAL_BAG)) {
			return (Bank.isOpen() ? WITHDRAW_COAL_BAG : OPEN_BANK);
		}
		// Gloves count as present if held or equipped, checked through the equipment handler
		// rather than Equipment directly.
		if (!Inventory.contains(ICE_GLOVES, SMITHS_GLOVES_I) && !ctx.getEquipmentHandler().hasGloves()) {
			return (Bank.isOpen() ? WITHDRAW_GLOVES : OPEN_BANK);
		}
		// Max cape checks come before smithing cape checks, and a worn max cape also satisfies the
		// smithing cape checks below, so both capes are never pursued at once.
		if (ctx.getBankChecker().contains(MAX_CAPE)) {
			if (!Inventory.contains(MAX_CAPE)) {
				if (!Equipment.contains(MAX_CAPE)) {
					return (ctx.getBankChecker().isBankReady() ? WITHDRAW_MAX_CAPE : OPEN_BANK);
				}
			}
		}
		if (Inventory.contains(MAX_CAPE)) {
			if (!Equipment.contains(MAX_CAPE)) {
				return (EQUIP_MAX_CAPE);
			}
		}
		if (ctx.getBankChecker().contains(SMITHING_CAPE, SMITHING_CAPE_T)) {
			if (!Inventory.contains(SMITHING_CAPE, SMITHING_CAPE_T)) {
				if (!Equipment.contains(SMITHING_CAPE, SMITHING_CAPE_T, MAX_CAPE)) {
					return (Bank.isOpen() ? WITHDRAW_SMITHING_CAPE : OPEN_BANK);
				}
			}
		}
		if (Inventory.contains(SMITHING_CAPE, SMITHING_CAPE_T)) {
			if (!Equipment.contains(SMITHING_CAPE, SMITHING_CAPE_T, MAX_CAPE)) {
				return (EQUIP_SMITHING_CAPE);
			}
		}
		if (!Inventory.contains(GOLDSMITH_GAUNTLETS) && !ctx.getEquipmentHandler().hasGauntlets()) {
			return (Bank.isOpen() ? WITHDRAW_GAUNTLETS : OPEN_BANK);
		}
		// Reached only when gauntlets are held or worn, so equipping them here swaps them in for
		// missing gloves.
		if (!ctx.getEquipmentHandler().hasGloves() && !ctx.getEquipmentHandler().hasGauntlets()) {
			return (EQUIP_GAUNTLETS);
		}

		// Null tells findWidget that all gear is in place.
		return (null);
	}
}
