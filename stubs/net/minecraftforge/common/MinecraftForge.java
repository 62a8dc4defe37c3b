// Stand-in für Forges MinecraftForge: der Event-Bus
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private record Listener(Object target, Method method) {
        }

        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        // Eine Klasse meldet ihre statischen, ein Objekt seine Instanz-Methoden mit @SubscribeEvent an
        public void register(Object target) {
            boolean isClass = target instanceof Class;
            for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                    listeners.add(new Listener(target, method));
                }
            }
        }

        public void post(Event event) {
            for (Listener listener : listeners) {
                if (!listener.method().getParameterTypes()[0].isInstance(event)) continue;
                try {
                    listener.method().invoke(listener.target(), event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
