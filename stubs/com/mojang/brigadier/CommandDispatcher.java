// Stand-in für Brigadiers CommandDispatcher und seine Builder
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import com.mojang.brigadier.arguments.IntegerArgumentType;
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
            // Takes the first child that passes its requirement and is a number node or the same
            // word, with no backtracking; Brigadier tries every fitting child, prefers a matching
            // literal and keeps the best parse.
            node = node.children.stream().filter(c -> c.requirement.test(source) && (c.type != null || c.name.equals(word))).findFirst()
                .orElseThrow(() -> new CommandSyntaxException("Unbekannter Befehl: " + word));
            if (node.type != null) arguments.put(node.name, node.type.parse(word));
        }
        if (node.command == null) throw new CommandSyntaxException("Unvollständiger Befehl: " + line);
        return node.command.run(new CommandContext<>(source, arguments));
    }

    // Ein Knoten des Befehlsbaums: ein festes Wort (type null) oder eine Zahl
    public static class ArgumentBuilder<S> {
        private final String name;
        private final IntegerArgumentType type;
        private final List<ArgumentBuilder<S>> children = new CopyOnWriteArrayList<>();
        private Command<S> command;
        private Predicate<S> requirement = source -> true;

        public ArgumentBuilder(String name, IntegerArgumentType type) {
            this.name = name;
            this.type = type;
        }

        public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
            children.add(child);
            return this;
        }

        public ArgumentBuilder<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public ArgumentBuilder<S> executes(Command<S> command) {
            this.command = command;
            return this;
        }
    }
}
