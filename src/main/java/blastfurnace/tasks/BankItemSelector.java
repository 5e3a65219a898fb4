/*
 * Picks a bank-side step with the unethicalite Inventory and Bank static APIs, taking only the
 * stamina state from the context. The constructor builds nine tasks per instance, each tied to a
 * one-id array. Four ids are each shared by a withdraw task and an interact task, and a fallback
 * interaction has its own id. findWidget first checks whether to deposit. With the bank open and
 * no stamina surplus, it prefers interacting with any of the four ids already held, in order. Next
 * it withdraws the first id the bank has, and last it falls back.
 */
package blastfurnace.tasks;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class BankItemSelector extends BlastFurnaceBase {
    /**
     * Arrays of length constants[7] write slots constants[1], [0], [9], [10] and [11], so
     * constants[7] must exceed each of those. Length constants[11] arrays write up to slot
     * constants[10], and length constants[0] arrays write slot constants[1].
     */
    private static int[] constants;
    /**
     * The four withdraw tasks match, id for id, the four inventoryItem tasks below. Changing one
     * id in the constructor without the other breaks that pairing.
     */
    private final Task2 bankItemOne;
    private final Task2 bankItemTwo;
    private final Task2 bankItemThree;
    private final Task2 bankItemFour;
    private final Task2 inventoryItemOne;
    private final Task2 inventoryItemTwo;
    private final Task2 inventoryItemThree;
    private final Task2 inventoryItemFour;
    /**
     * Returned only when the bank is open, no stamina surplus exists, and none of the four ids is
     * held or banked.
     */
    private final Task2 fallbackTask;


    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Each task gets its own newly allocated array, so no two tasks share an id array.
     */
    public BankItemSelector() {
        int[] arrn = new int[constants[0]];
        arrn[constants[1]] = constants[2];
        this.bankItemOne = new BankWithdrawTask(StringDecryptor.bankItemOneName, arrn);
        int[] arrn2 = new int[constants[0]];
        arrn2[constants[1]] = constants[3];
        this.bankItemTwo = new BankWithdrawTask(StringDecryptor.bankItemTwoName, arrn2);
        int[] arrn3 = new int[constants[0]];
        arrn3[constants[1]] = constants[4];
        this.bankItemThree = new BankWithdrawTask(StringDecryptor.bankItemThreeName, arrn3);
        int[] arrn4 = new int[constants[0]];
        arrn4[constants[1]] = constants[5];
        this.bankItemFour = new BankWithdrawTask(StringDecryptor.bankItemFourName, arrn4);
        int[] arrn5 = new int[constants[0]];
        arrn5[constants[1]] = constants[2];
        this.inventoryItemOne = new ItemInteractTask(StringDecryptor.inventoryItemOneName, arrn5);
        int[] arrn6 = new int[constants[0]];
        arrn6[constants[1]] = constants[3];
        this.inventoryItemTwo = new ItemInteractTask(StringDecryptor.inventoryItemTwoName, arrn6);
        int[] arrn7 = new int[constants[0]];
        arrn7[constants[1]] = constants[4];
        this.inventoryItemThree = new ItemInteractTask(StringDecryptor.inventoryItemThreeName, arrn7);
        int[] arrn8 = new int[constants[0]];
        arrn8[constants[1]] = constants[5];
        this.inventoryItemFour = new ItemInteractTask(StringDecryptor.inventoryItemFourName, arrn8);
        // Id constants[6] is used only here; findWidget never looks it up.
        int[] arrn9 = new int[constants[0]];
        arrn9[constants[1]] = constants[6];
        this.fallbackTask = new ItemInteractTask(StringDecryptor.fallbackTaskName, arrn9);
    }

    @Override
    public Task2 findWidget(final TaskContext ctx) {
        // The stamina-surplus deposit check adds id constants[8] to the four item ids. If it does
        // not deposit, the next branch still fails its surplus test, so the method returns null.
        if (isNonZero(ctx.getFurnaceCondition().hasStaminaSurplus() ? 1 : 0)) {
            final int[] array = new int[BankItemSelector.constants[7]];
            array[BankItemSelector.constants[1]] = BankItemSelector.constants[8];
            array[BankItemSelector.constants[0]] = BankItemSelector.constants[2];
            array[BankItemSelector.constants[9]] = BankItemSelector.constants[3];
            array[BankItemSelector.constants[10]] = BankItemSelector.constants[4];
            array[BankItemSelector.constants[11]] = BankItemSelector.constants[5];
            if (isNonZero(Inventory.contains(array) ? 1 : 0)) {
                return BlastFurnaceBase.DEPOSIT_ITEMS;
            }
        }
        // Needs the bank open and no stamina surplus; otherwise the else branch returns null.
        if (isNonZero(Bank.isOpen() ? 1 : 0) && !isNonZero(ctx.getFurnaceCondition().hasStaminaSurplus() ? 1 : 0)) {
            final int[] array2 = new int[BankItemSelector.constants[11]];
            array2[BankItemSelector.constants[1]] = BankItemSelector.constants[2];
            array2[BankItemSelector.constants[0]] = BankItemSelector.constants[3];
            array2[BankItemSelector.constants[9]] = BankItemSelector.constants[4];
            array2[BankItemSelector.constants[10]] = BankItemSelector.constants[5];
            // Deposits only when none of the four ids is held and the inventory is full, which
            // makes room before any withdrawal.
            if (isZero(Inventory.contains(array2) ? 1 : 0) && isNonZero(Inventory.isFull() ? 1 : 0)) {
                return BlastFurnaceBase.DEPOSIT_ITEMS;
            }
            // Held items come before banked ones, and id constants[2] before [3], [4] and [5]. The
            // first id found picks its interact task.
            final int[] array3 = new int[BankItemSelector.constants[0]];
            array3[BankItemSelector.constants[1]] = BankItemSelector.constants[2];
            if (isNonZero(Inventory.contains(array3) ? 1 : 0)) {
                return this.inventoryItemOne;
            }
            final int[] array4 = new int[BankItemSelector.constants[0]];
            array4[BankItemSelector.constants[1]] = BankItemSelector.constants[3];
            if (isNonZero(Inventory.contains(array4) ? 1 : 0)) {
                return this.inventoryItemTwo;
            }
            final int[] array5 = new int[BankItemSelector.constants[0]];
            array5[BankItemSelector.constants[1]] = BankItemSelector.constants[4];
            if (isNonZero(Inventory.contains(array5) ? 1 : 0)) {
                return this.inventoryItemThree;
            }
            final int[] array6 = new int[BankItemSelector.constants[0]];
            array6[BankItemSelector.constants[1]] = BankItemSelector.constants[5];
            if (isNonZero(Inventory.contains(array6) ? 1 : 0)) {
                return this.inventoryItemFour;
            }
            // Reached only when none of the four ids is held; the same order is then checked
            // against the bank.
            final int[] array7 = new int[BankItemSelector.constants[0]];
            array7[BankItemSelector.constants[1]] = BankItemSelector.constants[2];
            if (isNonZero(Bank.contains(array7) ? 1 : 0)) {
                return this.bankItemOne;
            }
            final int[] array8 = new int[BankItemSelector.constants[0]];
            array8[BankItemSelector.constants[1]] = BankItemSelector.constants[3];
            if (isNonZero(Bank.contains(array8) ? 1 : 0)) {
                return this.bankItemTwo;
            }
            final int[] array9 = new int[BankItemSelector.constants[0]];
            array9[BankItemSelector.constants[1]] = BankItemSelector.constants[4];
            if (isNonZero(Bank.contains(array9) ? 1 : 0)) {
                return this.bankItemThree;
            }
            final int[] array10 = new int[BankItemSelector.constants[0]];
            array10[BankItemSelector.constants[1]] = BankItemSelector.constants[5];
            if (isNonZero(Bank.contains(array10) ? 1 : 0)) {
                return this.bankItemFour;
            }
            return this.fallbackTask;
        }
        else {
            // Bank closed, or a stamina surplus whose deposit check did not match.
            return null;
        }
    }

    /**
     * Returns the display name kept in a static field of StringDecryptor.
     */
    @Override
    public String getTaskName() {
        return StringDecryptor.bankItemSelectorName;
    }

    static {
        // Fills the table at class initialization, before the constructor reads it to build the
        // tasks.
        initConstants();
    }

    // Array sizes, indices and item ids used by the checks above
    private static void initConstants() {
        (constants = new int[12])[0] = " ".length();
        // Entry 0 is set together with the array creation and must stay first. The remaining
        // entries are independent constant expressions.
        BankItemSelector.constants[1] = (0xBF ^ 0x82) & ~(0xA5 ^ 0x98);
        BankItemSelector.constants[2] = -(~0x1562 & 0x5FEB) & (~0x0 & 0x7BDF);
        BankItemSelector.constants[3] = (~0x4222 & 0x7377);
        BankItemSelector.constants[4] = (~0x42A0 & 0x73F3);
        BankItemSelector.constants[5] = (~0x4880 & 0x79D1);
        BankItemSelector.constants[6] = -(~0xCB6 & 0x4CBF) & (~0x104 & 0x6FFF);
        BankItemSelector.constants[7] = 0x6D ^ 0x2A ^ (0x32 ^ 0x70);
        BankItemSelector.constants[8] = 168 + 220 - 247 + 88;
        BankItemSelector.constants[9] = "  ".length();
        BankItemSelector.constants[10] = "   ".length();
        BankItemSelector.constants[11] = 0x66 ^ 0x54 ^ (0x68 ^ 0x5E);
    }
}
