package blastfurnace.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import lombok.Getter;

/**
 * The {@code FurnaceController} class is a singleton class that controls the smelting process
 * for the Blast Furnace minigame. It manages the state of the smelting process and provides
 * methods to update the state, reset the controller, and interact with the widgets in the game.
 */
@Singleton
public class FurnaceController
{
	/**
	 * A default handler for selecting items in the bank.
	 */
	private final BankItemSelector defaultHandler = new BankItemSelector();

	/**
	 * The configuration for the Squire Blast Furnace.
	 */
	@Inject
	private SquireBlastFurnaceConfig config;

	@Inject
	private TaskContext source;

	/**
	 * The current state of the smelting process.
	 */
	@Getter
	private BlastFurnaceBase state;

	/**
	 * The next task to be performed.
	 */
	@Getter
	private Task2 pending;

	/**
	 * A set of filters to match against task names.
	 */
	@Getter
	private final Set<Predicate<String>> filters = new HashSet<>();

	/**
	 * Updates the current state of the smelting process.
	 *
	 * <p>This method updates the state based on the new {@link BlastFurnaceBase} calculated using the
	 * {@link #chooseState()} method. If there is no current state, or the current state is not
	 * an instance of the new state's class, it resets the furnace state and sets the new state.</p>
	 */
	public void updateState()
	{
		var newState = chooseState();
		// Only a change of task class replaces the state. A new choice of the same class, or of a
		// subclass of it, is dropped so the running task keeps its progress, and a null choice
		// leaves the state as it is.
		if (newState != null && (state == null || !state.getClass().isInstance(newState))) {
			// This clears pending before the new state is set, so a widget chosen by the old task
			// is never carried into the new one.
			reset();
			state = newState;
		}
	}

	/**
	 * Determines whether a {@link Task2} matches the {@link Predicate<String>} filters.
	 *
	 * @param task The task to match.
	 *
	 * @return {@code true} if the task matches any filter, otherwise {@code false}.
	 */
	public boolean matchesFilters(Task2 task)
	{
		// An empty filter set matches nothing; one matching predicate is enough.
		return filters.stream().anyMatch(str -> str.test(task.getName()));
	}

	/**
	 * Resets the furnace state and pending task to their original state.
	 */
	public void reset()
	{
		state = null;
		pending = null;
	}

	/**
	 * Resolves the target widget for the current task.
	 *
	 * @return The resolved target widget, or null if no target widget is found.
	 */
	public Task2 resolveTarget()
	{
		// With no state, the selected item is not cleared and pending keeps its last value.
		if (state == null) {
			return null;
		}

		// Clear the selected item.
		SelectedItemOverlay.selectedItem = null;

		// The default handler's widget takes priority over the state's, and pending is left
		// untouched in that case. The returned widget comes from the second findWidget call.
		if (defaultHandler.findWidget(this.source) != null) {
			return defaultHandler.findWidget(this.source);
		}

		// This may store null, which also clears the previous pending task.
		pending = state.findWidget(this.source);

		return pending;
	}

	/**
	 * Determines the appropriate {@link BlastFurnaceBase} based on the configuration and the current state.
	 *
	 * @return The appropriate {@link BlastFurnaceBase}.
	 */
	private BlastFurnaceBase chooseState()
	{
		// While the state is an ActionSelector, this branch is skipped even for non-gold bars, so
		// the choice falls through to the hybrid checks below.
		if (!config.barChoice().equals(BarType.GOLD) && !(state instanceof ActionSelector))
		{
			if (config.barChoice().equals(BarType.STEEL)) {
				return new IronOreTask();
			}
			if (config.barChoice().equals(BarType.MITHRIL)) {
				return new MithrilBarTask();
			}
			if (config.barChoice().equals(BarType.ADAMANTITE)) {
				return new AdamantiteBarSmeltTask();
			}
			if (config.barChoice().equals(BarType.RUNITE)) {
				return new RuniteBarTask();
			}
			// A bar type not listed yields null, which updateState treats as no change.
			return null;
		} else if (!config.hybrid()) {
			return new ActionSelector();
		}
		// Each hybrid check also passes when the current state is the matching bar task. For
		// example, a MithrilBarTask state leads to MithrilOreTask whatever hybridChoice is.
		if (!config.hybridChoice().equals(BarType.MITHRIL) && !(state instanceof MithrilBarTask)) {
			if (!config.hybridChoice().equals(BarType.ADAMANTITE) &&
				!(state instanceof AdamantiteBarSmeltTask))
			{
				if (!config.hybridChoice().equals(BarType.RUNITE) && !(state instanceof RuniteBarTask)) {
					return new ActionSelector();
				}
				return new RuniteOreTask();
			}
			return new AdamantiteOreSmeltTask();
		}
		return new MithrilOreTask();
	}
}
