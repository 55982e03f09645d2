/*
 * Member list and colour of one team. Adding a new member equips colour-dyed leather armour and a
 * sword, and removing a member clears their whole inventory, not only the team kit.
 */
package ua.solbefen.flagattack.arena.model;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Team
{
	private final List<Player> members = new ArrayList<>();
	private final Color color;

	public Team(Color color)
	{
		this.color = color;
	}

	public void add(Player player)
	{
		// Duplicates are ignored, so a player already in the team is not equipped again.
		if (members.contains(player))
			return;

		members.add(player);
		wear(player);
	}

	public void remove(Player player)
	{
		members.remove(player);
		// The inventory is cleared even when the player was not a member.
		player.getInventory().clear();
	}

	public void removeAll()
	{
		members.forEach(p -> p.getInventory().clear());
		members.clear();
	}

	public List<Player> getMembers()
	{
		// Returns the live list, so callers that change it bypass the equip and clear steps.
		return members;
	}

	public boolean contains(Player player)
	{
		return members.contains(player);
	}

	public void wear(Player player)
	{
		player.getInventory().setHelmet(createLeatherItem(Material.LEATHER_HELMET));
		player.getInventory().setChestplate(createLeatherItem(Material.LEATHER_CHESTPLATE));
		player.getInventory().setLeggings(createLeatherItem(Material.LEATHER_LEGGINGS));
		player.getInventory().setBoots(createLeatherItem(Material.LEATHER_BOOTS));
		// The sword goes into hotbar slot 0 and replaces whatever item was there.
		player.getInventory().setItem(0, createLeatherItem(Material.IRON_SWORD));
	}

	private ItemStack createLeatherItem(Material m)
	{
		ItemStack leather = new ItemStack(m, 1);
		// A sword's meta is not LeatherArmorMeta, so it is not cast and not coloured.
		if (!m.equals(Material.IRON_SWORD))
		{
			LeatherArmorMeta meta = (LeatherArmorMeta) leather.getItemMeta();
			meta.setColor(color);
			leather.setItemMeta(meta);
		}
		return leather;
	}

	public Color getColor()
	{
		return color;
	}
}
