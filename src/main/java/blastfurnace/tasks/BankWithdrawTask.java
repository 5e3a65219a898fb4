package blastfurnace.tasks;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

/**
 * Withdraws the whole stack of the first bank item matching any of the given ids, and returns
 * false without acting when none match; each call withdraws only that one item.
 */
public class BankWithdrawTask extends Task2 {

    private final int[] itemIds;

    public BankWithdrawTask(String name, int... itemIds) {
        super(name);
        this.itemIds = itemIds;
    }

    @Override
    public boolean execute(TaskContext ctx) {
        Item item = Bank.getFirst(itemIds);
        if (item == null)
            return false;

        Bank.withdrawAll(item.getId(), Bank.WithdrawMode.DEFAULT);
        return true;
    }

    public int[] getItemIds() {
        return itemIds;
    }
}
