// Plain stand-in for NeoForge's event bus.
package net.neoforged.bus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;

public final class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        // Takes only a Class and calls its methods with no instance, whereas NeoForge also
        // registers an object's instance methods.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            addListener(method.getParameterTypes()[0].asSubclass(Event.class), event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(event -> {
            if (eventType.isInstance(event)) listener.accept(eventType.cast(event));
        });
    }

    @Override
    public <T extends Event> T post(T event) {
        listeners.forEach(listener -> listener.accept(event));
        return event;
    }
}
