// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> consumer);

    /** An object's @SubscribeEvent methods, or a class's static ones. */
    void register(Object target);

    /** Returns whether the event was canceled. */
    boolean post(Event event);
}
