// Stand-in für Brigadiers IntegerArgumentType
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int min, int max) {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.arguments().get(name); }

    public int parse(String word) throws CommandSyntaxException {
        // At most nine digits pass here, while Brigadier's parser also takes ten-digit ints.
        if (!word.matches("-?\\d{1,9}")) throw new CommandSyntaxException("Keine ganze Zahl: " + word);
        int value = Integer.parseInt(word);
        if (value < min) throw new CommandSyntaxException(value + " ist kleiner als " + min);
        if (value > max) throw new CommandSyntaxException(value + " ist größer als " + max);
        return value;
    }
}
