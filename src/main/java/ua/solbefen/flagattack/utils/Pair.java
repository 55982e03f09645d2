/*
 * Holds three values that are set once in the constructor. MenuLoader.list uses it for an item
 * stack, an Integer slot and an arena name.
 */
package ua.solbefen.flagattack.utils;

public class Pair<Item, Slot, Name> {
    private final Item item;
    private final Slot slot;
    private final Name name;

    public Item getItem() {
        return item;

    }

    public Slot getSlot() {
        return slot;
    }

    public Name getName() {
        return name;
    }

    public Pair(Item item, Slot slot, Name name) {
        this.item = item;
        this.slot = slot;
        this.name = name;
    }
}
