// Stand-in of the game client: varbit ids.
package net.runelite.api;

/** Varbit ids, in the stand-in's own numbering. */
public class Varbits
{
    public static final int BLAST_FURNACE_COAL = 1001;
    public static final int BLAST_FURNACE_GOLD_ORE = 1002;
    public static final int BLAST_FURNACE_IRON_ORE = 1003;
    public static final int BLAST_FURNACE_MITHRIL_ORE = 1004;
    public static final int BLAST_FURNACE_ADAMANTITE_ORE = 1005;
    public static final int BLAST_FURNACE_RUNITE_ORE = 1006;
    public static final int BLAST_FURNACE_GOLD_BAR = 1007;
    public static final int BLAST_FURNACE_STEEL_BAR = 1008;
    public static final int BLAST_FURNACE_MITHRIL_BAR = 1009;
    public static final int BLAST_FURNACE_ADAMANTITE_BAR = 1010;
    public static final int BLAST_FURNACE_RUNITE_BAR = 1011;
}
