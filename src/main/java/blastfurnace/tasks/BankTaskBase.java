package blastfurnace.tasks;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * Chooses the next task for a bar type; subclasses supply the item ids,
 * the threshold and the fallback task.
 */
public abstract class BankTaskBase extends BlastFurnaceBase
{
	private static final int COAL_BAG = 12019;
	private static final int OPEN_COAL_BAG = 24480;
	private static final int ICE_GLOVES = 1580;
	private static final int SMITHS_GLOVES_I = 27031;
	private static final int COAL = 453;

	@Override
	public Task2 findWidget(TaskContext ctx)
	{
		Task2 result = resolveFromBank(ctx);
		if (result != null) return (result);

		// The multiplier here is always 27. For example, threshold 4 and base level 2 give 54.
		boolean shouldOnlyStop = ctx.getFurnaceHandler().getVarbitTotal(COAL) < 27 * (getThreshold() - ctx.getFurnaceHandler().getBaseLevel());

		if (!Inventory.contains(COAL)) {
			if (!Inventory.contains(getOreId()) || shouldOnlyStop) {
				// Unlike the extended variant, this empties the bag only when the coal bag
				// is not full.
				if (ctx.getFurnaceCondition().isNearFurnace() && !ctx.getCoalBag().isFull()) {
					return (EMPTY_COAL_BAG);
				}
				else if (ctx.getFurnaceCondition().isEnabled()) {
					return (WAIT_FOR_BARS);
				}
				else if (ctx.getFurnaceHandler().hasAny(getBarId())) {
					return (COLLECT_BARS);
				}
				else if (ctx.getBankChecker().isBankReady()) {
					if (ctx.getInventoryHandler().hasItems(getBarId(), getOreId())) {
						return (DEPOSIT_ITEMS);
					}
					else if (ctx.getCoalBag().isFull()) {
						return (FILL_COAL_BAG);
					}
					else if (shouldOnlyStop) {
						return (WITHDRAW_COAL);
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

	/**
	 * Returned at the bank when the coal total is high enough and no ore is held.
	 */
	protected abstract Task2 getFallback();

	private Task2 resolveFromBank(TaskContext ctx)
	{
		if (!Inventory.contains(COAL_BAG, OPEN_COAL_BAG)) {
			return (Bank.isOpen() ? WITHDRAW_COAL_BAG : OPEN_BANK);
		}
		else if (!Inventory.contains(ICE_GLOVES, SMITHS_GLOVES_I)) {
			if (!Equipment.contains(ICE_GLOVES, SMITHS_GLOVES_I)) {
				return (Bank.isOpen() ? WITHDRAW_GLOVES : OPEN_BANK);
			}
		}
		else if (Inventory.contains(ICE_GLOVES, SMITHS_GLOVES_I)) {
			return (EQUIP_GLOVES);
		}

		return (null);
	}

	protected abstract int getBarId();
	public abstract int getOreId();
	protected abstract int getThreshold();
}
