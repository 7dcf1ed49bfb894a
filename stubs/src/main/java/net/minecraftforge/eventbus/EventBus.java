// Plain stand-in for Forge's EventBus: only what this mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Listeners in registration order; an event goes to each listener whose parameter type it is. */
public class EventBus implements IEventBus {
    private final String name;
    private final List<Listener> listeners = new ArrayList<>();

    public EventBus(String name) {
        this.name = name;
    }

    private interface Listener {
        void deliver(Event event);
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        // Forge scans public methods, inherited ones included; here every method declared on the
        // class itself counts, private ones too, and inherited handlers are skipped.
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
            boolean isStatic = Modifier.isStatic(m.getModifiers());
            if (isClass != isStatic) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must be " + (isClass ? "static" : "non-static") + " when registering " + target);
            }
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
            }
            Class<?> type = params[0];
            Object receiver = isClass ? null : target;
            m.setAccessible(true);
            listeners.add(event -> {
                if (!type.isInstance(event)) return;
                try {
                    m.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException r) throw r;
                    if (cause instanceof Error err) throw err;
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        listeners.add(event -> {
            if (eventType.isInstance(event)) consumer.accept(eventType.cast(event));
        });
    }

    /**
     * A lambda or method reference carries its parameter type only in its generated cast, so the
     * event is handed over and a ClassCastException raised by that cast itself (the topmost
     * visible frame is this bus) means "not this listener's type"; the answer is kept per event class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Consumer<Event> raw = (Consumer<Event>) consumer;
        java.util.Map<Class<?>, Boolean> accepts = new java.util.HashMap<>();
        listeners.add(event -> {
            Boolean known = accepts.get(event.getClass());
            if (Boolean.FALSE.equals(known)) return;
            try {
                raw.accept(event);
                accepts.put(event.getClass(), true);
            } catch (ClassCastException e) {
                StackTraceElement[] st = e.getStackTrace();
                boolean atBoundary = known == null && st.length > 0
                        && (st[0].getClassName().startsWith(EventBus.class.getName()) || st[0].getClassName().contains("$$Lambda"));
                if (!atBoundary) throw e;
                accepts.put(event.getClass(), false);
            }
        });
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in the order they were added, and each one still receives an event that an
        // earlier one canceled; Forge orders listeners by priority and skips canceled events for
        // listeners not marked to receive them.
        for (Listener l : new ArrayList<>(listeners)) {
            l.deliver(event);
        }
        return event.isCanceled();
    }

    @Override
    public String toString() {
        return "EventBus[" + name + "]";
    }
}
