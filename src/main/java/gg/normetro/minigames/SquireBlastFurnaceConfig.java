/*
 * Declares the plug-in's settings in the config group "squireblastfurnace", under the key names
 * the scenario runner's config lines write to. The choices are the bar to smelt, an optional
 * hybrid mode with its second bar, stamina use and its run energy threshold, and whether the
 * statistics panel is hidden. Bar choices are BarType values, stored by their constant names.
 */
package gg.normetro.minigames;

import blastfurnace.tasks.BarType;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireblastfurnace")
public interface SquireBlastFurnaceConfig extends Config
{
	@ConfigItem(keyName = "barChoice", name = "Bar", description = "The bar to smelt", position = 0)
	default BarType barChoice()
	{
		// A scenario line such as "config barChoice STEEL" sets this by the constant's name.
		return BarType.GOLD;
	}

	@ConfigItem(keyName = "hybrid", name = "Hybrid", description = "Smelt gold bars between loads of the hybrid bar", position = 1)
	default boolean hybrid()
	{
		return false;
	}

	@ConfigItem(keyName = "hybridChoice", name = "Hybrid bar", description = "The bar smelted beside gold in hybrid mode", position = 2)
	default BarType hybridChoice()
	{
		// Read together with hybrid(); this default names the second bar even while hybrid is off.
		return BarType.MITHRIL;
	}

	@ConfigItem(keyName = "useStams", name = "Use staminas", description = "Drink stamina potions at the bank", position = 3)
	default boolean useStams()
	{
		return false;
	}

	@ConfigItem(keyName = "requireStaminaThreshold", name = "Stamina threshold", description = "Run energy to keep above the cost of a trip", position = 4)
	default int requireStaminaThreshold()
	{
		// In run energy points, 20 unless the user sets another value.
		return 20;
	}

	@ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Hide the statistics panel", position = 5)
	default boolean disablePaint()
	{
		// Read through SquireBlastFurnace.isPaintDisabled; the tests show the statistics panel
		// drawing nothing once this is true.
		return false;
	}
}
