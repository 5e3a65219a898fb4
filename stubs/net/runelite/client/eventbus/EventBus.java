// Stand-in of the game client: the event bus.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;

/** Delivers events to the @Subscribe methods of registered objects. */
@Singleton
public class EventBus
{
    private final List<Object> subscribers = new ArrayList<>();

    public void register(Object subscriber)
    {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber)
    {
        subscribers.remove(subscriber);
    }

    public void post(Object event)
    {
        for (Object subscriber : new ArrayList<>(subscribers))
        {
            for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass())
            {
                for (Method method : c.getDeclaredMethods())
                {
                    if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isAssignableFrom(event.getClass()))
                    {
                        invoke(subscriber, method, event);
                    }
                }
            }
        }
    }

    private static void invoke(Object subscriber, Method method, Object event)
    {
        try
        {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            // Rethrows a handler's exception to the poster, unlike RuneLite's bus, which catches
            // it and passes it to its exception handler.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }
}
