/*
 * Picks the next blast furnace task on each findWidget call from the inventory, equipment, bank
 * and furnace trackers held by the TaskContext. chooseBankAction is asked first and settles gear:
 * gloves, then the max cape and smithing cape ids, then gauntlets. If it returns null, findWidget
 * goes on to ore loading, bar collection and deposits. Every item id and array size comes from the
 * static constants table, which the static initializer fills once. Each lookup array is rebuilt
 * from that table on every call, so no state carries between calls.
 */
package blastfurnace.tasks;

/**
 * Top-level selector. A task from chooseBankAction always wins; otherwise furnace, bank and
 * equipment state pick among the remaining tasks, with OPEN_BANK as the default.
 */
public class ActionSelector extends BlastFurnaceBase
{
    /**
     * Shared by both selection methods as lengths, slot indices and item ids. Arrays of length
     * constants[3] write slot constants[1], so constants[1] must be below constants[3]. Arrays of
     * length constants[0] also write slot constants[3], and length constants[8] arrays also write
     * slot constants[0]. Each length must stay above the indices written into it, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    private static int[] constants;

    static {
        // Runs once, when the class is initialized and before any instance method, so the table is
        // always filled before findWidget reads it.
        initConstants();
    }

    @Override
    public Task2 findWidget(final TaskContext ctx) {
        // Gear comes before furnace work, so a non-null result from the bank checks ends selection
        // here.
        final Task2 chooseBankAction = this.chooseBankAction(ctx);
        if (isNotNull(chooseBankAction)) {
            return chooseBankAction;
        }
        final InventoryTracker inventoryHandler = ctx.getInventoryHandler();
        // A one-slot lookup holding id constants[10]; the same id is checked again in the
        // bank-ready branch below.
        final int[] array = new int[ActionSelector.constants[3]];
        array[ActionSelector.constants[1]] = ActionSelector.constants[10];
        // Holding id constants[10] leads to LOAD_CONVEYOR only once gauntlets are worn.
        // Without them, EQUIP_GAUNTLETS comes first.
        if (isNonZero(inventoryHandler.hasItems(array) ? 1 : 0)) {
            if (isZero(ctx.getEquipmentHandler().hasGauntlets() ? 1 : 0)) {
                return BlastFurnaceBase.EQUIP_GAUNTLETS;
            }
            return BlastFurnaceBase.LOAD_CONVEYOR;
        }
        else {
            // Reached only when id constants[10] is not held. WAIT_FOR_BARS then wins over every
            // furnace varbit and bank check.
            if (isNonZero(ctx.getFurnaceCondition().isEnabled() ? 1 : 0)) {
                return BlastFurnaceBase.WAIT_FOR_BARS;
            }
            final FurnaceVarbitTracker furnaceHandler = ctx.getFurnaceHandler();
            final int[] array2 = new int[ActionSelector.constants[3]];
            array2[ActionSelector.constants[1]] = ActionSelector.constants[11];
            // With varbit constants[11] set, the result is EQUIP_GLOVES without gloves and
            // COLLECT_BARS with them.
            if (isNonZero(furnaceHandler.hasAny(array2) ? 1 : 0)) {
                if (isZero(ctx.getEquipmentHandler().hasGloves() ? 1 : 0)) {
                    return BlastFurnaceBase.EQUIP_GLOVES;
                }
                return BlastFurnaceBase.COLLECT_BARS;
            }
            else if (isNonZero(ctx.getBankChecker().isBankReady() ? 1 : 0)) {
                final InventoryTracker inventoryHandler2 = ctx.getInventoryHandler();
                final int[] array3 = new int[ActionSelector.constants[3]];
                array3[ActionSelector.constants[1]] = ActionSelector.constants[11];
                // Id constants[11] is tested here against the inventory, and above against the
                // furnace varbits, so both lookups depend on that one number.
                if (isNonZero(inventoryHandler2.hasItems(array3) ? 1 : 0)) {
                    return BlastFurnaceBase.DEPOSIT_ITEMS;
                }
                if (isZero(ctx.getEquipmentHandler().hasGauntlets() ? 1 : 0)) {
                    return BlastFurnaceBase.EQUIP_GAUNTLETS;
                }
                final InventoryTracker inventoryHandler3 = ctx.getInventoryHandler();
                final int[] array4 = new int[ActionSelector.constants[3]];
                array4[ActionSelector.constants[1]] = ActionSelector.constants[10];
                if (isZero(inventoryHandler3.hasItems(array4) ? 1 : 0)) {
                    return BlastFurnaceBase.WITHDRAW_GOLD_ORE;
                }
            }
            // Returned when the bank is not ready, or when it is ready but no check above picked a
            // task.
            return BlastFurnaceBase.OPEN_BANK;
        }
    }

    /**
     * Returns the first matching bank step, or null so findWidget can go on. Each resource follows
     * one pattern. If the bank has it, the inventory lacks it and it is not equipped, its
     * own task runs when the bank is ready, else OPEN_BANK. If the inventory has it but
     * it is not equipped, a second task runs.
     */
    private Task2 chooseBankAction(final TaskContext ctx) {
        final InventoryTracker inventoryHandler = ctx.getInventoryHandler();
        final int[] array = new int[ActionSelector.constants[0]];
        array[ActionSelector.constants[1]] = ActionSelector.constants[2];
        array[ActionSelector.constants[3]] = ActionSelector.constants[4];
        // Two ids go into one inventory lookup. Withdrawal or OPEN_BANK is chosen only when that
        // lookup fails and no gloves are worn.
        if (isZero(inventoryHandler.hasItems(array) ? 1 : 0) && isZero(ctx.getEquipmentHandler().hasGloves() ? 1 : 0)) {
            if (isNonZero(ctx.getBankChecker().isBankReady() ? 1 : 0)) {
                return BlastFurnaceBase.WITHDRAW_GLOVES;
            }
            return BlastFurnaceBase.OPEN_BANK;
        }
        else {
            final BankHandler bankChecker = ctx.getBankChecker();
            final int[] array2 = new int[ActionSelector.constants[3]];
            // Bank, inventory and equipment lookups each rebuild this same one-id array, so
            // the id must stay equal in all three.
            array2[ActionSelector.constants[1]] = ActionSelector.constants[5];
            // The withdraw path runs only when all three hold: the bank has the id, the inventory
            // lacks it, and it is not equipped. Any other mix skips to the held-item check below.
            if (isNonZero(bankChecker.contains(array2) ? 1 : 0)) {
                final InventoryTracker inventoryHandler2 = ctx.getInventoryHandler();
                final int[] array3 = new int[ActionSelector.constants[3]];
                array3[ActionSelector.constants[1]] = ActionSelector.constants[5];
                if (isZero(inventoryHandler2.hasItems(array3) ? 1 : 0)) {
                    final InventoryTracker equipmentHandler = ctx.getEquipmentHandler();
                    final int[] array4 = new int[ActionSelector.constants[3]];
                    array4[ActionSelector.constants[1]] = ActionSelector.constants[5];
                    if (isZero(equipmentHandler.hasItems(array4) ? 1 : 0)) {
                        if (isNonZero(ctx.getBankChecker().isBankReady() ? 1 : 0)) {
                            return BlastFurnaceBase.WITHDRAW_MAX_CAPE;
                        }
                        return BlastFurnaceBase.OPEN_BANK;
                    }
                }
            }
            final InventoryTracker inventoryHandler3 = ctx.getInventoryHandler();
            final int[] array5 = new int[ActionSelector.constants[3]];
            array5[ActionSelector.constants[1]] = ActionSelector.constants[5];
            if (isNonZero(inventoryHandler3.hasItems(array5) ? 1 : 0)) {
                final InventoryTracker equipmentHandler2 = ctx.getEquipmentHandler();
                final int[] array6 = new int[ActionSelector.constants[3]];
                array6[ActionSelector.constants[1]] = ActionSelector.constants[5];
                if (isZero(equipmentHandler2.hasItems(array6) ? 1 : 0)) {
                    // EQUIP_MAX_CAPE is chosen only when the id is held but not equipped. Held and equipped
                    // falls through to the next resource.
                    return BlastFurnaceBase.EQUIP_MAX_CAPE;
                }
            }
            // The smithing cape step repeats the max cape pattern, but with a two-id lookup.
            final BankHandler bankChecker2 = ctx.getBankChecker();
            final int[] array7 = new int[ActionSelector.constants[0]];
            array7[ActionSelector.constants[1]] = ActionSelector.constants[6];
            array7[ActionSelector.constants[3]] = ActionSelector.constants[7];
            if (isNonZero(bankChecker2.contains(array7) ? 1 : 0)) {
                final InventoryTracker inventoryHandler4 = ctx.getInventoryHandler();
                final int[] array8 = new int[ActionSelector.constants[0]];
                array8[ActionSelector.constants[1]] = ActionSelector.constants[6];
                array8[ActionSelector.constants[3]] = ActionSelector.constants[7];
                if (isZero(inventoryHandler4.hasItems(array8) ? 1 : 0)) {
                    final InventoryTracker equipmentHandler3 = ctx.getEquipmentHandler();
                    // This equipment lookup has a third slot holding the max cape id constants[5],
                    // so whether the cape counts as equipped also depends on that id.
                    final int[] array9 = new int[ActionSelector.constants[8]];
                    array9[ActionSelector.constants[1]] = ActionSelector.constants[6];
                    array9[ActionSelector.constants[3]] = ActionSelector.constants[7];
                    array9[ActionSelector.constants[0]] = ActionSelector.constants[5];
                    if (isZero(equipmentHandler3.hasItems(array9) ? 1 : 0)) {
                        if (isNonZero(ctx.getBankChecker().isBankReady() ? 1 : 0)) {
                            return BlastFurnaceBase.WITHDRAW_SMITHING_CAPE;
                        }
                        return BlastFurnaceBase.OPEN_BANK;
                    }
                }
            }
            final InventoryTracker inventoryHandler5 = ctx.getInventoryHandler();
            final int[] array10 = new int[ActionSelector.constants[0]];
            array10[ActionSelector.constants[1]] = ActionSelector.constants[6];
            array10[ActionSelector.constants[3]] = ActionSelector.constants[7];
            if (isNonZero(inventoryHandler5.hasItems(array10) ? 1 : 0)) {
                final InventoryTracker equipmentHandler4 = ctx.getEquipmentHandler();
                final int[] array11 = new int[ActionSelector.constants[8]];
                array11[ActionSelector.constants[1]] = ActionSelector.constants[6];
                array11[ActionSelector.constants[3]] = ActionSelector.constants[7];
                array11[ActionSelector.constants[0]] = ActionSelector.constants[5];
                if (isZero(equipmentHandler4.hasItems(array11) ? 1 : 0)) {
                    return BlastFurnaceBase.EQUIP_SMITHING_CAPE;
                }
            }
            final InventoryTracker inventoryHandler6 = ctx.getInventoryHandler();
            final int[] array12 = new int[ActionSelector.constants[3]];
            array12[ActionSelector.constants[1]] = ActionSelector.constants[9];
            // The last step needs id constants[9] absent and no gauntlets; otherwise null
            // follows.
            if (isZero(inventoryHandler6.hasItems(array12) ? 1 : 0)) {
                if (isZero(ctx.getEquipmentHandler().hasGauntlets() ? 1 : 0)) {
                    if (isNonZero(ctx.getBankChecker().isBankReady() ? 1 : 0)) {
                        return BlastFurnaceBase.WITHDRAW_GAUNTLETS;
                    }
                    return BlastFurnaceBase.OPEN_BANK;
                }
            }
            // No bank action applies
            return null;
        }
    }

