package blastfurnace.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed table of five ore entries, each holding a primary, secondary and tertiary id plus the
 * experience per bar, looked up by primary or secondary id.
 */
class OreEntry
{
    private static final List<OreEntry> ENTRIES;
    private int itemId;
    private int secondaryId;
    private int tertiaryId;
    private double experience;
    private static int[] constants;
    
    public int getTertiaryId() {
        return this.tertiaryId;
    }
    
    private static boolean notEquals(final int i, final int j) {
        return i != j;
    }
    
    public int getSecondaryId() {
        return this.secondaryId;
    }
    
    public double getExperience() {
        return this.experience;
    }
    
    public int getItemId() {
        return this.itemId;
    }
    
    private static boolean equal(final int i, final int j) {
        return i == j;
    }
    
    // Matches either the primary or the secondary id of an entry
    public static OreEntry findByItemId(final int itemId) {
        // Scans in insertion order, so if two entries shared an id the earlier one would win;
        // returns null when no entry matches on either id.
        for (final OreEntry entry : OreEntry.ENTRIES) {
            if (notEquals(entry.getItemId(), itemId)) {
                if (equal(entry.getSecondaryId(), itemId)) {
                    return entry;
                }
                continue;
            }
            else {
                return entry;
            }
        }
        return null;
    }
    
    private static void initConstants() {
        (OreEntry.constants = new int[15])[0] = 444;
        OreEntry.constants[1] = 2357;
        OreEntry.constants[2] = 0;
        OreEntry.constants[3] = 440;
        OreEntry.constants[4] = 2353;
        OreEntry.constants[5] = 1;
        OreEntry.constants[6] = 447;
        OreEntry.constants[7] = 2359;
        OreEntry.constants[8] = 2;
        OreEntry.constants[9] = 449;
        OreEntry.constants[10] = 2361;
        OreEntry.constants[11] = 3;
        OreEntry.constants[12] = 451;
        OreEntry.constants[13] = 2363;
        OreEntry.constants[14] = 4;
    }
    
    static {
        // initConstants() must run first because the entries below read from constants; built the other
        // way round, the array would still be null.
        initConstants();
        ENTRIES = new ArrayList<OreEntry>();
        // Entry n takes constants[3n], [3n+1] and [3n+2]; the tertiary values run 0 to 4, equal to
        // each entry's list position.
        OreEntry.ENTRIES.add(new OreEntry(OreEntry.constants[0], OreEntry.constants[1], OreEntry.constants[2], 56.2));
        OreEntry.ENTRIES.add(new OreEntry(OreEntry.constants[3], OreEntry.constants[4], OreEntry.constants[5], 17.5));
        OreEntry.ENTRIES.add(new OreEntry(OreEntry.constants[6], OreEntry.constants[7], OreEntry.constants[8], 30.0));
        OreEntry.ENTRIES.add(new OreEntry(OreEntry.constants[9], OreEntry.constants[10], OreEntry.constants[11], 37.5));
        OreEntry.ENTRIES.add(new OreEntry(OreEntry.constants[12], OreEntry.constants[13], OreEntry.constants[14], 50.0));
    }
    
    public OreEntry(final int itemId, final int secondaryId, final int tertiaryId, final double experience) {
        this.itemId = itemId;
        this.secondaryId = secondaryId;
        this.tertiaryId = tertiaryId;
        this.experience = experience;
    }
}
