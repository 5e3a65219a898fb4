// Stand-in of the game client: the task runner.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Runs tasks by priority, highest first, until one acts. */
public class TaskManager
{
    private static final Logger log = LoggerFactory.getLogger(TaskManager.class);

    private final List<Task> tasks = new ArrayList<>();

    public void add(Task task)
    {
        tasks.add(task);
    }

    public void clear()
    {
        tasks.clear();
    }

    public List<Task> getTasks()
    {
        return Collections.unmodifiableList(tasks);
    }

    public void run()
    {
        List<Task> ordered = new ArrayList<>(tasks);
        ordered.sort((a, b) -> Integer.compare(priority(b), priority(a)));
        for (Task task : ordered)
        {
            try
            {
                if (task.run())
                {
                    return;
                }
            }
            catch (Exception e)
            {
                TaskDesc desc = task.getClass().getAnnotation(TaskDesc.class);
                String name = desc == null ? task.getClass().getSimpleName() : desc.name();
                log.warn("Task '{}' failed: {}", name, e.toString());
            }
        }
    }

    private static int priority(Task task)
    {
        TaskDesc desc = task.getClass().getAnnotation(TaskDesc.class);
        return desc == null ? 0 : desc.priority();
    }
}
