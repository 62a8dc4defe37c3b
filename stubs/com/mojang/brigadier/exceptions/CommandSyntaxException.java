// Stand-in für Brigadiers CommandSyntaxException: ein abgelehnter Befehl
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
