package blastfurnace.tasks;

/**
 * The bars the plug-in can smelt, as chosen in its config.
 */
public enum BarType
{
	GOLD,
	STEEL,
	MITHRIL,
	ADAMANTITE,
	RUNITE
}
