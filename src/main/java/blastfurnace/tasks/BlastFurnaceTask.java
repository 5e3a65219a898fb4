package blastfurnace.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.minigames.SquireBlastFurnace;

import java.util.function.Predicate;

public abstract class BlastFurnaceTask<T extends Task2> extends Task
{
	public BlastFurnaceTask(SquireBlastFurnace furnace, Class<T> taskClass)
	{
		this.furnace = furnace;
		this.controller = furnace.getController();
		this.taskClass = taskClass;
		this.filter = null;
	}

	public BlastFurnaceTask(SquireBlastFurnace furnace, Class<T> taskClass, Predicate<String> filter)
	{
		this.furnace = furnace;
		this.controller = furnace.getController();
		this.taskClass = taskClass;
		this.filter = filter;
		controller.getFilters().add(filter);
	}

	@Override
	public boolean run()
	{
		final Task2 taskBase = controller.resolveTarget();

		if (isZero(taskClass.isInstance(taskBase) ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		if (isNonNull(filter) && isZero(filter.test(taskBase.getName()) ? 1 : 0))
		{
			return intConstants[0] != 0;
		}

		final TaskContext taskContext = furnace.getTaskContext();

		return execute(taskClass.cast(taskBase), taskContext);
	}

	public abstract boolean execute(T task, TaskContext ctx);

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
		intConstants = new int[1];
		intConstants[0] = 0;
	}

	protected final FurnaceController controller;
	protected final Class<T> taskClass;
	protected final Predicate<String> filter;
	protected final SquireBlastFurnace furnace;
	private static int[] intConstants;

	static
	{
		initIntConstants();
	}
}
