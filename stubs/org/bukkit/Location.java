// Stand-in for Bukkit's Location, only handed on.
package org.bukkit;

public class Location {
}
