/*
 * Holds the names of the steps in BlastFurnaceBase and of the routines that getTaskName returns.
 * These are compile-time constant Strings, so the compiler copies their values into each class
 * that reads them, and a change here takes effect only once those classes are recompiled too.
 */
package blastfurnace.tasks;

/**
 * Names of steps and routines. Their text is hidden in this source, so each is empty.
 */
public class Strings
{
	/**
	 * From here through withdrawRuniteOreName, each constant names the BlastFurnaceBase step with
	 * the matching name.
	 */
	public static final String openBankName = "";
	public static final String loadConveyorName = "";
	public static final String collectBarsName = "";
	public static final String waitForBarsName = "";
	public static final String depositItemsName = "";
	public static final String emptyCoalBagName = "";
	public static final String fillCoalBagName = "";
	public static final String checkCoalBagName = "";
	public static final String withdrawCoalBagName = "";
	public static final String withdrawCoalName = "";
	public static final String withdrawGlovesName = "";
	public static final String withdrawMaxCapeName = "";
	public static final String withdrawSmithingCapeName = "";
	public static final String equipGlovesName = "";
	public static final String withdrawGauntletsName = "";
	public static final String equipMaxCapeName = "";
	public static final String withdrawGoldOreName = "";
	public static final String withdrawAdamantiteOreName = "";
	public static final String equipSmithingCapeName = "";
	public static final String equipGauntletsName = "";
	public static final String withdrawIronOreName = "";
	public static final String withdrawMithrilOreName = "";
	public static final String withdrawRuniteOreName = "";
	/**
	 * The rest name routines; IronOreTask, MithrilBarTask, RuniteBarTask, MithrilOreTask and
	 * RuniteOreTask each return one of them from getTaskName.
	 */
	public static final String ironOreTaskName = "";
	public static final String mithrilBarTaskName = "";
	public static final String runiteBarTaskName = "";
	public static final String adamantiteOreSmeltTaskName = "";
	public static final String adamantiteBarSmeltTaskName = "";
	public static final String mithrilOreTaskName = "";
	public static final String runiteOreTaskName = "";
}
