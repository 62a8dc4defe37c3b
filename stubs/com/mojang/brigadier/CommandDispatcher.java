// Stand-in für Brigadiers CommandDispatcher: liest eine Befehlszeile gegen den Baum und führt sie aus
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Integer> arguments = new HashMap<>();
        for (String word : line.trim().split(" +")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                if (child.type != null) arguments.put(child.name, child.type.parse(word));
                if (child.type != null || child.name.equals(word)) {
                    next = child;
                    break;
                }
            }
            if (next == null) throw new CommandSyntaxException("Unbekannter Befehl: " + word);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Unvollständiger Befehl: " + line);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
