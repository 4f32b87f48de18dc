// Stand-in for Forge's event bus; not Forge's code. Calls the static @SubscribeEvent methods
// of the registered classes whose parameter type takes the posted event.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class EventBus {

    private final Set<Class<?>> subscribers = new LinkedHashSet<>();

    public void register(Class<?> subscriber) { subscribers.add(subscriber); }

    public void post(Object event) {
        // Runs in registration order only; Forge also orders listeners by their EventPriority.
        for (Class<?> c : subscribers) {
            for (Method m : c.getMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1
                        || !m.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    m.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
