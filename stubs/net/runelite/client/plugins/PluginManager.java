// Stand-in of the game client: the plug-in loader.
package net.runelite.client.plugins;

import com.google.inject.Injector;
import com.google.inject.Module;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.client.eventbus.EventBus;

/** Loads, starts and stops plug-ins. */
@Singleton
public class PluginManager
{
    private final Injector injector;
    private final EventBus eventBus;

    @Inject
    public PluginManager(Injector injector, EventBus eventBus)
    {
        this.injector = injector;
        this.eventBus = eventBus;
    }

    public <T extends Plugin> T loadPlugin(Class<T> type)
    {
        T plugin;
        try
        {
            plugin = type.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
        Module self = binder -> binder.bind(type).toInstance(plugin);
        plugin.injector = injector.createChildInjector(plugin, self);
        return plugin;
    }

    public void startPlugin(Plugin plugin) throws Exception
    {
        plugin.startUp();
        eventBus.register(plugin);
    }

    public void stopPlugin(Plugin plugin) throws Exception
    {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
