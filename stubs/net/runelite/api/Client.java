// Stand-in of the game client: the game state a scenario sets.
package net.runelite.api;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

/** The game state a scenario sets; the static APIs read it through {@link #current()}. */
public class Client
{
    private static Client current;

    public final List<Item> inventory = new ArrayList<>();
    public final List<Item> equipment = new ArrayList<>();
    public final List<Item> bank = new ArrayList<>();
    public boolean bankOpen;
    public boolean moving;
    public boolean runEnabled;
    public boolean productionOpen;
    public WorldPoint playerLocation = new WorldPoint(0, 0, 0);
    public int runEnergy;
    public int weight;
    public WorldPoint destination;
    public final Map<Integer, Integer> varbits = new HashMap<>();
    public final Map<WidgetInfo, Rectangle> widgets = new EnumMap<>(WidgetInfo.class);
    public final List<GameObject> objects = new ArrayList<>();
    public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
    public final List<String> actions = new ArrayList<>();

    public Client()
    {
        current = this;
    }

    public static Client current()
    {
        return current;
    }

    public void act(String action)
    {
        actions.add(action);
        System.out.println("game: " + action);
    }

    public ItemContainer getItemContainer(InventoryID id)
    {
        switch (id)
        {
            case INVENTORY:
                return new ItemContainer(inventory);
            case EQUIPMENT:
                return new ItemContainer(equipment);
            default:
                return bankOpen ? new ItemContainer(bank) : null;
        }
    }

    public int getBoostedSkillLevel(Skill skill)
    {
        return levels.getOrDefault(skill, 1);
    }

    public int getWeight()
    {
        return weight;
    }

    public int getVarbitValue(int varbit)
    {
        return varbits.getOrDefault(varbit, 0);
    }

    public Widget getWidget(WidgetInfo info)
    {
        Rectangle bounds = widgets.get(info);
        return bounds == null ? null : new Widget(info.name(), -1, bounds);
    }

    public Player getLocalPlayer()
    {
        return new Player(this);
    }
}
