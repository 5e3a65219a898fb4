package blastfurnace.tasks;

/**
 * Graceful pieces and the run energy restore boost each gives when worn.
 */
public enum EquipmentBoost
{
	HOOD(new int[]{11850}, 3),
	CAPE(new int[]{11852}, 3),
	TOP(new int[]{11854}, 4),
	LEGS(new int[]{11856}, 4),
	GLOVES(new int[]{11858}, 3),
	BOOTS(new int[]{11860}, 3);

	final int[] items;
	final int boost;

	EquipmentBoost(int[] items, int boost)
	{
		this.items = items;
		this.boost = boost;
	}
}
