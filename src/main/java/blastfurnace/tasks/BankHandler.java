package blastfurnace.tasks;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;
import net.unethicalite.api.items.Bank;

/**
 * Whether the bank can be used now, and what the bank held when it was last seen.
 */
public class BankHandler
{
	private final Client client;
	private ItemContainer lastBank;

	BankHandler(Client client)
	{
		this.client = client;
	}

	public boolean isBankReady()
	{
		return Bank.isOpen();
	}

	/**
	 * Whether the bank last seen holds any of the given items; false before any bank is seen.
	 */
	public boolean contains(int... itemIds)
	{
		ItemContainer bank = client.getItemContainer(InventoryID.BANK);
		if (bank != null)
		{
			lastBank = bank;
		}
		if (lastBank == null)
		{
			return false;
		}

		for (int itemId : itemIds)
		{
			if (lastBank.contains(itemId))
			{
				return true;
			}
		}
		return false;
	}
}
