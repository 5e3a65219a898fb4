package blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import lombok.Getter;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;

/**
 * The game state the routines and steps decide on: inventory, equipment, furnace, bank, the
 * furnace condition and the coal bag.
 */
@Singleton
@Getter
public class TaskContext
{
	private final InventoryTracker inventoryHandler;
	private final InventoryTracker equipmentHandler;
	private final FurnaceVarbitTracker furnaceHandler;
	private final BankHandler bankChecker;
	private final CoalBag coalBag = new CoalBag();

	@Inject
	private FurnaceCondition furnaceCondition;

	@Inject
	TaskContext(Client client)
	{
		this.inventoryHandler = new InventoryTracker(client, InventoryID.INVENTORY);
		this.equipmentHandler = new InventoryTracker(client, InventoryID.EQUIPMENT);
		this.furnaceHandler = new FurnaceVarbitTracker(client, coalBag);
		this.bankChecker = new BankHandler(client);
	}
}
