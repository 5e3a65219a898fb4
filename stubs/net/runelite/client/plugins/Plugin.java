// Stand-in of the game client: the plug-in base class.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;

/** The plug-in base class; a plug-in is also its own Guice module. */
public abstract class Plugin implements Module
{
    /** The plug-in's own injector, set by the plug-in manager when it loads the plug-in. */
    protected Injector injector;

    public Injector getInjector()
    {
        return injector;
    }

    @Override
    public void configure(Binder binder)
    {
    }

    protected void startUp() throws Exception
    {
    }

    protected void shutDown() throws Exception
    {
    }
}
