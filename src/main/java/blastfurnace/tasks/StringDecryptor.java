package blastfurnace.tasks;

/**
 * Names of the banking steps and selectors. Their text is hidden in this source, so each is empty.
 */
public class StringDecryptor
{
	public static final String bankItemOneName = "";
	public static final String bankItemTwoName = "";
	public static final String bankItemThreeName = "";
	public static final String bankItemFourName = "";
	public static final String inventoryItemOneName = "";
	public static final String inventoryItemTwoName = "";
	public static final String inventoryItemThreeName = "";
	public static final String inventoryItemFourName = "";
	public static final String fallbackTaskName = "";
	public static final String bankItemSelectorName = "";
	public static final String actionSelectorName = "";
}
