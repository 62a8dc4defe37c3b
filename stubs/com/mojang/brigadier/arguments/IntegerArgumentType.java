// Stand-in für Brigadiers IntegerArgumentType: eine ganze Zahl in Grenzen
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int min, int max) {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name); }

    public int parse(String word) throws CommandSyntaxException {
        int value;
        try {
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Keine ganze Zahl: " + word);
        }
        if (value < min) throw new CommandSyntaxException(value + " ist kleiner als das Minimum " + min);
        if (value > max) throw new CommandSyntaxException(value + " ist größer als das Maximum " + max);
        return value;
    }
}
