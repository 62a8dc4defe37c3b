// Stand-in für Brigadiers CommandContext
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Integer> arguments;

    public CommandContext(S source, Map<String, Integer> arguments) {
        this.source = source;
        this.arguments = arguments;
    }

    public S getSource() { return source; }
    public int getArgument(String name) { return arguments.get(name); }
}
