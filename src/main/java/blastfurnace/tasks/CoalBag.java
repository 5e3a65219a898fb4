package blastfurnace.tasks;

/**
 * The coal in the coal bag, as the plug-in's own fills and empties left it.
 */
public class CoalBag
{
	private static final int CAPACITY = 27;

	private int amount;

	public int getAmount()
	{
		return amount;
	}

	public boolean isFull()
	{
		return amount >= CAPACITY;
	}

	public boolean hasItem()
	{
		return amount > 0;
	}

	public void onCoalBagFilled()
	{
		amount = CAPACITY;
	}

	/**
	 * The bag was emptied.
	 */
	public void onCoalBagEmptied()
	{
		amount = 0;
	}
}
