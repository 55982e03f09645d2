/*
 * Builds each arena from the config's "list" section and the shared lobby from its "main" section.
 * Each Arena is added to the static ArenaManager.list, and ArenaManager.lobby is set. Loading runs
 * in the constructor, so every new ArenaLoader appends another full set of arenas. Each position
 * is stored as an "x, y, z" string and turned into a Location in the world named by its section.
 */
package ua.solbefen.flagattack.loaders;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

import ua.solbefen.flagattack.arena.ArenaManager;
import ua.solbefen.flagattack.arena.TeamManager;
import ua.solbefen.flagattack.arena.model.Arena;
import ua.solbefen.flagattack.arena.model.Lobby;
import ua.solbefen.flagattack.arena.model.Region;
import ua.solbefen.flagattack.arena.model.TeamBase;
import ua.solbefen.flagattack.arena.model.WaitingRoom;
import ua.solbefen.flagattack.config.ArenaConfig;
import ua.solbefen.flagattack.utils.Colors;

public class ArenaLoader {
    public ArenaLoader() {
        load();
    }

    private void load() {
        FileConfiguration config = ArenaConfig.get();

        ConfigurationSection mainSec = config.getConfigurationSection("main");
        ConfigurationSection listSec = config.getConfigurationSection("list");
        for (String arenaName : listSec.getKeys(false)) {
            ConfigurationSection arenaSec = listSec.getConfigurationSection(arenaName);

            ConfigurationSection teamSec = arenaSec.getConfigurationSection("team");
            String worldName = arenaSec.getString("world");
            World world = Bukkit.getServer().getWorld(worldName);

            List<TeamBase> listTeamBase = new ArrayList<>();
            // Each key under "team" is a colour name passed to Colors.getColor. Its flag, eflag
            // and base positions become one TeamBase, kept in config order.
            for (String colorTeam : teamSec.getKeys(false)) {
                ConfigurationSection team = teamSec.getConfigurationSection(colorTeam);
                Color color = Colors.getColor(colorTeam);
                Location flag = parseLoc(team, "flag", world);
                Location eflag = parseLoc(team, "eflag", world);
                Location base = parseLoc(team, "base", world);
                TeamBase teamBase = new TeamBase(color, flag, eflag, base);
                listTeamBase.add(teamBase);
            }
            ConfigurationSection regionSec = arenaSec.getConfigurationSection("region");
            Location point1 = parseLoc(regionSec, "point1", world);
            Location point2 = parseLoc(regionSec, "point2", world);
            Region region  = new Region(point1, point2);

            Location wRoom = parseLoc(arenaSec, "wroom", world);
            WaitingRoom waitingRoom = new WaitingRoom(wRoom);

            // Only the first two teams in config order go into the TeamManager, so an arena needs
            // at least two team entries.
            TeamManager teamManager = new TeamManager(listTeamBase.get(0), listTeamBase.get(1));
            // getInt gives 0 when min or max is absent.
            int min = arenaSec.getInt("min");
            int max = arenaSec.getInt("max");
            Arena arena = new Arena.Builder(world, region, arenaName)
                    .waitingRoom(waitingRoom)
                    .teamManager(teamManager)
                    .min(min).max(max)
                    .build();
            ArenaManager.list.add(arena);
        }
        World worldLobby = Bukkit.getServer().getWorld(mainSec.getString("world"));
        Location lobby = parseLoc(mainSec, "lobby", worldLobby);
        ArenaManager.lobby = new Lobby(lobby);
        Bukkit.getServer().getConsoleSender().sendMessage(ArenaManager.list.toString());
    }

    private Location parseLoc(ConfigurationSection sec, String path, World world) {
        // The separator must be exactly a comma and one space. For example, "10, 64, -5" gives x
        // 10.0, y 64.0 and z -5.0, with yaw and pitch left at 0, and any parts after the third are
        // ignored.
        String[] coords = sec.getString(path).split(", ");
        double x = Double.parseDouble(coords[0]);
        double y = Double.parseDouble(coords[1]);
        double z = Double.parseDouble(coords[2]);

        return new Location(world,x,y,z);
    }
}
