// Stand-in für Brigadiers CommandContext
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, Integer> arguments) {
}
