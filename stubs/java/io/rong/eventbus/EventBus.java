// Stands in for RongCloud IMKit's own event bus: a subscriber's public one-argument methods named onEvent… get each
// posted event of their argument's type; onEventMainThread ones run on the main thread.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus instance = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return instance;
    }

    public void register(Object subscriber) {
        // A second register of the same subscriber is ignored here, unlike EventBus, which throws.
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object s : subscribers) {
            for (Method m : s.getClass().getMethods()) {
                Class<?>[] params = m.getParameterTypes();
                if (!m.getName().startsWith("onEvent") || params.length != 1 || !params[0].isInstance(event)) continue;
                Runnable call = () -> {
                    if (!subscribers.contains(s)) return;
                    try {
                        m.invoke(s, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                };
                if (m.getName().equals("onEventMainThread") && Looper.myLooper() != Looper.getMainLooper()) {
                    new Handler(Looper.getMainLooper()).post(call);
                } else {
                    // onEventAsync and onEventBackgroundThread also run here on the posting
                    // thread, where EventBus can move them off it.
                    call.run();
                }
            }
        }
    }
}
