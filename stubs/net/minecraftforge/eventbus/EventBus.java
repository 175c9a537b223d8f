// Stand-in for Forge's EventBus: calls each @SubscribeEvent method whose parameter type the posted event is.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object owner, Object instance, Method method) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            method.setAccessible(true);
            listeners.add(new Listener(target, isClass ? null : target, method));
        }
    }

    @Override
    public void unregister(Object target) { listeners.removeIf(l -> l.owner() == target); }

    /** A cancelled event reaches no further listener. */
    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Stops at the first cancellation and runs listeners in registration order, unlike
            // Forge, which orders them by priority and still calls those marked receiveCanceled.
            if (event.isCanceled()) break;
            if (!listener.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.method().invoke(listener.instance(), event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                if (e.getCause() instanceof Error err) throw err;
                throw new IllegalStateException(e.getCause());
            }
        }
        return event.isCanceled();
    }
}
