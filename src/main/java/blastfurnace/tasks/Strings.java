package blastfurnace.tasks;

/**
 * Names of steps and routines. Their text is hidden in this source, so each is empty.
 */
public class Strings
{
	public static final String decryptedString0 = "";
	public static final String decryptedString1 = "";
	public static final String decryptedString2 = "";
	public static final String decryptedString3 = "";
	public static final String decryptedString4 = "";
	public static final String decryptedString5 = "";
	public static final String decryptedString6 = "";
	public static final String decryptedString7 = "";
	public static final String decryptedString8 = "";
	public static final String decryptedString9 = "";
	public static final String decryptedString10 = "";
	public static final String decryptedString11 = "";
	public static final String decryptedString12 = "";
	public static final String decryptedString13 = "";
	public static final String decryptedString14 = "";
	public static final String decryptedString15 = "";
	public static final String decryptedString16 = "";
	public static final String decryptedString17 = "";
	public static final String decryptedString18 = "";
	public static final String decryptedString19 = "";
	public static final String decryptedString20 = "";
	public static final String decryptedString21 = "";
	public static final String decryptedString22 = "";
	public static final String decryptedString23 = "";
	public static final String decryptedString24 = "";
	public static final String decryptedString25 = "";
	public static final String decryptedString26 = "";
	public static final String decryptedString27 = "";
	public static final String decryptedString28 = "";
	public static final String decryptedString29 = "";
}
