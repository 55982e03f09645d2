// Stand-in for something placed in the world of a Minecraft 1.12 server: a player or a dropped item.
package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

abstract class StandInEntity implements Entity {
    private Location location;

    StandInEntity(Location location) {
        this.location = location.clone();
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }
}
