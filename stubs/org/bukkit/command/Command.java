// Stand-in for Bukkit's PluginCommand: a command plugin.yml declares, run by its executor.
package org.bukkit.command;

public class Command {

    private final String name;
    private final String usage;
    private CommandExecutor executor;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    // As in Bukkit, an executor that returns false also shows the sender the usage.
    public void execute(CommandSender sender, String[] args) {
        // No permission check here, unlike Bukkit's PluginCommand.
        if (!executor.onCommand(sender, this, name, args)) {
            sender.sendMessage(usage);
        }
    }
}
