/*
 * Holds the last game object added for each id; adding another with the same id replaces it, and
 * an unknown id yields null.
 */
package blastfurnace.tasks;

import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.GameObject;

@Singleton
public class GameObjectCache
{
	private final Map<Integer, GameObject> gameObjects = new HashMap<>();

	public void addObject(GameObject obj)
	{
		this.gameObjects.put(obj.getId(), obj);
	}

	public GameObject getObject(int id)
	{
		return this.gameObjects.get(id);
	}
}
