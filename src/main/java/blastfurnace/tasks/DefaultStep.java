package blastfurnace.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Default step", priority = -1)
public class DefaultStep extends BlastFurnaceTask<Task2>
{
	@Inject
	public DefaultStep(SquireBlastFurnace furnace)
	{
		super(furnace, Task2.class);
	}

	@Override
	public boolean execute(Task2 target, TaskContext ctx)
	{
		if (isNonZero(controller.matchesFilters(target) ? 1 : 0))
		{
			return false;
		}

		final Player localPlayer = Players.getLocal();

		if (isNonZero(localPlayer.isMoving() ? 1 : 0) && isZero(target instanceof ItemInteractTask ? 1 : 0))
		{
			final WorldPoint destination = Movement.getDestination();

			if (isNonNull(destination) && isGreaterThan(destination.distanceTo(localPlayer.getWorldLocation()),
					intConstants[1]))
			{
				return false;
			}
		}

		return target.execute(furnace.getTaskContext());
	}

	private static boolean isNonNull(Object object)
	{
		return object != null;
	}

	private static boolean isZero(int n)
	{
		return n == 0;
	}

	private static void initIntConstants()
	{
		intConstants = new int[2];
		intConstants[0] = 0;
		intConstants[1] = "".length() + 1 + 1;
	}

	private static boolean isGreaterThan(int a, int b)
	{
		return a > b;
	}

	private static boolean isNonZero(int n)
	{
		return n != 0;
	}

	private static int[] intConstants;

	static
	{
		initIntConstants();
	}
}
