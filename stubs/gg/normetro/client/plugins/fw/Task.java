// Stand-in of the game client: a framework task.
package gg.normetro.client.plugins.fw;

/** A task; run() returns true when it acted this tick. */
public abstract class Task
{
    public abstract boolean run();
}