    /**
     * Returns the display name kept in a static field of StringDecryptor.
     */
    @Override
    public String getTaskName() {
        return StringDecryptor.actionSelectorName;
    }

    /**
     * Callers pass booleans as 1 or 0, so isZero(x ? 1 : 0) means !x and isNonZero means x.
     */
    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    // Array sizes, indices and item ids used by the checks above
    private static void initConstants() {
        (constants = new int[12])[0] = "  ".length();
        // Entry 0 is set in the same statement that creates the array. Every later entry is an
        // independent constant expression, so those lines may be reordered.
        ActionSelector.constants[1] = (48 + 50 - 75 + 112 ^ 125 + 120 - 191 + 74) & (0x77 ^ 0x7F ^ (0x6B ^ 0x64) ^ -" ".length());
        ActionSelector.constants[2] = -(~0x708 & 0x67DB) & (~0x800 & 0x6EFE);
        ActionSelector.constants[3] = " ".length();
        ActionSelector.constants[4] = (~0x1248 & 0x7BDF);
        ActionSelector.constants[5] = -(~0x128A & 0x5E9F) & (~0x9 & 0x7FFD);
        ActionSelector.constants[6] = (~0x189C & 0x3EDF);
        ActionSelector.constants[7] = -(~0x346 & 0x135F) & (~0x23 & 0x367F);
        ActionSelector.constants[8] = "   ".length();
        ActionSelector.constants[9] = (~0x3837 & 0x3B3F);
        ActionSelector.constants[10] = (~0x1A03 & 0x1BBF);
        ActionSelector.constants[11] = (~0x74C8 & 0x7DFD);
    }
}
