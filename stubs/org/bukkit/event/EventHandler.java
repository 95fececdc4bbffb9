// Stand-in for Paper's API.
package org.bukkit.event;

public @interface EventHandler {
    EventPriority priority();

    boolean ignoreCancelled() default false;
}
